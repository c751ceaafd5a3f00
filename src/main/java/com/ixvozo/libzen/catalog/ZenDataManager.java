/*
 * Keeps a singleton in-memory ZenData model and picks how to build it from the connection state.
 * In admin state, devices come from database rows that saveRemoteZenData and saveRemoteDevice
 * write from server JSON. With only a license, the model holds just this device. In both cases
 * this device's apps come from localApps, which addLocalAppData parses from a JSON array and
 * mirrors to local storage. A null zenData or a set zenDataDirty makes the next getZenData call
 * rebuild the model and recompute the shared-data cache.
 */
package com.ixvozo.libzen.catalog;

import android.os.Build;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.ConnectionState;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.model.json.ZenData;
import com.ixvozo.libzen.model.json.application.Application;
import com.ixvozo.libzen.model.json.mapper.ApplicationMapper;
import com.ixvozo.libzen.overview.DeviceOverview;
import com.ixvozo.libzen.source.LocationSource;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.state.ThreatSummary;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.ZenSettings;
import com.ixvozo.toolkit.zen.client.UaClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.octo.android.robospice.GsonGoogleHttpClientSpiceService;
import com.octo.android.robospice.persistence.exception.CacheCreationException;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZenDataManager {

	/**
	 * Null means the next getZenData call must rebuild the model; saveRemoteZenData and
	 * clearZenData set it back to null.
	 */
	private ZenData zenData = null;
	/**
	 * Apps of this device keyed by app id, guarded by devicesLock; a repeated id overwrites the
	 * earlier entry.
	 */
	private HashMap<String, Application> localApps = new HashMap<String, Application>();
	/**
	 * Replaced as a whole by updateSharedData each time the model is rebuilt, and emptied by
	 * clearZenData.
	 */
	private HashMap<String, HashMap<String, ThreatSummary>> sharedDataCache = new HashMap<String, HashMap<String, ThreatSummary>>();
	/**
	 * Holds the server ZenData JSON file; isChanged lets saveRemoteZenData skip a payload it
	 * already holds.
	 */
	private RemoteZenData remoteStorage = null;
	/**
	 * Created only when a license exists at construction; while it is null, addLocalAppData skips
	 * the write to storage.
	 */
	private RemoteZenData localStorage = null;
	
	private Object devicesLock = new Object();
	private Object zenDataLock = new Object();

	/**
	 * Set whenever server data or local apps change, so the next getZenData re-applies local apps
	 * or rebuilds the model.
	 */
	private boolean zenDataDirty = false;
	/**
	 * True when zenData was built on the admin path; getZenData uses it to drop a model built for
	 * the other connection state.
	 */
	private boolean adminLoaded = false;


	protected ZenDataManager() {
		remoteStorage = new RemoteZenData(LocationSource.Remote);

		// Locally stored apps data is only used when there is a license.
		if (AVGZenApplication.getInstance().hasLicense()) {
			localStorage = new RemoteZenData(LocationSource.Local);
			String sJson = localStorage.readContent();
			if (sJson != null && !sJson.equals("")) {
				addLocalAppData(sJson);
			}
			if (localApps == null || localApps.size() == 0) {
				UaClient.sendRequest(AVGZenApplication.getInstance().getApplicationContext(), "zen_admin_request");
			}
		}
	}

	private static ZenDataManager instance = null;

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized ZenDataManager getInstance() {
		if (instance == null) {
			instance = new ZenDataManager();
		}
		return instance;
	}

	public ZenData getZenData() {
		
		// Stays null when the connection is neither admin nor licensed.
		ZenData result = null;
		if (AVGZenApplication.getInstance().getConnectionState() == ConnectionState.admin) {
			// A model built on the local path is dropped so that the admin path reloads from the
			// database.
			if (zenData != null && !adminLoaded) {
				// Zen data was not loaded as admin
				zenData = null;
			}
			result = loadAdminZenData();
		} else if (AVGZenApplication.getInstance().hasLicense()) {
			// A model built as admin, or one holding more than one device, cannot be the
			// single-device local model, so it is discarded.
			if (zenData != null && (adminLoaded || zenData.getDevices().size() > 1)) {
				// Remove admin data. We're not an admin anymore.
				zenData = null;
			}
			
			if (zenData == null || zenDataDirty) {			
				synchronized (zenDataLock) {
					// The flag is cleared inside the lock before the build, so a change flagged
					// during the build sets it again for the next call.
					zenDataDirty = false;
					zenData = buildLocalZenData(AVGZenApplication.getInstance().getZenDeviceId());
					adminLoaded = false;
				}
			
				// Shared data is recomputed only when the model was actually rebuilt.
				updateSharedData(zenData);		
			}
			
			result = zenData;
		}

		return result;
	}

	/**
	 * Builds a one-device model for this handset: the name comes from Build.MODEL, the type is
	 * phone, the platform android and the state accepted. Its apps are the current localApps
	 * values, read under devicesLock.
	 */
	private ZenData buildLocalZenData(String deviceId) {
		ZenData data = new ZenData();
		Device deviceTemp = new Device();
		deviceTemp.id = deviceId;
		deviceTemp.shared_data = new Device.SharedData();
		deviceTemp.shared_data.name = Build.MODEL;
		deviceTemp.shared_data.device_type = DeviceType2.phone.name();
		deviceTemp.cloud_data = new Device.CloudData();
		deviceTemp.cloud_data.platform = Platform2.android.name();
		deviceTemp.cloud_data.state = DeviceState2.accepted.name();
		
		synchronized (devicesLock) {
			deviceTemp.replaceApps(localApps.values());
		}
		
		data.getDevices().put(deviceTemp.id, deviceTemp);
		return data;
	}

	
	private ZenData loadAdminZenData() {
		ZenData result;

		// Loads from the database only when no model is held. Setting zenDataDirty makes the block
		// at the end apply local apps, post-process the model and refresh shared data.
		if (zenData == null) {
			result = loadDevicesFromDb();
			synchronized (zenDataLock) {
				zenData = result;
				zenDataDirty = true;
				if (zenData != null) {
					adminLoaded = true;
				}
		
			}
		}

		String deviceId = ZenSettings.getDeviceId(AVGZenApplication.getInstance());
		if ((zenData == null || zenData.getDevices().size() == 0) && AVGZenApplication.getInstance().hasLicense()) {
			// no devices from the admin data: fall back to this device with its local apps
			UaClient.sendRequest(AVGZenApplication.getInstance().getApplicationContext(), "zen_admin_request");
			// An empty stored device id falls back to the application's zen device id; the refresh
			// below applies the same fallback.
			if (deviceId.equals("")) {
				deviceId = AVGZenApplication.getInstance().getZenDeviceId();
				
			}
			synchronized (zenDataLock) {
				zenData = buildLocalZenData(deviceId);
				adminLoaded = true;
			}
			zenDataDirty = true;	
			
		} 
		// Runs after a fresh load, after the fallback build, or after any change flagged since the
		// last call. For example, addLocalAppData sets the flag, so the next call re-applies apps
		// even to a cached model.
		if (zenDataDirty && zenData != null) {
			synchronized (zenDataLock) {
				refreshDeviceApps(zenData, deviceId.equals("") ? AVGZenApplication.getInstance().getZenDeviceId() : deviceId);
			}
			zenData.postProcessZenData();
			updateSharedData(zenData);	
			zenDataDirty = false;
		}

		return zenData;
	}
	
	public HashMap<String, HashMap<String, ThreatSummary>> getSharedDataCache() {
		return sharedDataCache;
	}
	
	
	/**
	 * Rows that fail to parse, or that are not active devices, are skipped one at a time. If the
	 * database itself fails, whatever was collected is returned, possibly an empty model. Once
	 * obtained, the helper is closed in every case.
	 */
	private ZenData loadDevicesFromDb() {
		ZenData result = new ZenData();
		ZenDatabaseHelper db = null;
		try {
			db = ZenDatabaseHelper.getInstance();
			for (String sDevice : db.getDeviceContents()) {
				try {
					Device device = parseDevice(sDevice);
					if (device != null && device.isActiveDevice()) { 
						result.getDevices().put(device.id, device);
					}
				} catch (Exception e) {
					Logger.error("Error mapping devices. Msg: " + e.getMessage());
				}
			}
		} catch (Exception ex) {
			Logger.error("Fail in loading devices from DB. Exception: " + ex.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}
	
	/**
	 * Maps the device with plain Gson, then re-reads its apps array entry by entry so that each
	 * app is mapped with its own version. Apps that fail to map are left out. Any other failure
	 * returns null.
	 */
	public Device parseDevice(String sJson) {
		
		Device device = null;
		try {
			Gson gson = new Gson();
			device =  gson.fromJson(sJson, Device.class);
			JSONObject deviceObj = new JSONObject(sJson);
			if (deviceObj.has("apps")) {
				Application app;
				JSONArray appJsonArr = deviceObj.getJSONArray("apps");
				for (int j=0; j< appJsonArr.length();j++)
				{
					// getString gives back the JSON text of each app object so that
					// parseApplication can read its id and version.
					app = parseApplication(appJsonArr.getString(j)); 
					if (app != null) {
						device.addApp(app);
					}
				}
			}
		} catch (Exception e) {
			Logger.error("Fail in loading device from JSON. Exception: " + e.getMessage());
			device = null;
		}
		return device;
		
	}
	
	private Application parseApplication(String sJson) {
		Application app = null;

		try {
			JSONObject deviceObj = new JSONObject(sJson);
			if (!deviceObj.has("id") || !deviceObj.has("version")) {
				throw new Exception("Device JSON without id/version"); 
			}
			String id = deviceObj.getString("id");
			int version = deviceObj.getInt("version");
			Logger.debug("mappAppJson: id -> "+ id +", version -> "+ version);
			
			Logger.debug("mappAppJson map device -> " + sJson);
			
			// map with the received version
			Gson gsonApp = new GsonBuilder().setVersion(version).registerTypeAdapter(Application.class, new ApplicationMapper()).create();
			app = gsonApp.fromJson(sJson, Application.class);
			
		} catch (Exception e) {
			Logger.error("Fail in loading device from JSON. Exception: " + e.getMessage());
		}
		return app;

	}
	
	public boolean addLocalAppData(String sJson)
	{
		Logger.trace();
		
		// Without a license nothing is stored or parsed, and the result is false.
		if (!AVGZenApplication.getInstance().hasLicense()) {
			return false;
		}
		
		// A null or empty string leaves the apps untouched, but the method still marks the model
		// dirty and returns true.
		if (sJson != null && !sJson.equals("")) {
			if (localStorage != null) {
				localStorage.writeContent(sJson);
			}
			try {
				Gson gsonApp = new GsonBuilder().registerTypeAdapter(Application.class, new ApplicationMapper()).create();
				JsonArray appElements = new JsonParser().parse(sJson).getAsJsonArray();				
				for (JsonElement appElement : appElements) {
					Application app = gsonApp.fromJson(appElement, Application.class);
					synchronized (devicesLock) {
						// Entries merge by id, so apps that are absent from this payload remain
						// from earlier calls.
						localApps.put(app.getId(), app);					
					}
				}
			} catch (Exception e) {
				Logger.error("addLocalAppData: "+ e.getMessage() + ". Json: "+ sJson);
				return false;
			}			
		}
		zenDataDirty = true;
		return true;

	}
	
	
	/**
	 * Returns true at once when the payload matches what remoteStorage holds. Otherwise it empties
	 * the database, refills it from the devices array, rewrites the file and nulls zenData so that
	 * getZenData reloads. The result is true only if JSON parsing and the file write both succeed.
	 */
	public boolean saveRemoteZenData(String sZenData) {
		boolean result = false;

		Logger.debug("saveRemoteZenData zenData -> " + sZenData);
		if (!remoteStorage.isChanged(sZenData)) {
			// No need to load ZenData. Nothing has been changed.
			return true;
		} 
		zenDataDirty = true;
		ZenDatabaseHelper db = null;
		boolean success = true;
		try {
			db = ZenDatabaseHelper.getInstance();
			// Clear up existing records
			db.deleteAllDevices();
			// Insert new records
			JSONObject jObject = new JSONObject(sZenData);
			// A payload without a devices key leaves the database empty.
			if (jObject.has("devices")) {
				JSONArray devicesJsonArr = jObject.getJSONArray("devices");
				for(int i=0;i<devicesJsonArr.length();i++)
				{
					String sDevice = devicesJsonArr.getString(i);
					saveRemoteDeviceData(sDevice);
				}
			}
		} catch (JSONException e) {
			Logger.error("Fail in saving devices in DB. Exception: " + e.getMessage());
			success = false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		if (success) {
			// write ZenData json file
			if (remoteStorage.writeContent(sZenData)) {
				
				synchronized (zenDataLock) {
					zenData = null;
					result = true;
				}
			}
		}
		
		return result;
	}
	

	/**
	 * Inserts or updates one device row keyed by its id field. Returns false when the text is not
	 * JSON or has no id.
	 */
	private boolean saveRemoteDeviceData(String sDevice) {
		ZenDatabaseHelper db = null;
		boolean result = false;
		try {
			Logger.debug("saveDeviceData sDevice -> " + sDevice);
			db = ZenDatabaseHelper.getInstance();
			JSONObject jDeviceObj = new JSONObject(sDevice);
			db.insertOrUpdateDevice(jDeviceObj.getString("id"), jDeviceObj.toString(), LocationSource.Remote);
			result = true;
		} catch (JSONException e) {
			Logger.error("saveDeviceData -> Fail in saving device in DB. Exception: " + e.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return result;
	}
	
	
	/** 
	 * handles a single device
	 * @param sDevice
	 * @return
	 */
	public boolean saveRemoteDevice(String sDevice) {

		// Writes the row first, then patches the in-memory model if one is held: active devices
		// are put by id and all others removed. With no model held it still returns true, and the
		// next admin load reads the row. A failure at either step returns false.
		boolean result = false;
				
		// Update Db
		if (saveRemoteDeviceData(sDevice)) {
			try {
				Device device = parseDevice(sDevice);
				if (device != null) {
					// Update ZenData 
					synchronized (zenDataLock) {
						if (zenData != null) {
							if (device.isActiveDevice()) {
								zenData.getDevices().put(device.id, device);
							} else {
								zenData.getDevices().remove(device.id);
							}
						}
						zenDataDirty = true;
						result = true;
					}
					
				} else {
					throw new Exception("Fail mapping JSON");
				}
			} catch (Exception e) {
				Logger.error("saveRemoteDeviceData -> Fail in updating device in ZenData. Exception: " + e.getMessage());
			}
		} else {
			Logger.error("saveRemoteDeviceData -> Fail in saving device in DB.");
		}
		
		return result;
	}
	
	/**
	 * Does nothing without a license. With no local apps it sends a zen_admin_request instead.
	 * Otherwise it replaces the apps of the device with the given id and leaves the model
	 * unchanged when that id is absent.
	 */
	private void refreshDeviceApps(ZenData inputZenData, String deviceId) {
		Logger.trace();
		if (!AVGZenApplication.getInstance().hasLicense()) {
			return;
		}
		
		// The apps data of this device is taken from local storage.
		if (localApps == null || localApps.size() == 0) {
			UaClient.sendRequest(AVGZenApplication.getInstance().getApplicationContext(), "zen_admin_request");
		} else if (inputZenData.getDevices().containsKey(deviceId)) {
			Device device = inputZenData.getDevices().get(deviceId);
			if (device != null) {
				synchronized (devicesLock) {
					device.replaceApps(localApps.values());
				}
			}
		} 
	}

	/**
	 * Clears every copy: the cached settings string, the spice cache that home reads, the JSON
	 * file, memory, the database and the shared-data cache.
	 */
	public void clearZenData() {
		ZenDatabaseHelper db = null; 
		AVGZenApplication.getAppSettings().setCachedZenData("");
		try {
			// A failure to create the cache manager is only logged, and the remaining copies are
			// still cleared.
			new GsonGoogleHttpClientSpiceService().createCacheManager(AVGZenApplication.getInstance()).removeDataFromCache(String.class, "ZEN_DATA");
		} catch (CacheCreationException e) {
			Logger.error("Fail in removing the cached Zen data. Exception: " + e.getMessage());
		}
		removeZenDataFile();
		synchronized (zenDataLock) {
			// A null model together with the dirty flag makes the next getZenData call rebuild
			// from scratch.
			zenData = null;
			zenDataDirty = true;
		}

		try {
			// Connect to database
			db = ZenDatabaseHelper.getInstance();
			db.deleteAllDevices();
		} catch (Exception e) {
			Logger.error("Fail in deleting devices from DB. Exception: " + e.getMessage());
		} finally {
			if (db != null) {
				db.close();
			}
		}
		
		sharedDataCache.clear();
	}

	/**
	 * Only logs the outcome and gives the caller no result.
	 */
	public void removeZenDataFile() {
		if (!remoteStorage.removeFile()) {
			Logger.warn("Fail in remove zenData JSON file.");
		}
		else {
			Logger.debug("AVGZEN", "ZenData JSON file has been removed.");
		}
	}
	
	private void updateSharedData(ZenData data) {
		// Swaps in freshly built statuses for the whole model and clears the device summaries held
		// by DeviceOverview.
		sharedDataCache = 	DeviceOverview.buildCategoryStatuses(data);
	    DeviceOverview.clearDeviceSummaries();
	}
}
