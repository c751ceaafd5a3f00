/*
 * Downloads an action resource for a content id and a device type. Each intent is checked for both
 * extras. An actions descriptor named after the device type is then loaded from the app files dir,
 * or downloaded there first when it is absent. The descriptor is parsed and the entry for the
 * content id is looked up; if its "all" file is enabled, that file is fetched into a temp file in
 * the cache dir. Requests run through spiceManager, so onHandleIntent blocks on a latch for up to
 * 15 seconds, and paths that end early count the latch down to release it.
 */
package com.ixvozo.zen.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.log.ToolkitLog;
import com.ixvozo.zen.request.FileDownloadRequest;
import com.ixvozo.zen.network.SpiceRequestManager;
import com.ixvozo.zen.task.ActionDownloadTask;
import com.ixvozo.zen.action.ActionFile;
import com.ixvozo.zen.action.ActionGroup;
import com.ixvozo.zen.utils.DescriptorParser;
import com.ixvozo.zen.utils.HtmlUtils;
import com.ixvozo.zen.utils.NetworkUtils;
import com.octo.android.robospice.GsonGoogleHttpClientSpiceService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DownloadResourceService extends IntentService {

    /**
     * Application context, set in onCreate; it supplies the files and cache directories used
     * below.
     */
    private Context context;
    
    /**
     * Started in onCreate and stopped in onDestroy; requests are queued on it in between.
     */
    private SpiceRequestManager spiceManager = new SpiceRequestManager(GsonGoogleHttpClientSpiceService.class);
    /**
     * Replaced with a fresh one-count latch for each intent; the worker thread waits on it while
     * downloads are in flight.
     */
    CountDownLatch latch = null;

    //------------------------------------------------------------------------------

    @Override
    public void onCreate() {
        super.onCreate();
        context = this.getApplicationContext();
        spiceManager.start(context);
    }
    
    @Override
    public void onDestroy() {
    	spiceManager.stop();
    	super.onDestroy();
    }
    
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
        	// A new latch is needed for each intent, because a used latch stays at zero and would
        	// let the next await return at once.
        	latch = new CountDownLatch(1);
        	try {
	        	Bundle extras = intent.getExtras();
	            if (extras != null) {
	            	if (hasValidExtras(extras)) {
	            		DownloadState dState = new DownloadState(this);
	            		dState.contentId = extras.getString(INTENT_EXTRA_CONTENT_ID);
	            		dState.deviceType = DeviceType.valueOf(extras.getString(INTENT_EXTRA_DEVICE_TYPE));
	            		
	            		prepareActionsFile(dState);
	            		
	            		try {
				            // IntentService calls onDestroy, which stops spiceManager, once no
				            // intents remain. Waiting here keeps the manager running while the
				            // request works, and after 15 seconds the wait gives up whether or not
				            // anything has finished.
				            latch.await(15L, TimeUnit.SECONDS);
				        } catch (InterruptedException e) {
				            ToolkitLog.logError("GCMIntentService: " + e.getMessage());
				        }
	            	}
	            }
        	} catch(Exception e) {
        		ToolkitLog.logWarning(DownloadResourceService.class.getSimpleName() + ": " + e.getMessage());
        	}
        }
    }

    
    private void prepareActionsFile(DownloadState dState) {
    	// For a device type constant named X the file is "actions-X.xml" in the files dir, and the
    	// download URL uses the same name.
    	String xmlName = String.format("actions-%1$s.xml", dState.deviceType.name()); 
		dState.actionsFilePath = context.getFilesDir() + "/" + xmlName;
		dState.actionsFile = new File(dState.actionsFilePath);
		// A missing file means the descriptor is fetched first. An existing one is used as it is
		// until getActionResource finds the content id missing from it.
		if (dState.actionsFile.exists() == false) {
			// need to download the descriptor and parse it after
			downloadActionsXml(dState);
		} else {
			// there's a local version of the descriptor, just load it
			loadActionsXml(dState);
		}
    }
    
    private boolean hasValidExtras(Bundle extras) {
    	// Both keys must be present, and the device type must also name a DeviceType constant.
    	boolean result = extras.containsKey(INTENT_EXTRA_CONTENT_ID) && extras.containsKey(INTENT_EXTRA_DEVICE_TYPE);
    	
    	if (result) {
    		try {
    			// valueOf throws IllegalArgumentException for an unknown name, which marks the
    			// extras invalid. A null value throws NullPointerException instead, which the
    			// outer catch in onHandleIntent logs.
    			DeviceType.valueOf(extras.getString(INTENT_EXTRA_DEVICE_TYPE));
    		} catch(IllegalArgumentException e) {
    			result = false;
    		}
    	}
    	
    	return result;
    }
    
    //------------------------------------------------------------------------------
    
    private void startActionTask(String path, DownloadState dState) {
    	new ActionDownloadTask(this, path, dState.contentId).execute();
    }
    
    //------------------------------------------------------------------------------
    
    final void loadActionsXml(DownloadState dState) {
    	
    	// A descriptor that fails to parse releases the waiting thread at once.
    	if (parseDescriptorXml(dState))
    		getActionResource(dState);
    	else
    		latch.countDown();
    }
    
    final void downloadActionsXml(DownloadState dState) {
    	if (NetworkUtils.isNetworkAvailable(this)) {
			// Uses the plain base URL of dState.host plus "/softw/zen/ltst/actions/actions-X.xml",
			// and writes into actionsFile so later intents find a local copy and load it instead.
			String url = HtmlUtils.getBaseUrl(dState.host) + "/softw/zen/ltst/actions/" + String.format("actions-%1$s.xml", dState.deviceType.name());
			
			ToolkitLog.logInfo("downloadActionsXMLFile: " + url);
			
			FileDownloadRequest req = new FileDownloadRequest(url, dState.actionsFile);
			// DescriptorDownloadListener receives dState; once the request is queued, nothing in
			// this method counts the latch down.
			spiceManager.execute(req, new DescriptorDownloadListener(this, dState));
    	} else {
    		// Without a network nothing is fetched, so the latch is released to end the wait.
    		latch.countDown();
    	}
    }
    
    private boolean parseDescriptorXml(DownloadState dState) {
    	
    	FileInputStream fS;
        String fileContent = null;
        try {
            fS = new FileInputStream(dState.actionsFilePath);
        } catch (FileNotFoundException e) {
            ToolkitLog.logError("parseDescriptorXMLFile: file doesn't exist.");
            // A missing file counts as a parse failure.
            return false;
        }
        
    	try {
    		// Read errors are logged and leave fileContent null, and that null is still passed to
    		// the parser below.
    		fileContent = readFileContent(fS, dState.actionsFilePath);
        } catch (Exception e) {
            ToolkitLog.logError("parseDescriptorXMLFile: " + e.getMessage());
        } finally {
            try {
            	// The stream is closed whether or not reading succeeded.
            	fS.close();
            } catch (IOException e) {
            	ToolkitLog.logError("parseDescriptorXMLFile: cannot close XML file");
            }
        }
        
        dState.descriptors = DescriptorParser.parseDescriptor(fileContent);
        // Success means the parser produced a map, which getActionResource looks up by content id.
        return dState.descriptors != null;
    }
    
    final void getActionResource(DownloadState dState) {
    	
    	// Without a descriptor map there is nothing to look up, so the wait ends.
    	if (dState.descriptors == null) {
    		latch.countDown();
    		return;
    	}
    	
    	// An unknown content id may mean the local descriptor is stale, so a fresh one is
    	// downloaded once. When xmlDownloaded is already set, the method returns without touching
    	// the latch.
    	if (!dState.descriptors.containsKey(dState.contentId)) {
    		if (!dState.xmlDownloaded) {
				downloadActionsXml(dState);
			}
			return;
    	}
    	
    	ActionGroup actionGroup = dState.descriptors.get(dState.contentId);
    	// Only the file entry keyed "all" is used; a group without it ends the wait.
    	if (!actionGroup.files.containsKey("all")) {
    		latch.countDown();
            return;
    	}
            
        ActionFile files = actionGroup.files.get("all");
        // enabled is a string, and only a value that parses to 1 starts a download. Any other
        // number returns without counting down, and a non-numeric value throws
        // NumberFormatException.
        if (Integer.parseInt(files.enabled) == 1) {
        	File cacheDir = context.getCacheDir();
    		try {
    			if (NetworkUtils.isNetworkAvailable(this)) {
		    		// createTempFile picks a new unique name in the cache dir, so repeated
		    		// downloads don't share a file.
		    		File tmpFile = File.createTempFile("action", "tmp", cacheDir);

					// Unlike the descriptor, the resource comes from the secure base URL, with
					// files.path appended to the same actions folder.
					String url = HtmlUtils.getSecureBaseUrl(dState.host) + "/softw/zen/ltst/actions/" + files.path;
					
					ToolkitLog.logInfo("getActionResource: " + url);
					
					FileDownloadRequest req = new FileDownloadRequest(url, tmpFile);
					spiceManager.execute(req, new ActionDownloadListener(this, dState));
    			} else {
    				latch.countDown();
    			}
			} catch (IOException e) {
				// If the temp file cannot be created, the error is logged and the waiting thread
				// is released.
				ToolkitLog.logWarning("getActionResource: cannot create a tmp file. Error: " + e.getMessage());
				latch.countDown();
			}
        }
    	
    }
    	
    //------------------------------------------------------------------------------
    
    private String readFileContent(FileInputStream fS, String fName) {
    	byte[] actionsBuffer = null;
        String fileContent = null;
        
        try {
			// The buffer is sized from available() and filled by a single read call; if
			// available() throws, the buffer stays null.
			actionsBuffer = new byte[fS.available()];
			fS.read(actionsBuffer);
        } catch (Exception e) {
			ToolkitLog.logError("readFileContent: it cannot read the content from [" + fName + " ] file. Expcetion: " + e.getMessage());
		}

        try {
			// UTF-8 is a charset every Java platform must support, so this catch is not expected
			// to run; a null buffer gives null content.
			fileContent = actionsBuffer != null ? new String(actionsBuffer, "UTF-8") : null;
		} catch (UnsupportedEncodingException e) {
			ToolkitLog.logError("readFileContent: fails when converting byte array to String. Exception: " + e.getMessage());
		}
        
        return fileContent;
    }

    //------------------------------------------------------------------------------

    private final static String INTENT_EXTRA_DEVICE_TYPE = "com.ixvozo.zen.DOWNRES_DEVICE_TYPE";
    /**
     * Extra keys a caller must set: a content id, and the name of a DeviceType constant.
     */
    private final static String INTENT_EXTRA_CONTENT_ID = "com.ixvozo.zen.DOWNRES_CONTENTID";
    
    public DownloadResourceService() {
        // The name is given to IntentService for its worker thread.
        super("DownloadResourceService");
    }
}
