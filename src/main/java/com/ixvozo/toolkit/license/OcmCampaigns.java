package com.ixvozo.toolkit.license;

import android.content.Context;

import com.ixvozo.toolkit.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The stored overlay campaigns by id, with the global quiet days and the analytics to report. They
 * are kept in the app's file "ocm_campaigns"; the time they were written (prefs "ocm_storage")
 * tells a reader that holds an older copy to read them again.
 */
public class OcmCampaigns extends HashMap<Integer, OcmCampaign> {

	private static final String FILE = "ocm_campaigns";

	public Integer globalInactiveDays;
	public long globalInactiveDayLastSavedTimestamp = -2;
	public Map<String, String> analyticsArray = new HashMap<String, String>();
	public Map<String, BitSet> analyticsTechErrorsMap = new HashMap<String, BitSet>();

	/** The stored campaigns; none when nothing is stored or it cannot be read. */
	public static synchronized OcmCampaigns readCampaignsFromStorage(Context context) {
		File file = context.getFileStreamPath(FILE);
		if (file.exists()) {
			try {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
				try {
					return (OcmCampaigns) in.readObject();
				} finally {
					in.close();
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
		return new OcmCampaigns();
	}

	/** Stores the campaigns; with newTimeStamp, readers holding an older copy read them again. */
	public static synchronized void writeCampaignsToStorage(Context context, OcmCampaigns campaigns, boolean newTimeStamp) {
		if (campaigns == null) {
			return;
		}
		try {
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(FILE, Context.MODE_PRIVATE));
			try {
				out.writeObject(campaigns);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		if (newTimeStamp) {
			context.getSharedPreferences("ocm_storage", Context.MODE_PRIVATE).edit()
					.putLong("time", System.currentTimeMillis()).commit();
		}
	}

	public static long getSavedTimeStamp(Context context) {
		return context.getSharedPreferences("ocm_storage", Context.MODE_PRIVATE).getLong("time", 0);
	}

	/** The time the stored campaigns were written, set to now when none is kept. */
	public static long saveTimeStamp(Context context) {
		long time = getSavedTimeStamp(context);
		if (time == 0) {
			time = System.currentTimeMillis();
			context.getSharedPreferences("ocm_storage", Context.MODE_PRIVATE).edit().putLong("time", time).commit();
		}
		return time;
	}
}
