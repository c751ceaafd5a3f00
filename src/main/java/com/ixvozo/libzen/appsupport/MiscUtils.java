/*
 * Small static helpers: one reads a whole stream into a string, one returns the lowercase hex MD5
 * of a string, and one reverse-geocodes a LatLng into a single line built from up to three address
 * lines.
 */
package com.ixvozo.libzen.appsupport;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.ixvozo.toolkit.logging.Logger;
import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Scanner;

public class MiscUtils {

	public static String readStream(InputStream in) {		
		Scanner s = new Scanner(in);
		// The \A delimiter matches only at the start of input, so next() returns the entire stream
		// as one token, and an empty stream gives "" through the hasNext() check.
		Scanner s2 = s.useDelimiter("\\A");
		
		String out = s2.hasNext() ? s2.next() : "";
		
		s.close();
		s2.close();
		
		return out;
	}
	
	public static final String md5(String input) {
	    String md5 = "";
	    try {
	        //Create MessageDigest object for MD5
	        MessageDigest digest = MessageDigest.getInstance("MD5");
	         
	        //Update input bytes to Digest
	        digest.update(input.getBytes());
	          
	        //Get the hash's bytes
	        byte[] bytes = digest.digest();
	           
	        //Convert it to hexadecimal format
	       
	        StringBuilder sb = new StringBuilder();
	       for(byte aByte : bytes)
	       {
	          // Masking with 0xff turns negative bytes into 0..255, so byte -1 gives "ff"; the
	          // loop below pads one-digit values, so 0x0a becomes "0a" and each byte adds exactly
	          // two characters.
	          String s = Integer.toHexString(0xff & aByte);
	          
	          while ( s.length() < 2)
	          {
	        	  s = "0" + s;
	          }
	          
	          sb.append(s);
	       }
	       md5 = sb.toString();
	    } catch(NoSuchAlgorithmException e) {
	        Logger.error(e.getMessage());
	    }
	    
	    return md5;
	}
	
	
	public static String getAddressFromLatLng(Context context,LatLng latLng) {
		double latitude=latLng.latitude,longitude=latLng.longitude;
		// If either coordinate is exactly 0, this returns null without calling the geocoder. An
		// empty result list makes get(0) throw, and the catch turns that into null as well.
		if(latitude==0||longitude==0)return null;
		try {
		    Geocoder geocoder = new Geocoder(context);
		    List<Address> addresses = null;
		    addresses = geocoder.getFromLocation(latitude,longitude,1);
		  String address=addresses.get(0).getAddressLine(0);
		  if(addresses.get(0).getAddressLine(1)!=null)address+=", "+addresses.get(0).getAddressLine(1);
		  if(addresses.get(0).getAddressLine(2)!=null)address+=", "+addresses.get(0).getAddressLine(2);
	    return address;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}	
	
}
