/*
 * Unpacks a downloaded zip of action resources in the background and stores each action XML in the
 * database. doInBackground reads every entry as text and sends entries named action_<name>.xml to
 * parseAction, which parses them with XmlParser and inserts the result tagged with clientId and
 * <name>. The Boolean it returns reaches onPostExecute on the UI thread. That method deletes the
 * zip and, only for true, broadcasts a ZEN_ADMIN resource action through the stored context.
 */
package com.ixvozo.libzen.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.ixvozo.libzen.appsupport.XmlParser;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.source.action.ActionResource;
import com.ixvozo.toolkit.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The class is used for processing zip file downloaded from server which contains ZenAdmin action.
 * The class unzips the file and saves the ZenAdmin actions to the database.
 */
public class DownloadedActionResourceTask extends AsyncTask<Void, Integer, Boolean> {
    
    /** File path */
    private String filePath;
    
    /** Client ID */
    private String clientId;
    
    /** Context */
    private Context context;
    
    /**
     * Constructor
     */
    public DownloadedActionResourceTask(Context context, String filePath, String clientId) {
        
        this.context = context;
        this.filePath = filePath;
        this.clientId = clientId;
    }
    
    @Override
    protected Boolean doInBackground(Void... params) {

        Logger.debug("ZENADMIN: DownloadedActionResourceTask->doInBackground");

        FileInputStream fis;
        
        Boolean result = false;

        try {
            // A missing or unreadable file returns false before the zip is touched; onPostExecute
            // then still tries the delete but sends no broadcast.
            fis = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            Logger.error("DownloadedActionResourceTask: file doesn't exist.");
            return false;
        } catch (Exception e) {
            Logger.error("DownloadedActionResourceTask: error -> " + e.getMessage());
            return false;
        }

        ZipInputStream zis = new ZipInputStream(fis);
        ZipEntry ze = null;

        try {
            try {
                while ((ze = zis.getNextEntry()) != null) {
                    
                    StringBuilder sb = new StringBuilder();
                    ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int count;
                    
                    // read returns -1 at the end of the current entry, not of the whole archive,
                    // so this loop collects exactly one entry's bytes.
                    while ((count = zis.read(buffer, 0, 1024)) >= 0) {
                        entryBytes.write(buffer, 0, count);
                    }
                    // toString decodes with the platform default charset, so non-ASCII XML depends
                    // on the device's default.
                    sb.append(entryBytes.toString());
                    
                    zis.closeEntry();
                    
                    String content = sb.toString();
                    String xmlFileName = ze.getName();
                    
                    // For an entry named "action_en.xml", actionName is "en"; entries whose names
                    // do not match, such as "readme.txt", are read but ignored.
                    Pattern pattern = Pattern.compile("action_(.*?).xml");
                    Matcher matcher = pattern.matcher(xmlFileName);
                    if (matcher.find()) {
                        // Parse XML content of the action
                        String actionName = matcher.group(1);
                        // A failed parse is logged and the loop continues, so it does not change
                        // the task's result.
                        if (parseAction(content, actionName) == false) {
                            Logger.error("DownloadedActionResourceTask: fails parsing XML. File: " + ze.getName());
                        }
                    }
                }
                
                // Reached only if every entry was read without an IOException.
                result = true;

            } catch (IOException e) {
                Logger.error("DownloadedActionResourceTask: cannot extract file from zip. Error: " + e.getMessage());
            }

        } finally {
            
            // Both streams are closed on the success path and the IOException path; a close
            // failure is logged and does not alter result.
            try {
                zis.close();
            } catch (IOException e) {
                Logger.error("DownloadedActionResourceTask: cannot close zis stream. Error: "
                        + e.getMessage());
            }

            try {
                fis.close();
            } catch (IOException e) {
                Logger.error("DownloadedActionResourceTask: cannot close fis stream. Error: "
                        + e.getMessage());
            }
        }

        return result;
    }
    
    @Override
    protected void onPostExecute(Boolean result) {

        Logger.debug("ZENADMIN: DownloadedActionResourceTask->onPostExecute");

        File file = new File(filePath);
        
        // Delete zip file
        if (file.exists() && !file.isDirectory()) {
            // The zip is removed whatever the outcome, including after a failed extraction.
            file.delete();
        }
        
        // Reference comparison works because autoboxed true is the cached Boolean.TRUE.
        if (result == Boolean.TRUE) {
            
            // Send broadcast that new action resources are available
            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction("com.ixvozo.zen.ZEN_ADMIN");
            broadcastIntent.putExtra("com.ixvozo.zen.ZEN_ADMIN.extra_action", "com.ixvozo.zen.ZEN_ADMIN.value_resource");
            context.sendBroadcast(broadcastIntent);
        }
    }
    
    /**
     * Parse XML and saves ZenAdmin action to the database
     */
    private Boolean parseAction(String xml, String actionName) {
        
        Boolean result = true;
        
        // A null parse result, or an empty or null clientId, makes this return false without
        // writing to the database.
        ActionResource action = XmlParser.parseResourcesXml(xml);
        if (action != null) {
            
            if (clientId != null && clientId.equals("") == false) {
                action.contentId = clientId;
                // Set after parsing, so any values the parser placed in these fields are replaced.
                action.actionLang = actionName;
                
                ZenDatabaseHelper zenDb = ZenDatabaseHelper.getInstance();
                
                // Saves action to the database
                zenDb.insertActionResource(action);
                // The helper is closed right after each action's insert.
                zenDb.close();
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        
        return result;
    }
}
