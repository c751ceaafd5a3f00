/*
 * Builds the list of native notices for one Device by running four collectors: PC antivirus,
 * TuneUp, Mac antivirus and Android antivirus. Each collector reads one app entry from the
 * device's app map ("AV", "TU", "mac_AV", "android_AV"). A matching state adds a Notice whose id
 * is the device id plus a fixed suffix. A cleared state deletes that id from the database and from
 * the monitor. So each pass both raises and withdraws notices.
 */
package com.ixvozo.libzen.appsupport;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.model.json.application.AntivirusPCApp;
import com.ixvozo.libzen.model.json.application.Application;
import com.ixvozo.libzen.model.json.application.TuneupPCApp;
import com.ixvozo.libzen.model.json.component.AppStatusComponent;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.CompositeStatusItem;
import com.ixvozo.libzen.model.json.component.item.RegisteredItem;
import com.ixvozo.libzen.model.json.component.pc.av.AntiSpy;
import com.ixvozo.libzen.model.json.component.pc.av.Antivirus;
import com.ixvozo.libzen.model.json.component.pc.av.Firewall;
import com.ixvozo.libzen.model.json.component.pc.av.IDP;
import com.ixvozo.libzen.model.json.component.pc.av.ResidentShield;
import com.ixvozo.libzen.model.json.component.pc.av.Update;
import com.ixvozo.libzen.model.json.component.pc.tu.OneClick;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.state.Notice;
import com.ixvozo.libzen.state.Section;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpecialNotifications
{
	/**
	 * Returns an empty list for a null device, for a device with no "AV" app, or when that app is
	 * not an AntivirusPCApp. The dbHelper argument is not read here.
	 */
	private static final List<Notice> collectPcAvNotifications(Device device, ZenDatabaseHelper dbHelper)
	{
		List<Notice> specialNotifications = new ArrayList<Notice>();

        if( device == null )
        {
            return specialNotifications;
        }

		if(device.getApps() != null && device.getApps().containsKey("AV"))
		{
			Application app = device.getApps().get("AV");

			Antivirus av = null;
			AntiSpy antiSpy = null;
			IDP idp = null;
			ResidentShield residentShield = null;
			Update update = null;
			Firewall firewall = null;

			boolean componentsInWarningOrUnprotect = false;
			
			if(app instanceof AntivirusPCApp)
			{
				// go through Device's components and analyze the components states
				// according to the state codes we can know exactly which component has state change and according to this update notifications
				// to the usr
				for(PCAntivirusComponent component : ((AntivirusPCApp) app)._getGroupedComponents())
				{
					// Each recognised component type has its own state codes. Antivirus matches 0
					// or 91, AntiSpy 0, IDP 55, 57 or 92, ResidentShield 55, Update 55 and
					// Firewall 56. A match adds that component's notice; any other state deletes
					// the same id, so a component that recovers clears its earlier notice.
					if(component instanceof Antivirus)
					{
						av = (Antivirus) component;

						if (av.static_data.state == 0 ||
								av.static_data.state == 91)
						{
							specialNotifications.add(new Notice(device.id + "_pcAVAntivirusDisabled", 
									AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_av_antivirus_disabled, device.shared_data.name), Section.protection));
						}
						else
						{
							deleteNotification(device.id+"_pcAVAntivirusDisabled");
						}
						
					}
					else if(component instanceof AntiSpy)
					{
						antiSpy = (AntiSpy) component;

						if (antiSpy.static_data.state == 0)
						{
							specialNotifications.add(new Notice(device.id + "_pcAVAntispyDisabled", 
									AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_av_antispy_disabled, device.shared_data.name), Section.protection));
						}
						else
						{
							deleteNotification(device.id+"_pcAVAntispyDisabled");
						}
					}
					else if(component instanceof IDP)
					{
						idp  = (IDP) component;

						if (idp.static_data.state == 55 ||
	                        idp.static_data.state == 57 ||
	                        idp.static_data.state == 92)
						{
							specialNotifications.add(new Notice(device.id + "_pcAVIDPDisabled", 
									AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_av_idp_disabled, device.shared_data.name), Section.protection));
						}
						else
						{
							deleteNotification(device.id+"_pcAVIDPDisabled");
						}
						
					}
					else if(component instanceof ResidentShield)
					{
						residentShield  = (ResidentShield) component;

						if (residentShield.static_data.state == 55)
						{
							specialNotifications.add(new Notice(device.id + "_pcAVResidentShieldDisabled", 
									AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_av_residentshield_disabled, device.shared_data.name), Section.protection));
						}
						else
						{
							deleteNotification(device.id+"_pcAVResidentShieldDisabled");
						}
						
					}
					else if(component instanceof Update)
					{
						update  = (Update) component;

						if (update.static_data.state == 55)
						{
							specialNotifications.add(new Notice(device.id + "_pcAVUpdateDisabled", 
									AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_av_update_disabled, device.shared_data.name), Section.protection));
						}
						else
						{
							deleteNotification(device.id+"_pcAVUpdateDisabled");
						}
						
					}
					else if(component instanceof Firewall)
					{
						firewall  = (Firewall) component;

						if (firewall.static_data.state == 56)
						{
							specialNotifications.add(new Notice(device.id + "_pcAVFirewallDisabled", 
									AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_av_firewall_disabled, device.shared_data.name), Section.protection));
						}
						else
						{
							deleteNotification(device.id+"_pcAVFirewallDisabled");
						}
						
					}
					else
					{
						// other components which currently are not used
						if(component.getSeverity() != RiskLevel.SAFE && component.getSeverity() != RiskLevel.UNKNOWN)
						{
							// Only components of no recognised type feed this flag, and only when
							// their severity is neither SAFE nor UNKNOWN.
							componentsInWarningOrUnprotect = true;
						}
					}
					
					
				}// end for each component

				// unprotected
				if(specialNotifications.isEmpty() && componentsInWarningOrUnprotect)
				{
					// The generic not-protected notice is raised only when no specific notice was
					// added in this pass. For example, a Firewall in state 56 plus an unrecognised
					// component in WARNING yields just the Firewall notice, and _pcNotProtected is
					// deleted.
					specialNotifications.add(new Notice(device.id + "_pcNotProtected",                  
							AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_not_protected, device.shared_data.name),Section.protection));
				}
				else
				{
					deleteNotification(device.id+"_pcNotProtected");
				}
				
				// scan not run recently
				AntivirusPCApp appAv = (AntivirusPCApp)app;
				// The casts assume "appStatus" holds an AppStatusComponent and "appStatusItem"
				// holds a CompositeStatusItem. Any other type throws, which
				// buildSpecialNotifications catches and logs.
				if(appAv.getComponents().containsKey("appStatus"))
				{
					AppStatusComponent appStatusComponent =  (AppStatusComponent)appAv.getComponents().get("appStatus");
					if(appStatusComponent.getItems().containsKey("appStatusItem"))
					{
						CompositeStatusItem appStatusItem =  (CompositeStatusItem)appStatusComponent.getItems().get("appStatusItem");
						// parseDate keeps the text before the first space and reads it as
						// year-month-day. It gives null for a missing or unreadable value.
						Date scanDate = DateUtils.parseDate(appStatusItem.getScanDate());
						// With no usable scan date the method returns early with the notices
						// gathered so far, and _ScanNotDone is neither raised nor deleted.
						if (scanDate == null)
							return specialNotifications;
						// Counts whole days from the parsed scan date to now on epoch-day
						// boundaries, so the time of day does not matter.
						int daysScanNotPerformed = DateUtils.daysBetween(scanDate, new Date());
						
						// The notice fires only on exactly these day counts. Every other day
						// deletes it, so it shows for a single day at each mark.
						if(daysScanNotPerformed == 14 || daysScanNotPerformed == 21 || daysScanNotPerformed == 30)
						{
							// The day count is passed as the second format argument, so the
							// message shows 14, 21 or 30.
							specialNotifications.add(new Notice(device.id + "_ScanNotDone", 
									AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_scan_not_done, device.shared_data.name, daysScanNotPerformed), Section.protection));
						}
						else
						{
							deleteNotification(device.id+"_ScanNotDone");
						}
					}
				}
			}
		}

		return specialNotifications;
	}

	/**
	 * Looks only at a TuneupPCApp stored under "TU" that has a "oneClick" component, which is cast
	 * to OneClick.
	 */
	private static final List<Notice> collectTuneupNotifications(Device device, ZenDatabaseHelper dbHelper)
	{
		List<Notice> specialNotifications = new ArrayList<Notice>();

		if(device != null && device.getApps() != null && device.getApps().containsKey("TU"))
		{

			Application app = device.getApps().get("TU");

			if(app instanceof TuneupPCApp)
			{
				if(app.getComponents().containsKey("oneClick"))
				{
					OneClick oneClickComponent = (OneClick)app.getComponents().get("oneClick");
					// The state-20 and state-30 checks are independent, but a single state can
					// match at most one of them. In each pass one id may be added and the other is
					// deleted.
					if (oneClickComponent.static_data.state == 20)
					{
						specialNotifications.add(new Notice(device.id + "_pcTU1ClickNotRun", 
								AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_tu_oneclick_not_run, device.shared_data.name), Section.protection));
					}
					else
					{
						deleteNotification(device.id+"_pcTU1ClickNotRun");
					}

					if(oneClickComponent.static_data.state == 30)
					{
						specialNotifications.add(new Notice(device.id + "_pcTU1ClickMore14Days", 
								AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_tu_oneclick_more_14_days, device.shared_data.name), Section.protection));
					}
					else
					{
						deleteNotification(device.id+"_pcTU1ClickMore14Days");
					}
				}
			}
		}
		return specialNotifications;
	}


    /**
     * Unlike the PC collectors, this does not check the app's type. The dataUsage, webScanner and
     * antiTheft checks each run only when their component and item keys are present. This is the
     * only collector that uses dbHelper.
     */
    private static final List<Notice> collectAndroidAvNotifications(Device device, ZenDatabaseHelper dbHelper)
    {
        List<Notice> specialNotifications = new ArrayList<Notice>();

        if(device != null && device.getApps() != null && device.getApps().containsKey("android_AV"))
        {
            Application app = device.getApps().get("android_AV");
            if(app.getComponents().containsKey("dataUsage"))
            {
	            Component dataUsageComponent = app.getComponents().get("dataUsage");
	            if(dataUsageComponent.getItems().containsKey("dataUsageState"))
	            {
	            	BadgeComponentItem dataUsageBadge = (BadgeComponentItem)dataUsageComponent.getItems().get("dataUsageState");

	            	// DANGER or WARNING raises _storageThreshold in the performance section; any
	            	// other severity deletes it.
	            	if(dataUsageBadge.getSeverity() == RiskLevel.DANGER || dataUsageBadge.getSeverity() == RiskLevel.WARNING)
	            	{
	            		specialNotifications.add(new Notice(device.id + "_storageThreshold",
	                            AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_data_threshold, device.shared_data.name ), Section.performance));
	            	}
	            	else
	            	{
	            		deleteNotification(device.id+"_storageThreshold");
	            	}
	            }
            }

            if(app.getComponents().containsKey("webScanner"))
            {
            	Component webScannerComponent = app.getComponents().get("webScanner");
            	
            	 if(webScannerComponent.getItems().containsKey("webScannerState"))
                 {
            		 BadgeComponentItem webScannerBadge = (BadgeComponentItem)webScannerComponent.getItems().get("webScannerState");
            		 // Only UNKNOWN severity raises _safeWebSurf, which reuses the generic
            		 // not-protected message.
            		 if(webScannerBadge.getSeverity() == RiskLevel.UNKNOWN)
 	            	{
 	            		specialNotifications.add(new Notice(device.id + "_safeWebSurf",
 	                            AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_not_protected, device.shared_data.name ), Section.protection));
 	            	}
 	            	else
 	            	{
 	            		deleteNotification(device.id+"_safeWebSurf");
 	            	}
                 }
            }

            if(app.getComponents().containsKey("antiTheft"))
            {
                Component antiTheftComponent = app.getComponents().get("antiTheft");
                if(antiTheftComponent.getItems().containsKey("antiTheftState"))
                {
                    RegisteredItem antiTheftBadge = (RegisteredItem)antiTheftComponent.getItems().get("antiTheftState");
                    // Anti-theft notices fire on a change of state rather than on every pass. When
                    // the item is unregistered, the _antitheftEnabled record is deleted first.
                    // Then, if hasNotification does not find _antitheftDisabled, that id is passed
                    // to updateNotification and a notice is added. A later pass in the same state
                    // finds the id and adds nothing. Flipping the state lets the other branch fire
                    // once.
                    if(antiTheftBadge.getRegistered() == false)
                    {
                        deleteNotification(device.id+"_antitheftEnabled");
                        if (!dbHelper.hasNotification(device.id + "_antitheftDisabled")){
                            dbHelper.updateNotification(device.id + "_antitheftDisabled");
                            // The previous _antitheft notice is deleted before a new one with the
                            // same id is added, so the enabled and disabled messages replace each
                            // other.
                            deleteNotification(device.id+"_antitheft");
                            specialNotifications.add(new Notice(device.id + "_antitheft",
                                    AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_android_av_antitheft_disabled, device.shared_data.name), Section.anti_theft));
                        }
                    }
                    else
                    {
                        // This mirrors the unregistered branch, with the two marker ids swapped.
                        deleteNotification(device.id+"_antitheftDisabled");
                        if (!dbHelper.hasNotification(device.id + "_antitheftEnabled")){
                            dbHelper.updateNotification(device.id + "_antitheftEnabled");
                            deleteNotification(device.id+"_antitheft");
                            specialNotifications.add(new Notice(device.id + "_antitheft",
                                    AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_android_av_antitheft_enabled, device.shared_data.name), Section.anti_theft));
                        }
                    }
                }
            }
        }
        return specialNotifications;
    }

    /**
     * Only DANGER severity on "realtimeProtectionState" raises _macNotProtected; any other
     * severity deletes it. The dbHelper argument is not read here.
     */
    private static final List<Notice> collectMacAvNotifications(Device device, ZenDatabaseHelper dbHelper)
    {
        List<Notice> specialNotifications = new ArrayList<Notice>();

        if(device != null && device.getApps() != null && device.getApps().containsKey("mac_AV"))
        {
            Application macAvApp = device.getApps().get("mac_AV");
            if (macAvApp.getComponents().containsKey("realtimeProtection"))
            {
                Component realtimeProtectionComponent = macAvApp.getComponents().get("realtimeProtection");
                if (realtimeProtectionComponent.getItems().containsKey("realtimeProtectionState"))
                {
                    BadgeComponentItem realtimeProtectionBadge = (BadgeComponentItem) realtimeProtectionComponent.getItems().get("realtimeProtectionState");
                    if (realtimeProtectionBadge.getSeverity() == RiskLevel.DANGER)
                    {
                        specialNotifications.add(new Notice(device.id + "_macNotProtected",
                                AVGZenApplication.getInstance().getApplicationContext().getString(StringResources.notification_not_protected, device.shared_data.name), Section.protection));
                    } else
                    {
                        deleteNotification(device.id + "_macNotProtected");
                    }
                }
            }
        }

        return specialNotifications;
    }

    /**
     * Delete notification from notification db table and monitor repository
     * @param id
     */
    private static void deleteNotification(String id) 
	{
		// Gets its own helper from getInstance and closes it in finally even when the delete
		// fails. Errors are logged, not thrown, so the calling collector carries on after a failed
		// delete.
		ZenDatabaseHelper dbHelper =  ZenDatabaseHelper.getInstance(); 
		try
		{
			dbHelper.deleteNotification(id);
			// If the database delete throws, cancelling in the monitor is skipped.
			AVGZenApplication.getInstance().getMonitor().cancelNotification(id);
		}
		catch (Exception e)
		{
			Logger.error("deleteNotification " + id + " fails. Error: " + e.getMessage());
		}
		finally
		{
			dbHelper.close();
		}      
	}

	/**
	 * Entry point to launch all native notifications for the various different products such as PC AV, TU etc 
	 * @param device
	 * @return List<Notice> of notification objects
	 */
	public static final List<Notice> buildSpecialNotifications(Device device)
	{
        // A null device gives an empty list, because every collector returns an empty list for
        // null.
        List<Notice> specialNotifications = new ArrayList<Notice>();

		ZenDatabaseHelper dbHelper = ZenDatabaseHelper.getInstance();
		try
		{
			// The collectors run in this fixed order and their lists are joined. If one throws,
			// the later collectors are skipped and only lists already returned are kept.
			specialNotifications.addAll(collectPcAvNotifications(device, dbHelper));
			specialNotifications.addAll(collectTuneupNotifications(device, dbHelper));
            specialNotifications.addAll(collectMacAvNotifications(device, dbHelper));
            specialNotifications.addAll(collectAndroidAvNotifications(device, dbHelper));
		} 
		catch (Exception e) 
		{
			Logger.error("checkSpecialNotifications -> " + e.getMessage());
		}
		finally 
		{
			// Closed in finally, so the helper is released after both success and failure.
			dbHelper.close();
		}

		return specialNotifications;
	}

}
