/*
 * Turns the synced account data from ZenDataManager and the per-platform product structure from
 * ZenRepository into display state: item groups per product, device lists, per-device summary
 * screens and per-category threat summaries. getAppsForCategory lays out one ItemGroup per product
 * in a category, converting each reported component item into a display item and appending the
 * action items built by getActionComponents. loadDeviceSummaries fills the shared static
 * deviceSummaries list, which getDeviceSummaries loads lazily and clearDeviceSummaries empties so
 * the next read rebuilds it. buildCategoryStats computes score, risk and percentage count per
 * category. getDevices reads those statistics back from the shared data cache, and
 * refreshCurrentDeviceStatus rewrites the cache entry for the local device.
 */
package com.ixvozo.libzen.overview;

import android.content.Context;
import android.content.Intent;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.appsupport.AntivirusAppLauncher;
import com.ixvozo.libzen.appsupport.DateUtils;
import com.ixvozo.libzen.catalog.Category2;
import com.ixvozo.libzen.catalog.DeviceState2;
import com.ixvozo.libzen.catalog.DeviceType2;
import com.ixvozo.libzen.catalog.ProductNames;
import com.ixvozo.libzen.catalog.RequestState;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.model.json.RemoteAction;
import com.ixvozo.libzen.model.json.ZenData;
import com.ixvozo.libzen.model.json.ZenStructure;
import com.ixvozo.libzen.model.json.application.Application;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentWebTuneUpItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.CompositeStatusItem;
import com.ixvozo.libzen.model.json.component.item.DataComponentItem;
import com.ixvozo.libzen.model.json.component.item.DateComponentItem;
import com.ixvozo.libzen.model.json.component.item.DateSingleLineComponentItem;
import com.ixvozo.libzen.model.json.component.item.RegisteredItem;
import com.ixvozo.libzen.model.json.component.item.SingleLineComponentItem;
import com.ixvozo.libzen.model.json.component.item.SubHeaderComponentItem;
import com.ixvozo.libzen.model.json.component.item.TwoColumnsComponentItem;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.source.action.ActionResource;
import com.ixvozo.libzen.state.Alert;
import com.ixvozo.libzen.state.Banner;
import com.ixvozo.libzen.state.BaseItem;
import com.ixvozo.libzen.state.ComponentList;
import com.ixvozo.libzen.state.DateItem;
import com.ixvozo.libzen.state.DateRangeItem;
import com.ixvozo.libzen.state.DefaultBaseItem;
import com.ixvozo.libzen.state.DefaultFormattedText;
import com.ixvozo.libzen.state.DetailedItem;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.libzen.state.FormattedText;
import com.ixvozo.libzen.state.Item;
import com.ixvozo.libzen.state.ItemGroup;
import com.ixvozo.libzen.state.LevelItem;
import com.ixvozo.libzen.state.Page;
import com.ixvozo.libzen.state.Screen;
import com.ixvozo.libzen.state.TextItem;
import com.ixvozo.libzen.state.ThreatSummary;
import com.ixvozo.libzen.state.ToggleItem;
import com.ixvozo.libzen.services.DownloadResourceService;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceOverview {
	/**
	 * Shared by every caller. loadDeviceSummaries clears and refills this same list instance, so a
	 * list returned earlier shows the new contents after a reload.
	 */
	private static List<Screen> deviceSummaries= new ArrayList<>();

	/**
	 * Returns one group per product of the category, ordered by each product's configured
	 * position. A platform missing from the structure or a category without apps gives an empty
	 * list. A category key with no entry throws inside the try, so that case, like any other
	 * exception, is logged and also returns an empty list, because groups is only filled at the
	 * very end.
	 */
	public static List<ItemGroup> getAppsForCategory(Context context, Device device, String category) {
		// The helper is not read in this method; it is fetched so the finally block can close it
		// on every path.
		ZenDatabaseHelper helper = ZenDatabaseHelper.getInstance();
		List<ItemGroup> groups = new ArrayList<>();
		try {
			if (ZenRepository.getInstance().getStructure().platforms.get(device.getPlatform().name()) == null) {
				return groups;
			}
			HashMap<String, ZenStructure.Platform.Category> categories = ZenRepository.getInstance().getStructure().platforms.get(device.getPlatform().name()).categories;

			HashMap<String, ZenStructure.Platform.Category.App> apps = categories.get(category).apps;

			if (apps == null) {
				return groups;
			}
			int appCount = apps.size();
			ConcurrentHashMap<String, Application> appObjs = device.getApps();

			// Has one slot per app. A position outside [0, appCount) drops the app, and two apps
			// with the same position overwrite each other. Slots no app claims stay null and are
			// left out at the end.
			ItemGroup[] apArray = new ItemGroup[appCount];
			String thisDeviceId = AVGZenApplication.getInstance().getZenDeviceId();
			for (String name : apps.keySet()) {
				ZenStructure.Platform.Category.App app = apps.get(name);
				// The layout spec is looked up by the version the device reports as a string, or
				// by the "default" version when the device does not report this product at all, so
				// unreported products still get a position.
				ZenStructure.Platform.Category.AppVersion spec = app.getVersion(appObjs.containsKey(name) ? String.valueOf(appObjs.get(name).version) : "default");
				int position = spec.position;
				if (position < 0 || position >= appCount) continue;

				String productName = context.getString(ZenRepository.getStringId(ZenRepository.getInstance().apps.get(name).nameResource));
				String appId= name;
				// Prefers a category-specific description key: the product's description resource
				// plus "_" plus the lower-cased category with hyphens turned into underscores,
				// e.g. category "PROTECTION" gives "<desc>_protection". When getStringIdOrFallback
				// yields 0 for that key, the plain description resource is used instead.
				String appDescription = ZenRepository.getInstance().apps.get(name).descResource +"_"+ category.toLowerCase(Locale.US).replace("-","_");
				if (ZenRepository.getStringIdOrFallback(appDescription)!=0){
					appDescription = context.getString(ZenRepository.getStringId(appDescription));
				} else {
					appDescription = context.getString(ZenRepository.getStringId(ZenRepository.getInstance().apps.get(name).descResource));
				}


				// The value stored through setPriority is the drawable id of the product icon, not
				// a ranking.
				int priority = ZenRepository.getDrawableId(ZenRepository.getInstance().apps.get(name).iconResource);

				// The third argument records whether the device reports this product. The product
				// key is kept as the title, and the later "mac_cleaner" checks compare against
				// that title.
				ItemGroup group = new ItemGroup(name, productName, appObjs.containsKey(name));
				group.setId(appDescription);
				group.setPriority(priority);
				group.setTitle(appId);
				group.setFooter(ZenRepository.getInstance().apps.get(name).packageName);

				//reported application is not installed on this device
				if (device.id.equals(thisDeviceId) && appObjs.containsKey(name) && !AntivirusAppLauncher.isProductInstalled(context, name)) {
					group.setExpanded(false);
				} else if (appObjs.containsKey(name)) {
					// The subtitle uses the name of the product id the app itself reports, which
					// may differ from the category key; if that id has no entry in the repository
					// the lookup throws and the whole method returns an empty list.
					String vintageId = appObjs.get(name).getProductID();
					String vintage = context.getString(ZenRepository.getStringId(ZenRepository.getInstance().apps.get(vintageId).nameResource));
					group.setSubtitle(vintage);

					// Predefined categories/components
					HashMap<String, ZenStructure.Platform.Category.AppVersion.Component> comps = app.getVersion(String.valueOf(appObjs.get(name).version)).components;
					// Actual components from server side
					HashMap<String, Component> deviceComponents = appObjs.get(name).getGroupedComponents() == null ?
							appObjs.get(name).getComponents() : appObjs.get(name).getGroupedComponents();
					// Get total component item count
					int size = 0;
					// size counts item slots over all predefined components of the reported
					// version, e.g. components with 3 and 2 items give 5 slots, numbered 0 to 4.
					for (ZenStructure.Platform.Category.AppVersion.Component comp : comps.values()) {
						size += comp.items.size();
					}
					// Falls back to an empty map so later size checks and the action lookup never
					// see null.
					HashMap<String, RemoteAction> actionRequests = appObjs.get(name).actions!=null && appObjs.get(name).getHashActions()!=null ? appObjs.get(name).getHashActions() : new HashMap<>();

					// component items first, then room for the action items
					Item[] items = new Item[device.id.equals(thisDeviceId) ? size + 1 : (actionRequests.size() > 0 ? size + actionRequests.size() : size)];
					// Holds the slot of the last badge item placed for the current component,
					// reset to -1 per component; the mac_cleaner data list is put right after it.
					int position1;

					// Data items are not placed one by one; they are collected here with their
					// titles and later stored together as a single ComponentList.
					ArrayList<DataComponentItem> dataItems = new ArrayList<>();
					ArrayList<String> dataTags = new ArrayList<>();

					for (String id : comps.keySet()) {
						ZenStructure.Platform.Category.AppVersion.Component component = comps.get(id);

						Component messages = deviceComponents.get(id);

						// Components the device did not report are skipped, so their slots stay
						// empty.
						if (messages == null) continue;
						position1 = -1;

						HashMap<String, ZenStructure.Platform.Category.AppVersion.Component.Item> prdComps = component.items;
						for (String compId : prdComps.keySet()) {

							int pos = prdComps.get(compId).position;
							// Item positions outside [0, size) are ignored, which keeps writes
							// inside the component part of the array.
							if (pos < 0 || pos >= size) continue;

							String title = context.getString(ZenRepository.getStringId(compId));

							Item item = null;
							if (!messages.getItems().containsKey(compId)) {
								item = new LevelItem();
								((LevelItem) item).setLevel(0);
								((LevelItem) item).setRiskLevel(RiskLevel.UNKNOWN);

								item.setName(title);
								continue;
							} else {
								ComponentItem comp = messages.getItems().get(compId);
								int level = 0;
								RiskLevel risk = RiskLevel.UNKNOWN;
								if (comp instanceof BadgeComponentItem) {
									// Badges whose severity is NOT_SUPPORTED produce no item at
									// all.
									if (((BadgeComponentItem) comp).getSeverity() == RiskLevel.NOT_SUPPORTED) continue;

									level = ((BadgeComponentItem) comp).getNumNotifications();
									risk = ((BadgeComponentItem) comp).getSeverity();
									// Web tune-up badges become a DetailedItem whose payload is
									// the status and whose description is a status-specific text
									// formatted with the default browser, the user name and the
									// device name.
									if (comp instanceof BadgeComponentWebTuneUpItem) {
										item = new DetailedItem();
										BadgeComponentWebTuneUpItem webComp = (BadgeComponentWebTuneUpItem) comp;
										String defaultBrowser = ((BadgeComponentWebTuneUpItem) comp).getDefaultBrowser();
										String descriptionString = "";
										// A status not matched by any case leaves the description
										// as an empty string.
										switch (webComp.getStatus()) {
											case not_installed:
												descriptionString = context.getString(StringResources.webtuneup_notinstalled, defaultBrowser, webComp.getUserName(), device.shared_data.name);
												break;
											case disabled:
												descriptionString = context.getString(StringResources.webtuneup_disabled, defaultBrowser, webComp.getUserName(), device.shared_data.name);
												break;
											case enabled:
												descriptionString = context.getString(StringResources.webtuneup_enabled, defaultBrowser, webComp.getUserName(), device.shared_data.name);
												break;
											case incompatible:
												// The browser-specific incompatibility text is used
												// only when the default browser is non-null,
												// non-empty and not "Unknown"; otherwise the generic
												// text without a browser argument is used.
												if (webComp.getDefaultBrowser() != null && !webComp.getDefaultBrowser().equals("") && !webComp.getDefaultBrowser().equals("Unknown")) {
													descriptionString = context.getString(StringResources.webtuneup_incompatible_with_default, webComp.getDefaultBrowser(), webComp.getUserName(), device.shared_data.name);
												} else {
													descriptionString = context.getString(StringResources.webtuneup_incompatible, webComp.getUserName(), device.shared_data.name);
												}
												break;
										}
										DetailedItem webtuneupItem = (DetailedItem) item;
										webtuneupItem.setPayload(webComp.getStatus());
										webtuneupItem.setDescription(descriptionString);
									} else {
										// Sub-header rows get DefaultFormattedText, other
										// two-column rows FormattedText. With no string value the
										// template key is the item id plus "_value_" plus the
										// state, e.g. id "x" in state 2 gives "x_value_2"; with a
										// value the key is the item id plus "_pattern" and the
										// value fills it.
										if (comp instanceof TwoColumnsComponentItem) {
											if (comp instanceof SubHeaderComponentItem) {
												item = new DefaultFormattedText();
											} else {
												item = new FormattedText();
											}
											FormattedText messageItem = (FormattedText) item;
											messageItem.setArgument(((TwoColumnsComponentItem) (comp)).getStringValue());
											if (((FormattedText) item).getArgument() == null) {
												int state = ((TwoColumnsComponentItem) (comp)).getState();
												messageItem.setTemplate(context.getString(ZenRepository.getStringId(compId + "_value_" + state)));
											} else {
												messageItem.setTemplate(context.getString(ZenRepository.getStringId(compId + "_pattern")));
											}
										} else {
											item = new LevelItem();
										}
									}
									// The casts below require each item type created in this
									// branch to be a LevelItem; the badge count and severity
									// become its level and risk.
									item.setName(title);
									((LevelItem) item).setLevel(level);
									((LevelItem) item).setRiskLevel(risk);


									// For mac_AV, a real-time protection badge that is not
									// RiskLevel.SAFE is left out when the device has actions, and
									// position1 is not updated for it.
									if (compId.equals("realtimeProtectionState") && name.equals("mac_AV") && risk != RiskLevel.SAFE && actionRequests.size() > 0) {
										continue;
									}
									position1 = pos;
								} else if (comp instanceof DateSingleLineComponentItem) {
									// The pattern receives the relative date label; no name is set
									// on this item.
									item = new TextItem();
									Date d = ((DateSingleLineComponentItem) comp).getDate();
									String str = ((DateSingleLineComponentItem) comp).getPattern();
									((TextItem) item).setText(String.format(str, DateUtils.getRelativeDateLabelWithCount(d, AVGZenApplication.getInstance().getApplicationContext())));
								} else if (comp instanceof DateComponentItem) {
									item = new DateItem();
									Date d = DateUtils.parseDate(((DateComponentItem) comp).getDate());
									item.setName(title);
									((DateItem) item).setDate(d);
								} else if (comp instanceof CompositeStatusItem) {
									// A composite status becomes a date range from the scan date
									// to the update date, carrying the threat count and labelled
									// with the product key.
									Date start = DateUtils.parseDate(((CompositeStatusItem) comp).getScanDate());
									Date current = DateUtils.parseDate(((CompositeStatusItem) comp).getUpdateDate());

									item = new DateRangeItem();
									((DateRangeItem) item).setCount(((CompositeStatusItem) comp).getThreatsCount());
									((DateRangeItem) item).setStart(start);
									((DateRangeItem) item).setEnd(current);
									((DateRangeItem) item).setLabel(name);
								} else if (comp instanceof RegisteredItem) {
									// Registration state becomes a toggle: enabled when
									// registered, with the email as its value.
									item = new ToggleItem();

									((ToggleItem) item).setEnabled(((RegisteredItem) comp).getRegistered());
									((ToggleItem) item).setValue(((RegisteredItem) comp).getEmail());
								} else if (comp instanceof DataComponentItem) {
									dataItems.add((DataComponentItem) comp);
									dataTags.add(title);
									item = null;
								} else if (comp instanceof SingleLineComponentItem) {
									item = new TextItem();
									// Every single-line item shows the same fixed full-description
									// string; the item's own content is not read.
									String text = context.getResources().getString(StringResources.pc_hma_full_description);
									((TextItem) item).setText(text);
								}
								// item stays null when the component item matched no branch or was
								// deferred as data, so its slot stays empty.
								if (item != null) {
									items[pos] = item;
								}
							}
						}
						// add component list
						if ((group.getTitle().equals("mac_cleaner")) && dataItems.size() > 0) {
							// For mac_cleaner the collected data items are flushed after each
							// component into the slot after its last badge, e.g. last badge at 2
							// puts the list at 3, overwriting any item there; with no badge
							// position1 is -1 and the list goes to slot 0. The lists are then
							// renewed for the next component.
							ComponentList plist = new ComponentList();
							plist.setItems(dataItems);
							plist.setTags(dataTags);
							items[position1+1] = plist;
							dataItems = new ArrayList<>();
							dataTags = new ArrayList<>();
						}
					}

					// For other products all data items from all components form one list stored
					// in the last component slot, e.g. size 5 puts it at index 4.
					if (!group.getTitle().equals("mac_cleaner") && dataItems.size() > 0) {
						ComponentList plist = new ComponentList();
						plist.setItems(dataItems);
						plist.setTags(dataTags);
						items[size-1] = plist;
					}
					List<BaseItem> resource = null;

					// The local device always asks for its goto action, even with no remote
					// actions; remote devices ask only when they have actions.
					if (actionRequests.size() > 0 || device.id.equals(thisDeviceId)) {
						resource = getActionComponents(context, actionRequests, group.getTitle(), category, device.id.equals(thisDeviceId));
					}

					// Action items fill the array from index size onward in returned order; null
					// entries, such as a goto action for a product without one, are skipped and
					// use no slot.
					int offset = size;


					if (resource != null) {
						for (int i = 0; i < resource.size(); i++) {
							if (resource.get(i) != null) {
								items[offset] = resource.get(i);
								offset++;
							}
						}
					}
					// Empty slots are dropped, so the group's items follow slot order with gaps
					// closed.
					for (Item item : items) {
						if (item != null) {
							group.addItem(item);
						}
					}
				} else {
					// product not reported by the device; on the local device offer a goto action if it is installed
					if (thisDeviceId.equals(device.id)) {
						boolean present = false;
						switch (name) {
							case "android_AV":
								present =AntivirusAppLauncher.isAntivirusInstalled(context);
								break;
							case "android_cleaner":
								present =AntivirusAppLauncher.isCleanerInstalled(context);
								break;
						}
						if (present) {
							Item item = createGotoAction(context, name);
							if (item != null) {
								group.addItem(item);
							}
						}
					}
				}
				// A later product with the same position replaces an earlier one in this slot.
				apArray[position] = group;
			}
			groups.addAll(Arrays.asList(apArray));
			// Slots no product claimed are removed, leaving groups in position order.
			groups.removeAll(Collections.singleton(null));
		} catch (Exception e) {
			Logger.logException(e);
		} finally {
			helper.close();
		}
		return groups;
	}

	/**
	 * Builds the action items of a product: a "goto" action for the local device,
	 * otherwise one item per remote action, filtered by category when one is given.
	 */
	public static List<BaseItem> getActionComponents(Context context, HashMap<String, RemoteAction> actions, String productID, String category, boolean localDevice) {
		List<BaseItem> items = new ArrayList<>();
		// Used to read cached localized action resources; closed in the finally block on every
		// path.
		ZenDatabaseHelper helper = ZenDatabaseHelper.getInstance();
		try {
			// The local device gets only its goto action, which is null for products other than
			// android_AV and android_cleaner; callers skip null entries.
			if (localDevice) {
				items.add(createGotoAction(context, productID));
			} else {
				if (actions == null) return items;
				// The language and country of the current configuration select the localized
				// resource.
				Locale l = context.getResources().getConfiguration().locale;
				for (String id : actions.keySet()) {
					RemoteAction action = actions.get(id);
					ActionResource resource = helper.getActionResource(action.contentId, l.getLanguage(), l.getCountry());
					// Content not cached yet is requested from DownloadResourceService with its
					// content id and the device type "mobile", and this action is left out of the
					// result.
					if (resource == null) {
						// not available content
						Intent service = new Intent(context, DownloadResourceService.class);
						service.putExtra("com.ixvozo.zen.DOWNRES_CONTENTID", action.contentId);
						service.putExtra("com.ixvozo.zen.DOWNRES_DEVICE_TYPE", "mobile");
						context.startService(service);
						continue;
					}

					// The category name is mapped to the resource's lower-case id. A name outside
					// the seven known ones maps to an empty id.
					if (category != null && !resource.actionSection.equals(toCategoryId(category))) {
						// category filtering
						continue;
					}

					// When the resource defines switch text, the action is a plain item titled
					// with it; any action that is not a PossibleAction, in-progress ones included,
					// is marked pending. Otherwise a Banner gets its title and type from the
					// action's state.
					BaseItem item;
					if (resource.actionSwitch != null && !resource.actionSwitch.equals("")) {
						item = new DefaultBaseItem();
						item.setTitle(resource.actionSwitch);
						item.setType(action instanceof RemoteAction.PossibleAction ? RequestState.possible : RequestState.pending);
					} else {
						item = new Banner();
						item.setTitle(id);
						if (action instanceof RemoteAction.PossibleAction) {
							item.setType(RequestState.possible);
							item.setTitle(resource.actionButton);
						} else if (action instanceof RemoteAction.PendingAction) {
							item.setType(RequestState.pending);
							item.setTitle(resource.actionConnection);
						} else if (action instanceof RemoteAction.InProgressAction) {
							item.setType(RequestState.inprogress);
							item.setTitle(resource.actionTrigger);
						} else {
							// An action of any other kind is logged and skipped.
							Logger.logWarning("getActionComponents: action without defined status");
							continue;
						}
					}
					// Every kept item carries the action id as subtitle and the content id as
					// hint, in contrast to the "goto" subtitle of createGotoAction.
					item.setSubtitle(id);
					item.setHint(action.contentId);
					items.add(item);
				}
			}
		} catch (Exception e) {
			Logger.logError("getActionComponents: " + e.getMessage());
			// Any items built before the failure are dropped; callers receive an empty list
			// instead.
			items = new ArrayList<>();
		} finally {
			helper.close();
		}
		return items;
	}

	/**
	 * Builds a possible-state Banner with subtitle "goto" and a product-specific title. Any
	 * product other than android_AV and android_cleaner returns null.
	 */
	private static BaseItem createGotoAction(Context context, String productID) {
		Banner b = new Banner();
		b.setSubtitle("goto");
		b.setType(RequestState.possible);
		switch (productID) {
			case "android_AV":
				b.setTitle(context.getString(StringResources.action_goto_av));
				break;
			case "android_cleaner":
				b.setTitle(context.getString(StringResources.action_goto_cleaner));
				break;
			default:
				return null;
		}
		return b;
	}

	/**
	 * Lists every device that is not removed or unlinked, pending ones included, with the local
	 * device moved to the front. Devices with no cached statistics keep the default level and
	 * status of DeviceState.
	 */
	public static List<DeviceState> getDevices(){
		List<DeviceState> devices= new ArrayList<>();
        ZenData zenData = ZenDataManager.getInstance().getZenData();
        List<com.ixvozo.libzen.model.json.Device> appDevices = null;
		if (zenData != null) {
            appDevices = new ArrayList<>(zenData.getDevices().values());

			if (appDevices == null) {
				return devices;
			}

			// Starts as an empty string so the equals call below always has a non-null receiver
			// when the application has no device id.
			String thisDeviceId="";
			if (AVGZenApplication.getInstance().getZenDeviceId()!=null){
				thisDeviceId=AVGZenApplication.getInstance().getZenDeviceId();
			}

			for (Device device:appDevices){
				DeviceType2 devType=device.getDeviceType();
				DeviceState2 state=DeviceState2.fromName(device.cloud_data.state);
				if (state == DeviceState2.removed || state == DeviceState2.unlinked) {
					continue;
				}

                DeviceState d=new DeviceState(device.id, device.shared_data.name, devType);
				d.setCloudState(state);
				d.setPlatform(device.getPlatform());
				// A last contact time that cannot be parsed is shown as the current time.
				Date date = DateUtils.parseDate(device.cloud_data.last_contact_time);
				if (date==null){
					date=new Date();
				}
				d.setLastSeen(date);
				d.setDevice(device);
				// Pending devices are labelled with the invitee.
				if (state==DeviceState2.pending){
					d.setLabel(device.cloud_data.invitee);
				}
				boolean thisDeviceFound=thisDeviceId.equals(device.id);
				// Only the local device is marked visible, and that flag decides the position in
				// the list below.
				d.setVisible(thisDeviceFound);

				// statistics may not be available yet
				if (ZenDataManager.getInstance().getSharedDataCache().containsKey(device.id)) {
					HashMap<String, ThreatSummary> stats= ZenDataManager.getInstance().getSharedDataCache().get(device.id);
					int score=0;
					RiskLevel level = RiskLevel.SAFE;
					for (ThreatSummary category : stats.values()) {
						if (category == null) continue;

						score += category.getScore();
						level = level.ordinal() < category.getRisk().ordinal() ? category.getRisk() : level;
					}


                    d.setLevelAndStatus(score, level == RiskLevel.WARNING ? Alert.ORANGE : (level == RiskLevel.SAFE ? Alert.NOTHING : (level == RiskLevel.BLUE_ALERT ? Alert.BLUE : Alert.RED )));
				}
				if (d.isVisible()){
					devices.add(0, d);
				} else {
					devices.add(d);
				}
			}

		}
		return devices;
	}




	/**
	 * Like getDevices but also drops pending devices and fills only id, name, type and platform,
	 * with no statistics, cloud state or local-first ordering.
	 */
	public static List<DeviceState> getActiveDevices(){
		List<DeviceState> devices= new ArrayList<>();
        ZenData zenData = ZenDataManager.getInstance().getZenData();
        List<com.ixvozo.libzen.model.json.Device> appDevices = null;
		if (zenData != null) {
            appDevices = new ArrayList<>(zenData.getDevices().values());

			if (appDevices == null) {
				return devices;
			}

			for (Device device:appDevices){
				DeviceState2 state=DeviceState2.fromName(device.cloud_data.state);
				if (state == DeviceState2.removed || state == DeviceState2.unlinked || state== DeviceState2.pending) {
					continue;
				}
				DeviceType2 devType=device.getDeviceType();
				DeviceState d=new DeviceState(device.id, device.shared_data.name, devType);
				d.setPlatform(device.getPlatform());
				devices.add(d);
			}

		}
		return devices;
	}




	/**
	 * Loads on first use and again whenever the list is empty, so an account that yields no
	 * summaries is reloaded on every call.
	 */
	public static List<Screen> getDeviceSummaries() {
		if (deviceSummaries==null || deviceSummaries.size()==0){
			loadDeviceSummaries(AVGZenApplication.getInstance().getApplicationContext());
		}
		return deviceSummaries;
	}

	/**
	 * Empties the shared list without replacing it, so the next getDeviceSummaries call rebuilds
	 * it.
	 */
	public static void clearDeviceSummaries() {
		if (deviceSummaries!=null && deviceSummaries.size()>0){
			deviceSummaries.clear();
		}
	}

	/**
	 * Rebuilds the shared list from scratch; with no data it returns the list empty. Active
	 * devices become one Screen each, whose pages are reported products with at least one problem
	 * item, and only screens with pages are kept.
	 */
	public static List<Screen> loadDeviceSummaries(Context context) {
        if (deviceSummaries == null) {
            deviceSummaries = new ArrayList<>();
        }
        deviceSummaries.clear();
        ZenData zenData = ZenDataManager.getInstance().getZenData();
        List<Device> appDevices;
		if (zenData == null) {
			return deviceSummaries;
		}
        appDevices = new ArrayList<>(zenData.getDevices().values());

		if (appDevices == null) {
			return deviceSummaries;
		}

		String thisDeviceId = AVGZenApplication.getInstance().getZenDeviceId();

		for (Device device : appDevices) {
			//check device state, skip the removed/unlinked/pending ones
			DeviceState2 state = DeviceState2.fromName(device.cloud_data.state);
			if (state == DeviceState2.removed || state == DeviceState2.unlinked || state == DeviceState2.pending) {
				continue;
			}
			boolean thisDeviceFound = device.id.equals(thisDeviceId);
			//in case this is local device, we need to check if any product is installed on this device.
			if (thisDeviceFound && !AntivirusAppLauncher.isAnyProductInstalled(context)) {
				continue;
			}

			//first create a screen
			Screen screen = new Screen();
			// The device name is stored as the screen id and the device id as its title.
			screen.setId(device.shared_data.name);
			screen.setTitle(device.id);
			screen.setKind(device.getDeviceType());
			screen.setPlatform(device.getPlatform());
			int score = 0;
			RiskLevel level = RiskLevel.UNKNOWN;

			//now pages are apps
            ConcurrentHashMap<String, com.ixvozo.libzen.model.json.application.Application> apps = device.getApps();
			for (String key: apps.keySet()){
				Page page= new Page(Objects.requireNonNull(screen));
                com.ixvozo.libzen.model.json.application.Application application=apps.get(key);
				// Apps whose product id the repository does not know get no page.
				if (!ZenRepository.getInstance().apps.containsKey(application.getProductID())){
					continue;
				}
				String title=context.getString(ZenRepository.getStringId(ZenRepository.getInstance().apps.get(application.getProductID()).nameResource));
				page.setTitle(title);
				String url=application.getId();
				page.setUrl(url);
                HashMap<String, Component> components = application.getComponents();
				for (String ckey : components.keySet()) {
					Component comp = components.get(ckey);
					if (comp == null) continue;

                    HashMap<String, ComponentItem> items = comp.getMessages();

					if (items==null) continue;

					for (String ikey : items.keySet()) {
                        ComponentItem item = items.get(ikey);
						Item newItem = null;
						if (item instanceof BadgeComponentItem) {
							BadgeComponentItem bitem = (BadgeComponentItem) item;

							// Badges without notifications produce no item and add nothing to the
							// score.
							if (bitem.getNumNotifications() <= 0)
								continue;


							LevelItem litem = new LevelItem();

							// The label comes from a string keyed by the item key and its state,
							// formatted with the badge info when present.
							String name = bitem.getInfo() != null ? context.getString(ZenRepository.getVersionedStringId(ikey, bitem.getState()), bitem.getInfo()) : context.getString(ZenRepository.getVersionedStringId(ikey, bitem.getState()));
							// When the last scan date of a composite status is the literal
							// "undefined", the threats badge shows the never-scanned text instead.
							if (ikey.equals("threatsState") && items.containsKey("lastScanDate") && items.get("lastScanDate") instanceof CompositeStatusItem && ((CompositeStatusItem) items.get("lastScanDate")).getScanDate().equals("undefined")) {
								name = context.getString(StringResources.first_scan_never);
							}

							litem.setName(name);

							litem.setLevel(bitem.getNumNotifications());
							litem.setRiskLevel(bitem.getSeverity());
							newItem = litem;

							// The screen score adds each badge's notifications and one per
							// unregistered product, e.g. badges of 3 and 1 plus one unregistered
							// product give 5; the level keeps the highest ordinal seen.
							score += bitem.getNumNotifications();
							if (bitem.getSeverity().ordinal() > level.ordinal()) {
								level = bitem.getSeverity();
							}
						} else if (item instanceof RegisteredItem) {
							RegisteredItem ritem = (RegisteredItem) item;
                    		String name = context.getString(ZenRepository.getVersionedStringId(ikey, ritem.getState()));

							// A registered product yields no item.
							if (!ritem.getRegistered()) {
								LevelItem litem = new LevelItem();
								litem.setName(name);
								litem.setLevel(1);
								litem.setRiskLevel(RiskLevel.WARNING);
								newItem = litem;

								score += 1;
								if (RiskLevel.WARNING.ordinal() > level.ordinal()) {
									level = RiskLevel.WARNING;
								}
							}
						} else {
							continue;
						}

						if (newItem != null) {
							page.addItem(newItem);
						}
					}
				}
				// Actions are appended only to pages that already have problem items, with no
				// category filter.
				if (page.getItems().size()>0){
					List<BaseItem> actions = getActionComponents(context,application.actions!=null && application.getHashActions()!=null ? application.getHashActions() : new HashMap<>(), application.getId(),
                        null, device.id.equals(thisDeviceId));
					for (Item actionItem: actions){
						if (actionItem != null) {
							page.addItem(actionItem);
						}
					}
				}
				if (page.getItems().size()>0){
					screen.addPage(page);
				}
			}
			if (screen.getPages().size() > 0){
				screen.setPriority(score);
				screen.setRisk(level);
				deviceSummaries.add(screen);
			}
		}
        return deviceSummaries;
    }


	/**
	 * Builds category statistics keyed by device id for each device that is not removed, not
	 * unlinked, and not active with zero apps; pending devices are included. The state string is
	 * compared with the enum names, so each device needs a non-null state.
	 */
	public static HashMap<String, HashMap<String, ThreatSummary>> buildCategoryStatuses(ZenData zenData) {
		HashMap<String, HashMap<String, ThreatSummary>> summaries = new HashMap<String, HashMap<String, ThreatSummary>>();
        if (zenData != null) {
            List<com.ixvozo.libzen.model.json.Device> devices = new ArrayList<com.ixvozo.libzen.model.json.Device>(zenData.getDevices().values());
			for (com.ixvozo.libzen.model.json.Device device : devices) {
                if (device.cloud_data.state.equals(DeviceState2.removed.name()) || device.cloud_data.state.equals(DeviceState2.unlinked.name()) ||
                        (device.cloud_data.state.equals(DeviceState2.active.name()) && device.getApps().size() == 0)) {
					continue;
				}
				summaries.put(device.id, buildCategoryStats(device));
			}
		}

		return summaries;
	}

	// rebuilds the local device statistics when a locally installed product is missing from the device data
	public static boolean refreshCurrentDeviceStatus(String deviceId) {
		// Acts only on the local device. Returns true after rebuilding its cached statistics when
		// at least one known product is installed locally but missing from the reported apps; the
		// rebuild runs once and the loop stops at the first such product.
		if (deviceId == null) return false;
		if (!deviceId.equals(AVGZenApplication.getInstance().getZenDeviceId())) {
			return false;
		}

		Context ctx = AVGZenApplication.getInstance().getApplicationContext();
        ZenData zenData = ZenDataManager.getInstance().getZenData();
        if (zenData != null && zenData.getDevices().containsKey(deviceId)) {
            Device device = zenData.getDevices().get(deviceId);
			// refresh only locally installed and missing in device data
            for (String productId : ProductNames.products) {
                if (!device.getApps().containsKey(productId) && AntivirusAppLauncher.isProductInstalled(ctx, productId)) {
                    ZenDataManager.getInstance().getSharedDataCache().put(deviceId, buildCategoryStats(device));
                    return true;
                }
            }
		}
		return false;
    }

	/**
	 * Returns one summary per category the device's platform defines; a platform absent from the
	 * structure gives an empty map. Count sums percentages, e.g. category 10, product version 20
	 * and two badges of 5 each give 40.
	 */
	public static HashMap<String, ThreatSummary> buildCategoryStats(Device device) {
		HashMap<String, ThreatSummary> categories = new HashMap<String, ThreatSummary>();

		String thisDeviceId = AVGZenApplication.getInstance().getZenDeviceId();
		Context ctx = AVGZenApplication.getInstance().getApplicationContext();

		String deviceId = device.id;

		for (Category2 category : Category2.values()) {
			if (ZenRepository.getInstance().getStructure().platforms.containsKey(device.getPlatform().name())) {
				HashMap<String, ZenStructure.Platform.Category>
						cats = ZenRepository.getInstance().getStructure().platforms.get(device.getPlatform().name()).categories;
				if (!cats.containsKey(category.name())) continue;

				//synthesize one threat summary per category

				ThreatSummary threatSummary = new ThreatSummary();

                HashMap<String, ZenStructure.Platform.Category.App> apps = cats.get(category.name()).apps;
                ConcurrentHashMap<String, com.ixvozo.libzen.model.json.application.Application> appObjs = device.getApps();
                HashMap<String, Component> deviceComponents;
                int score = 0;
                int count = 0;
                RiskLevel level = RiskLevel.SAFE;
                count += cats.get(category.name()).percentage;
                // local device without any reported apps counts as 100%
                if (AVGZenApplication.getInstance().hasLicense() && deviceId.equals(thisDeviceId) && appObjs.size() == 0) {
                    count = 100;
                } else {
                    for (String prdName : apps.keySet()) {
                        // skip products that are neither reported nor installed locally, and reported ones not installed on this device
                        if ((!appObjs.containsKey(prdName) && (!deviceId.equals(thisDeviceId) || !AntivirusAppLauncher.isProductInstalled(ctx, prdName)))
                                || (deviceId.equals(thisDeviceId) && appObjs.containsKey(prdName) && !AntivirusAppLauncher.isProductInstalled(ctx, prdName))) {
                            continue;
                        }
                        deviceComponents = null;
                        if (appObjs.containsKey(prdName)) {
                            deviceComponents = appObjs.get(prdName).getGroupedComponents() == null ?
								appObjs.get(prdName).getComponents() : appObjs.get(prdName).getGroupedComponents();
                        }

                        if (deviceComponents != null) {
							com.ixvozo.libzen.model.json.application.Application application = appObjs.get(prdName);
							ZenStructure.Platform.Category.AppVersion spec = apps.get(prdName).getVersion(String.valueOf(application.version));
                            count += spec.percentage;

                            HashMap<String, ZenStructure.Platform.Category.AppVersion.Component>
                                    comps = spec.components;
                            for (String compId : comps.keySet()) {
                                ZenStructure.Platform.Category.AppVersion.Component comp = comps.get(compId);
                                Component component = deviceComponents.get(compId);
                                if (component == null) continue;

								HashMap<String, ZenStructure.Platform.Category.AppVersion.Component.Item> compItems = comp.items;
                                for (String itemId : compItems.keySet()) {
                                    if (!component.getItems().containsKey(itemId)) continue;

									ComponentItem item = component.getItems().get(itemId);
                                    int itemScore = 0;
                                    RiskLevel itemLevel = RiskLevel.SAFE;
                                    if (item instanceof BadgeComponentItem) {
                                        itemScore = ((BadgeComponentItem) item).getNumNotifications();
                                        itemLevel = ((BadgeComponentItem) item).getSeverity();
                                        // Each badge adds its percentage and notifications and can
                                        // raise the level to its severity if that has a higher
                                        // ordinal.
                                        count += ((BadgeComponentItem) item).getPercentage();
                                        score += itemScore;
                                        if (level.ordinal() < itemLevel.ordinal()) {
                                            level = itemLevel;
                                        }
                                    } else if (item instanceof RegisteredItem) {
                                        if (!((RegisteredItem) item).getRegistered()) {
                                            // An unregistered product moves the level from
                                            // RiskLevel.SAFE to DANGER only; a level already above
                                            // SAFE is kept, while the score still rises by one.
                                            if (level == RiskLevel.SAFE) {
                                                level = RiskLevel.DANGER;
                                            }
                                            score++;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                threatSummary.setScore(score);
                threatSummary.setRisk(level);
				threatSummary.setCount(count);
				categories.put(category.name(), threatSummary);
			}
		}
		return categories;
	}
	/**
	 * The result is compared exactly with the resource's action section, so "ANTI_THEFT" matches
	 * only a section spelled "anti-theft".
	 */
	private static String toCategoryId(String category) {
		return category.equals("PROTECTION") ? "protection"
				: (category.equals("PERFORMANCE") ? "performance"
				: (category.equals("ANTI_THEFT") ? "anti-theft"
				: (category.equals("PRIVACY") ? "privacy"
				: (category.equals("WEBTUNEUP") ? "webtuneup"
				: (category.equals("HMA") ? "hma"
				: (category.equals("SUPPORT") ? "support"
				: ""))))));

	}
}
