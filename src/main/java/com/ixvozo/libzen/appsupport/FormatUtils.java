package com.ixvozo.libzen.appsupport;

import java.text.DecimalFormat;

public class FormatUtils {

	/***
	 * Compare two strings, which can be null.
	 * @param a
	 * @param b
	 * @return true if a is equal to b, even if it is null.
	 */
	public static boolean equalsNullSafe(String a, String b)
	{
		// Two nulls count as equal, and a single null is never equal to a non-null string.
		if(a == null && b == null)
		{
			return true;
		}
		else if(a == null && b != null)
		{
			return false;
		}
		else if(a != null && b == null)
		{
			return false;
		}
		else
		{
			return a.equals(b);
		}
	}
	
	/**
	 * Converts bytes to KB/MB etc, with one decimal point and suffix, i.e. (1,200,000 would cause 1.1 MB)
	 */
	public static String formatBytes(long bytes)
	{
		String output;
		
		// Zero or negative sizes return "0" with no suffix. This also keeps log10 from receiving
		// zero or a negative value.
		if(bytes <= 0)
			return "0";
		
		String[] suffix = new String[]{"B", "kB", "MB", "GB", "TB"};
		// This is floor(log base 1024). For example, 1,200,000 gives about 2.01, which is 2, so MB
		// is used.
		int magnitude = (int)(Math.log10(bytes) / Math.log10(1024));
		
		DecimalFormat df = new DecimalFormat("#,##0.#");
		
		// 1,200,000 / 1024^2 = 1.14, which formats as "1.1" with grouping separators and at most
		// one decimal.
		output = df.format(bytes / Math.pow(1024, magnitude));
		output += " " + suffix[magnitude];
		
		return output;
	}
}
