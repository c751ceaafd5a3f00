/*
 * Persists one content string per LocationSource in the database through ZenDatabaseHelper, and
 * keeps the MD5 of the content last read or written in memory so isChanged can compare new content
 * without reloading it. readContent loads the stored text and its digest, writeContent stores
 * content together with a freshly computed digest, and removeFile deletes the row and clears the
 * digest. isChanged is only meaningful after readContent or writeContent has run on this instance;
 * before that it compares against the empty string the digest starts with.
 */
package com.ixvozo.libzen.catalog;

import com.ixvozo.libzen.appsupport.MiscUtils;
import com.ixvozo.libzen.source.LocationSource;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.source.action.ActionInfo;
import com.ixvozo.toolkit.logging.Logger;

public class RemoteZenData {
	
	protected LocationSource source = LocationSource.Remote;
	/**
	 * Digest of the content last read or written; reset to the empty string by removeFile.
	 */
	private String cachedContent = "";
	
	public RemoteZenData(LocationSource source){
		this.source = source;
	}

	public String readContent() {
		
		// Stays empty when no row exists for the source or when the lookup throws.
		String jsonString = "";
		
		ZenDatabaseHelper dbHelper = null;
		
		try {
			dbHelper = ZenDatabaseHelper.getInstance();
			ActionInfo info = dbHelper.getZenData(source);
			if (info != null) {
				jsonString = info.action;
				// The cached digest is refreshed only when a row was found; otherwise the previous
				// value is kept.
				cachedContent = info.clientId; //clientId contains MD5 here
			}
		} catch (Exception e) {
			Logger.error("RemoteZenData->readContent: " + e.getMessage());
		} finally {
			// The helper is closed whether the read succeeded or threw.
			if (dbHelper != null)
				dbHelper.close();
		}
		
		return jsonString;
	}
	
	public boolean isChanged(String newContent) {
		// Hashes the candidate and compares it with the cached digest, so true means it differs
		// from what this instance last read or wrote.
		String md5 = MiscUtils.md5(newContent);
		return !cachedContent.equals(md5);
	}
	
	public boolean writeContent(String content) {
		
		boolean result = false;
		
		ZenDatabaseHelper dbHelper = null;
		
		try {
			dbHelper = ZenDatabaseHelper.getInstance();
			ActionInfo info = new ActionInfo();
			info.source = source;
			info.action = content;
			// The cached digest is assigned before updateZenData runs, so it already holds the new
			// value even if the write returns false or throws.
			info.clientId = cachedContent = MiscUtils.md5(content); //clientId contains MD5 here
			result = dbHelper.updateZenData(info);
		} catch (Exception e) {
			Logger.error("RemoteZenData->writeContent: " + e.getMessage());
		} finally {
			if (dbHelper != null)
				dbHelper.close();
		}
		
		return result;
	}

	public boolean removeFile() {
		
		// Starts true and becomes false only if the delete throws; cachedContent is cleared in
		// both cases.
		boolean result = true;
		
		try {
			ZenDatabaseHelper.getInstance().deleteZenData(source);
		} catch (Exception e) {
			Logger.error("RemoteZenData->removeFile: " + e.getMessage());
			result = false;
		}
		
		cachedContent = "";
		
		return result;
	}
}
