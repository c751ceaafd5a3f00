/*
 * Loads static catalog data and a data-structure description from raw resources once, when the
 * singleton is first created. They are exposed as unmodifiable maps and a ZenStructure. setContext
 * must be called before getInstance or any static helper, because every resource read goes through
 * the stored context. The static helpers turn resource names into ids with fallbacks, and
 * computeChange classifies how a device moved between two snapshots.
 */
package com.ixvozo.libzen.catalog;

import android.content.Context;
import android.util.Pair;

import com.ixvozo.libzen.MiscResourceIds;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.model.json.ZenStructure;
import com.ixvozo.toolkit.logging.Logger;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZenRepository {
	//these come from the staticdata resource
	public Map<String, Platform> platforms;
	/**
	 * Device types grouped by platform id; every platform read from static data has a list here,
	 * possibly an empty one.
	 */
	public Map<String, List<DeviceType>> deviceTypes;
	public Map<String, Category> categories;
	public Map<String, App> apps;
	private ZenStructure structure; // this comes from the datastructure resource
	
		
	
	/**
	 * Set by setContext and held statically so that the static helpers can resolve resources
	 * without a caller's context.
	 */
	private static Context context;
	
	protected ZenRepository( )
	{
		// Both reads catch their own errors, so construction succeeds even when a resource fails;
		// the maps may then stay null.
		loadStaticData();
		readStructure();
	}

	private static ZenRepository instance = null;
	public static ZenRepository getInstance()
	{
		// The first call builds the instance and reads both resources on the calling thread.
		if (instance == null)
		{
			instance = new ZenRepository();
		}
		return instance;
	}

	public ZenStructure getStructure() {
		return structure;
	}
	
	
	public static void setContext(Context instance) {
		context = instance;
	}
	
	/**
	 * Reads the resource line by line and keeps the newlines. A read failure is only logged and
	 * parsing still runs on whatever was read; any parse exception falls back to a new
	 * ZenStructure.
	 */
	private void readStructure(){
		try {
			StringBuilder builder = new StringBuilder();
			String inputString;
			String zenData = "";
			BufferedReader inputReader = null;
			try {
				inputReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(MiscResourceIds.datastructure)));
				while((inputString = inputReader.readLine()) != null)
				{
					builder.append(inputString).append('\n');
				}	
				zenData = builder.toString();
			} catch (Exception e) {
				Logger.error("readZenData: Error reading mockresponse");
			} finally {
				if (inputReader != null) {
					try {
						inputReader.close();
					} catch (Exception closeEx) {
						// ignore
					}
				}
			}
			Gson gson = new Gson();
			structure = gson.fromJson( zenData, ZenStructure.class);
		}
		catch (Exception ex) {
			// Create new ZenStructure	
			structure = new ZenStructure();
			Logger.error("Fail in read zenStructure from JSON file. Exception: " + ex.getMessage());
		}
		
	}
	
	private void loadStaticData(){
		String jsonStr = "";
		try {
			InputStream is = context.getResources().openRawResource(MiscResourceIds.staticdata);
			// The whole resource is read into one buffer sized by available() and decoded as
			// UTF-8.
			int size = is.available();

		    //copy the file into the buffer.
		    byte[] buffer = new byte[size];
		    is.read(buffer);
		    //close the file
		    is.close();
		    //set the result to a new String
			jsonStr = new String(buffer, "UTF-8");
		}
		catch (Exception ex) {
			Logger.error("Fail in read static data from JSON file. Exception: " + ex.getMessage());
			// Returning here leaves all four maps null, which is why findDeviceType checks for
			// null.
			return;
		}
		
		try {
			// The parsers run in order and a JSONException stops the rest, so maps parsed earlier
			// stay set and later ones stay null.
			JSONObject sJsonObj = new JSONObject(jsonStr);
			parsePlatforms(sJsonObj);
			parseCategories(sJsonObj);
			parseApps(sJsonObj);
			// Must follow parsePlatforms, because it builds its lists from the platform ids.
			parseDeviceTypes(sJsonObj);
			
        }
        catch (JSONException ex) {
	        Logger.error("Fail in parsing static data JSON file. Exception: " + ex.getMessage());
        }
	}
	

	/**
	 * Device types whose platform is not a known platform id are dropped. Any missing field throws
	 * and aborts the rest of the static data parse.
	 */
	private void parseDeviceTypes(JSONObject sJsonObj) throws JSONException {
		Map<String, List<DeviceType>> deviceTypesMapTemp = new HashMap<String, List<DeviceType>>();
        for (String platformId : platforms.keySet()) {
			deviceTypesMapTemp.put(platformId, new ArrayList<DeviceType>());
		}
		JSONArray deviceTypesArray = sJsonObj.getJSONArray("device_types");
		for(int i=0;i<deviceTypesArray.length();i++)
        {
			JSONObject deviceTypeObj = deviceTypesArray.getJSONObject(i);
			DeviceType deviceType = new DeviceType();
			deviceType.id = deviceTypeObj.getString("id");
			deviceType.platform = deviceTypeObj.getString("platform");
			deviceType.nameResource = deviceTypeObj.getString("name_resource");
			deviceType.iconResource = deviceTypeObj.getString("icon_resource");
			deviceType.iconDisabledResource = deviceTypeObj.getString("icon_disabled_resource");
			
			if (deviceTypesMapTemp.containsKey(deviceType.platform)) {
				deviceTypesMapTemp.get(deviceType.platform).add(deviceType);
			}
        }
        deviceTypes = Collections.unmodifiableMap(deviceTypesMapTemp);
	}


	/**
	 * Every field, including position, is required; a repeated id replaces the earlier entry, as
	 * it also does for categories and apps.
	 */
	private void parsePlatforms(JSONObject sJsonObj) throws JSONException {
		Map<String, Platform> platformsTemp = new HashMap<String, Platform>();
		JSONArray platformsArray = sJsonObj.getJSONArray("platforms");
		for(int i=0;i<platformsArray.length();i++)
        {
			JSONObject platformObj = platformsArray.getJSONObject(i);
			Platform platform = new Platform();
			platform.id = platformObj.getString("id");
			platform.nameResource = platformObj.getString("name_resource");
			platform.iconResource = platformObj.getString("icon_resource");
			platform.iconDisabledResource = platformObj.getString("icon_disabled_resource");
			platform.typeNameResource = platformObj.getString("type_name_resource");
			platform.position = platformObj.getInt("position");
			platformsTemp.put(platform.id, platform);
        }
		platforms = Collections.unmodifiableMap(platformsTemp);
	}


	private void parseCategories(JSONObject sJsonObj) throws JSONException {
		Map<String, Category> categoriesTemp = new HashMap<String, Category>();
		JSONArray platformsArray = sJsonObj.getJSONArray("categories");
		for(int i=0;i<platformsArray.length();i++)
        {
			JSONObject categoryObj = platformsArray.getJSONObject(i);
			Category category = new Category();
			category.id = categoryObj.getString("id");
			category.nameResource = categoryObj.getString("name_resource");
			category.iconResource = categoryObj.getString("icon_resource");
			categoriesTemp.put(category.id, category);
        }
		categories = Collections.unmodifiableMap(categoriesTemp);
	}
	
	/**
	 * The package field is optional and a missing one gives an empty packageName; every other
	 * field is required.
	 */
	private void parseApps(JSONObject sJsonObj) throws JSONException {
		Map<String, App> appsTemp = new HashMap<String, App>();
		JSONArray appsArray = sJsonObj.getJSONArray("apps");
		for(int i=0;i<appsArray.length();i++)
        {
			JSONObject appObj = appsArray.getJSONObject(i);
			App app = new App();
			app.id = appObj.getString("id"); 
			app.nameResource = appObj.getString("name_resource");
			app.descResource = appObj.getString("desc_resource");
			app.iconResource = appObj.getString("icon_resource");
			try {
				app.packageName = appObj.getString("package");
			} catch (JSONException ex) {
				app.packageName = "";
			}
			appsTemp.put(app.id, app);
        }
		apps = Collections.unmodifiableMap(appsTemp);
	}


	/**
	 * Looks up by enum name: the platform name selects a list, and the device type name must equal
	 * an entry's id. For example, android with phone matches the entry with id phone under
	 * platform android. Returns null for null input, unloaded data or no match.
	 */
	public DeviceType findDeviceType(Platform2 platformEnum,
			DeviceType2 deviceTypeEnum) {
		
		if (deviceTypes == null) {
			return null;
		}
		if (platformEnum == null) {
			return null;
		}
		if (deviceTypeEnum == null) {
			return null;
		}
		
		if (!deviceTypes.containsKey(platformEnum.name())) {
			return null;
		}
		for (DeviceType deviceType : deviceTypes.get(platformEnum.name())) {
			if (deviceType.id.equals(deviceTypeEnum.name())){
				return deviceType;
			}
		}
		
		return null;
	}
	
	/**
	 * When name has no string resource, falls back to the string named resource_not_found, which
	 * itself gives 0 if absent.
	 */
	public static int getStringId(String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		if (id == 0) {
			id = context.getResources().getIdentifier("resource_not_found", "string", context.getPackageName());
		}
		return id;
	}


	/**
	 * Tries name_version first, with a negative version made positive. For example, title with
	 * version -3 looks up title_3 and then falls back to getStringId("title").
	 */
	public static int getVersionedStringId(String name, int protocolVersion) {
		if (protocolVersion < 0) {
			protocolVersion *= -1;
		}
		int id = context.getResources().getIdentifier(name+"_"+protocolVersion, "string", context.getPackageName());
		if (id == 0) {
			id = getStringId(name);
		}
		return id;
	}


	/**
	 * Returns the plain lookup result, which is 0 when the name is not found; the
	 * resource_not_found fallback applies only when the lookup throws.
	 */
	public static int getStringIdOrFallback(String resource_not_found) {
		int result = 0;
		try {
			result = context.getResources().getIdentifier(resource_not_found, "string", context.getPackageName());
		} catch (Exception e) {
			Logger.warn("Resource not found: "+resource_not_found);
			result = context.getResources().getIdentifier("resource_not_found", "string", context.getPackageName());
		}
		
		return result;
	}
	
	public static int getDrawableId(String name) {
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		// Falls back to the default_icon drawable when name has no drawable.
		if (id == 0) {
			id = context.getResources().getIdentifier("default_icon", "drawable", context.getPackageName());
		}
		return id;
	}

	/**
	 * 
	 * @param oldDevice
	 * @param newDevice
	 * @return null if there were no changes
	 */
	public static Pair<Device, DeviceChange> computeChange(Device oldDevice, Device newDevice) {
		// Classifies by cloud_data state. A device with no old copy gets NO_NOTIFICATION while
		// pending and ADDED otherwise. For unequal devices, going from active or accepted to
		// removed or unlinked is REMOVED, going from unlinked to active or from pending to active
		// or accepted is ADDED, and any other change is UPDATED. A null newDevice also returns
		// null.
		Pair<Device, DeviceChange> result = null;

		if (newDevice != null) {
			if (oldDevice == null) {
				// a pending device is not notified yet
				if (newDevice.cloud_data.state.equals(DeviceState2.pending.name())) {
					result = Pair.create(newDevice, DeviceChange.NO_NOTIFICATION);
				}
				else {
					result = Pair.create(newDevice, DeviceChange.ADDED);
				}
			} 
			else if (oldDevice != null && newDevice != null) { 
				// Devices that are equal by Device.equals give null, the no-change result.
				if (!newDevice.equals(oldDevice)) {
			
					if (   
							(oldDevice.cloud_data.state.equals(DeviceState2.active.name()) || oldDevice.cloud_data.state.equals(DeviceState2.accepted.name()) ) 
							
						 && (newDevice.cloud_data.state.equals(DeviceState2.removed.name()) || newDevice.cloud_data.state.equals(DeviceState2.unlinked.name()))
						) {
						result = Pair.create(newDevice, DeviceChange.REMOVED);
					}
					else {
						// For example, an old state pending with a new state accepted fails the
						// REMOVED test and the unlinked test, then matches the pending branch, so
						// the result is ADDED.
						if (oldDevice.cloud_data.state.equals(DeviceState2.unlinked.name()) && newDevice.cloud_data.state.equals(DeviceState2.active.name())) {
							// a re-added device
							result = Pair.create(newDevice, DeviceChange.ADDED);
						}
						else if (oldDevice.cloud_data.state.equals(DeviceState2.pending.name())
							&& (newDevice.cloud_data.state.equals(DeviceState2.active.name()) || newDevice.cloud_data.state.equals(DeviceState2.accepted.name()))) {
							// setup is complete
							result = Pair.create(newDevice, DeviceChange.ADDED);
						} else {
							result = Pair.create(newDevice, DeviceChange.UPDATED);
						}
						
					}
				}
			} else if (oldDevice != null) { 
				result = Pair.create(oldDevice, DeviceChange.NO_NOTIFICATION);
			}
		}
		return result;
	}
}
