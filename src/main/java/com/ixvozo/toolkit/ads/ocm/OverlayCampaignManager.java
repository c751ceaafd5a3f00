/*
 * Decides whether stored campaigns may run for an event and then runs them as an overlay web page,
 * an AdMob ad or a notification. The campaign map is read from storage through OcmCampaigns and
 * read again whenever the saved timestamp no longer matches the one kept here. Commands arrive
 * through onCommand, keyed by the "__SAC2" integer, and are dispatched to the overlay load,
 * analytics, tap, DDE scheduling, tech error and cycle-repeat handlers. For a named event,
 * getValidCampaignId tries the matching campaigns in ascending id order through isCampaignValid
 * and the subclass hook checkCampaign; showCampaign and preloadCampaign then act on the chosen id.
 * Changes made in memory (countdowns, cycle state, last appearance, analytics values) last only
 * once writeCampaignsToStorage runs, and campaigns marked NEED_TO_DELETE are dropped and reported.
 * DDE campaigns are turned into pairs of alarms to OcmAlarmReceiver, each with a request code
 * built by combineIds.
 */
package com.ixvozo.toolkit.ads.ocm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.alarm.AlarmScheduler;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.LicenseDates;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.license.LicenseType;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.license.OcmCampaigns;
import com.ixvozo.toolkit.task.Task;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Subclasses supply the event id and name mapping, the final checkCampaign rule, notification
 * display and action launching. This base class owns the campaign map, the validity chain, alarm
 * scheduling and the analytics bookkeeping.
 */
public abstract class OverlayCampaignManager
		implements
		Feature {

	/**
	 * Used for preferences, the package manager, alarms and for starting OverlayActivity and view
	 * intents.
	 */
	public Context appContext;
	/**
	 * Assigned after reloadCampaigns has already run in the constructor. The code shown only uses
	 * it to register the license listener.
	 */
	LicenseManager licenseManager;

	/**
	 * In-memory copy of the stored campaigns, keyed by campaign id. reloadCampaigns replaces the
	 * whole object when storage has a newer timestamp, so edits that were not yet written are lost
	 * at that point.
	 */
	protected OcmCampaigns campaigns;
	/**
	 * Value returned by OcmCampaigns.saveTimeStamp when the map was last read; reloadCampaigns
	 * compares it with getSavedTimeStamp to decide whether to read again.
	 */
	protected long campaignsTimeStamp;
	/**
	 * Bound to the main looper, so the PreLoadTask and ShowTask posted by onOverlayLoad and the
	 * AdMob launcher calls run on the UI thread.
	 */
	Handler mainHandler = null;
	/**
	 * Read from the "OCM_CAMPAIGN" preferences in the constructor. When true, no license listener
	 * is registered and onOverlayLoad returns before doing anything.
	 */
	boolean killSwitch = false;

	/**
	 * Kept in a field so the same instance that is registered in the constructor can be
	 * unregistered in onDestroy.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new PrefsChangeListener(
			this);

	/**
	 * Holds the web view most recently created by preloadCampaign or displayCampaign; each such
	 * call replaces it with a new view.
	 */
	protected OverlayWebView overlayView;
	protected AdMobLauncher adLauncher;
	public static boolean sEnabled = false;

	/**
	 * Loads the campaigns first, then builds the AdMob launcher and the main-thread handler and
	 * reads the kill switch, all before the license manager is stored.
	 */
	public OverlayCampaignManager(Context appContext,
			LicenseManager licenseManager) {
		super();
		this.appContext = appContext;
		// campaigns is still null here, so this call always reads from storage.
		reloadCampaigns();
		SharedPreferences sp;

		{
			// construct adLauncher for later use:
			adLauncher = new AdMobLauncher(this.appContext);

			mainHandler = new Handler(Looper.getMainLooper());

			// The kill-switch flag lives in its own preferences file, separate from the
			// "OCM_SHARED_PREFS" file used for billing rules.
			sp = appContext.getSharedPreferences("OCM_CAMPAIGN",Context.MODE_PRIVATE);
			killSwitch = sp.getBoolean("OCM_KILL_SWITCH", false);
			// Registered whatever the kill switch says; only the license listener below depends on
			// it.
			sp.registerOnSharedPreferenceChangeListener(prefsListener);
		}

		this.licenseManager = licenseManager;
		// The license listener is skipped when no manager is given or when the kill switch is
		// already set.
		if ((this.licenseManager != null) && !killSwitch) {
			this.licenseManager.registerListener(new LicenseChangeListener(this));
		}
	}
	
	/**
	 * gets the stored value of the last campaign id which was a billing event
	 * @param appContext
	 * @return  the last campaign id that is a billing event 
	 */
	public static int getLastBillingRuleId(Context appContext) {
		SharedPreferences preferences = appContext.getSharedPreferences("OCM_SHARED_PREFS", Context.MODE_PRIVATE);
		// Returns 0 when no billing rule id has been stored yet.
		int lastId = preferences.getInt("LAST_IN_APP_BILLING_RULE_ID", 0);
		return lastId;
	}
	
	/**
	 * saves the stored value of the last campaign id which was a billing event
	 * @param appContext
	 */
	public static void setLastBillingRuleId(Context appContext, int newRuleId) {
		SharedPreferences preferences = appContext.getSharedPreferences("OCM_SHARED_PREFS", Context.MODE_PRIVATE);
		// commit writes synchronously; its boolean result is ignored.
		preferences.edit().putInt("LAST_IN_APP_BILLING_RULE_ID", newRuleId).commit();
	}
	
	/**
	 * get the stored value of the last Billing's rule End Date (-2 if none was stored)
	 * @param appContext
	 */
	public static long getLastBillingRuleEda(Context appContext) {
		SharedPreferences preferences = appContext.getSharedPreferences("OCM_SHARED_PREFS", Context.MODE_PRIVATE);
		// -2 is the same value that the period check in isCampaignValid treats as "no end date".
		long lastEda = preferences.getLong("LAST_IN_APP_BILLING_RULE_EDA", -2L);
		return lastEda;
	}
	
	/**
	 * gets the last billing campign from the campaigns and stores its EDA (End Date)<br>
	 * if it cannot find the campaign, does nothing
	 * @param appContext
	 */
	public static void saveLastBillingRuleEda(Context appContext, int campaignId) {
		SharedPreferences preferences = appContext.getSharedPreferences("OCM_SHARED_PREFS", Context.MODE_PRIVATE);
		// Being static, this reads a fresh copy from storage, so changes to an instance's map that
		// were not yet written are not seen. When the storage read or the id lookup yields null,
		// the stored EDA is left as it was.
		OcmCampaigns campaigns = OcmCampaigns.readCampaignsFromStorage(appContext);
		if(campaigns != null){
			OcmCampaign camp = campaigns.get(campaignId);
			if(camp != null){
				long lastEda = camp.eda;
				preferences.edit().putLong("LAST_IN_APP_BILLING_RULE_EDA", lastEda).commit();
			}
		}
	}
	
	/**
	 * Reloads the map, then for each campaign reschedules the DDE alarms. On an initial load it
	 * also records billing rules: those whose ovl_evt mentions "iab_subscribe" or whose event is
	 * an ad-error code. Each match overwrites the stored id and EDA, so the last one reached in
	 * values() order wins.
	 */
	protected void processCampaigns(boolean initialLoad) {

		reloadCampaigns();

		if (campaigns != null) {
			
			for (OcmCampaign campaign : campaigns.values()) {
				if (campaign != null) {
					//if its a dde rule - schedule
					if (campaign.isDdeEvent) {
						// combineIds gives each campaign and action its own alarm request code.
						// For example, campaign 12 with an action whose ordinal is 3 gives 123.
						scheduleDde(campaign, combineIds(campaign.id, OcmAction.PRE_LOAD.ordinal()), 
								combineIds(campaign.id, OcmAction.SHOW.ordinal()), campaign.dden_time);					
					}
					//remember the billing rules: those with a subscribe tap action or an ad error event
					if(initialLoad){
						// Joining ovl_evt with commas lets one substring search cover every entry.
						// A null ovl_evt counts as no tap action.
						boolean tapAction = (campaign.ovl_evt != null) && (TextUtils.join(",", campaign.ovl_evt).contains("iab_subscribe"));
						int eventId = getEventId(campaign.evt);
						// Campaigns that are neither subscribe taps nor ad-error events do not
						// touch the stored billing rule.
						if(!tapAction && !isAdErrorCode(eventId)){
							continue;
						}
						setLastBillingRuleId(appContext.getApplicationContext(), campaign.id);
						saveLastBillingRuleEda(appContext.getApplicationContext(), campaign.id);
					}
				}
			}
		}
	}

	/**
	 * Reads from storage when nothing is loaded yet or when the stored timestamp differs from the
	 * one saved at the last read; otherwise the in-memory map, with its unsaved edits, is kept.
	 */
	protected void reloadCampaigns() {
		if ((campaigns == null)
				|| (campaignsTimeStamp != OcmCampaigns
						.getSavedTimeStamp(appContext))) {
			campaigns = OcmCampaigns.readCampaignsFromStorage(this.appContext);
			campaignsTimeStamp = OcmCampaigns.saveTimeStamp(appContext);
		}
	}

	/**
	 * Bit test used for the lit license mask. For example, a saved value of 5 (binary 101) holds
	 * flags 1 and 4 but not 2.
	 */
	private boolean hasFlag(int valueAsSaved, int flagToCheck) {
		return ((valueAsSaved & flagToCheck) != 0);
	}

	/**
	 * Runs an ordered chain of checks. The first failing check sends its error code through
	 * reportCampaignError, and the nested ifs skip every later check. Returns false without any
	 * report when the map is empty or the id is unknown. Some checks also change the campaign in
	 * memory: they mark it NEED_TO_DELETE so callers can remove it, and the cycle step flips it
	 * between ACTIVE and DISABLED.
	 */
	@SuppressLint("SimpleDateFormat")
	private boolean isCampaignValid(Integer campaignId, OcmAction action, boolean toCheckCountdown) {
		boolean result = false;

		if (campaigns.size() > 0) {
			OcmCampaign campaign = campaigns.get(campaignId);

			if (campaign != null) {
				result = true;
				LicenseInfo l_info = LicenseManager.getLicenseInfo();
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
				PackageInfo pinfo = null;
				// build stays 0 if this app's package info cannot be read, and then any sbn above
				// 0 fails the build check.
				int build = 0;
				try {
					pinfo = appContext.getPackageManager().getPackageInfo(
							appContext.getPackageName(), 0);
					build = pinfo.versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					Logger.logException(e);
				}
				// check Campaign Active State:
				if (campaign.campaignState != OcmCampaign.CampaignState.ACTIVE
						&& !(campaign.campaignState == OcmCampaign.CampaignState.DISABLED && campaign.cyc != null)) {
					// Reached when the state is neither ACTIVE nor DISABLED with a cyc string.
					// DISABLED with cyc is let through so that the cycling step further down can
					// switch it back to ACTIVE.
					result = false;
					OverlayCampaignManager.reportCampaignError(appContext,
							campaign, OverlayCampaignManager
									.toErrorStage(action),
							OcmErrorCode.CAMPAIGN_INACTIVE);
				} else {
					// 1. check build number:
					boolean build_result = true;
					// sbn and ebn form an inclusive build range; a build below sbn only fails this
					// call.
					if ((campaign.sbn != null)
							&& (campaign.sbn.intValue() > build)) {
						build_result = false;
					}
					if ((campaign.ebn != null)
							&& (campaign.ebn.intValue() < build)) {
						// the build is past the campaign's range - will need to delete
						// this campaign:
						build_result &= false;
						// A build above ebn also marks the campaign for deletion, which
						// getValidCampaignId and command 2 act on.
						campaign.campaignState = OcmCampaign.CampaignState.NEED_TO_DELETE;
					}
					if (!build_result) {
						result = false;
						OverlayCampaignManager
								.reportCampaignError(
										appContext,
										campaign,
										OverlayCampaignManager
												.toErrorStage(action),
										OcmErrorCode.BAD_BUILD_NUMBER_RANGE);
					} else {
						// 2. check campaign period:
						boolean period_result = true;
						// sda and eda are absolute times in milliseconds, and 0 means unset. A
						// start still in the future only fails the check, with no deletion.
						if ((campaign.sda != 0)
								&& (campaign.sda > OcmCampaign
										.getCurrentTimeInMillis())) {
							period_result = false;
						}
						// eda -2 also means no end. An end already in the past fails the check and
						// marks the campaign for deletion.
						if ((campaign.eda != 0)
								&& (campaign.eda != -2)
								&& (campaign.eda < OcmCampaign
										.getCurrentTimeInMillis())) {
							period_result &= false;
							campaign.campaignState = OcmCampaign.CampaignState.NEED_TO_DELETE;
						}
						if (!period_result) {
							result = false;
							OcmErrorStage errorStage = toErrorStage(action);
							OverlayCampaignManager
									.reportCampaignError(
											appContext,
											campaign,
											errorStage,
											OcmErrorCode.BAD_CAMPAIGN_PERIOD);
						} else {
							// 3. check days to expiration:
							boolean des_result = true;
							// Days left on the license come from the license info, unless an
							// expiration date exists; then they are recomputed from LicenseDates.
							int daysToExpire = l_info.daysToExpiration;
							if (LicenseManager.getLicenseInfo().hasExpirationDate()) {
								LicenseDates licdates = new LicenseDates(appContext);
								long expireime = licdates.getExpirationTime();
								// Integer division truncates. For example, 36 hours left gives 1
								// day, and an expiration already passed gives 0 or a negative
								// number.
								daysToExpire = (int) ((expireime - OcmCampaign.getCurrentTimeInMillis()) / (24l * 3600l * 1000l));
							}
							// The campaign runs while bee <= days left <= bes. For example, with
							// bes 30 and bee 5: 40 days left fails without deletion, 10 days
							// passes, and 3 days fails and marks the campaign for deletion.
							if ((campaign.bes != null)
									&& (campaign.bes.intValue() < daysToExpire)) {
								des_result = false;
							}
							if ((campaign.bee != null)
									&& (campaign.bee.intValue() > daysToExpire)) {
								des_result &= false;
								campaign.campaignState = OcmCampaign.CampaignState.NEED_TO_DELETE;
							}
							if (!des_result) {
								result = false;
								OcmErrorStage errorStage = toErrorStage(action);
								OverlayCampaignManager
										.reportCampaignError(
												appContext,
												campaign,
												errorStage,
												OcmErrorCode.BAD_DAYS_TO_EXPIRATION);
							} else {
								// 4. check 'days after installation':
								boolean ais_result = true;
								// ais and aie are compared with the current time as absolute
								// timestamps; -1 means unset, and aie -2 also means no end. As
								// with the period, only passing aie leads to deletion.
								if ((campaign.ais != -1)
										&& (campaign.ais > OcmCampaign
												.getCurrentTimeInMillis())) {
									ais_result = false;
								}
								if ((campaign.aie != -1)
										&& (campaign.aie != -2)
										&& (campaign.aie < OcmCampaign
												.getCurrentTimeInMillis())) {
									ais_result &= false;
									campaign.campaignState = OcmCampaign.CampaignState.NEED_TO_DELETE;
								}
								if (!ais_result) {
									result = false;
									OcmErrorStage errorStage = toErrorStage(action);
									OverlayCampaignManager
											.reportCampaignError(
													appContext,
													campaign,
													errorStage,
													OcmErrorCode.BAD_DAYS_AFTER_INSTALLATION);
								} else {
									// 4.5 check LIcense type
									if (campaign.lit != null) {
										// lit is a bit mask: 1 allows FREE, 2 allows TRIAL and 4
										// allows PRO. Any other license type passes this check
										// whatever the mask says.
										boolean lic_type_result = true;
										if (LicenseType.FREE
												.equals(l_info.licenseType)) {
											if (!hasFlag(campaign.lit.intValue(),1)) {
												lic_type_result = false;
											}
										} else if (LicenseType.TRIAL.equals(l_info.licenseType)) {
											if (!hasFlag(campaign.lit.intValue(),2)) {
												lic_type_result = false;
											}
										} else if (LicenseType.PRO.equals(l_info.licenseType)) {
											if (!hasFlag(campaign.lit.intValue(),4)) {
												lic_type_result = false;
											}
										}
										if (!lic_type_result) {
											result = false;
											OcmErrorStage errorStage = toErrorStage(action);
											OverlayCampaignManager
													.reportCampaignError(
															appContext,
															campaign,
															errorStage,
															OcmErrorCode.WRONG_LICENSE_TYPE);
										}
									}
									if (result) {
										// 5. check Product Type:
										boolean prd_result = true;
										// prd and var must equal the license's productType and
										// vendorId exactly when they are set.
										if ((campaign.prd != null)
												&& (campaign.prd.intValue() != l_info.productType)) {
											prd_result = false;
										}
										if (!prd_result) {
											result = false;
											OcmErrorStage errorStage = toErrorStage(action);
											OverlayCampaignManager
													.reportCampaignError(
															appContext,
															campaign,
															errorStage,
															OcmErrorCode.WRONG_PRODUCT_TYPE);
										} else {
											// 6. check Vendor ID:
											boolean var_result = true;
											if ((campaign.var != null)
													&& (campaign.var.intValue() != l_info.vendorId)) {
												var_result = false;
											}
											if (!var_result) {
												result = false;
												OcmErrorStage errorStage = toErrorStage(action);
												OverlayCampaignManager
														.reportCampaignError(
																appContext,
																campaign,
																errorStage,
																OcmErrorCode.WRONG_VENDOR_ID);
											} else {
												// 6.5 check Cycling : 
												if(campaign.cyc != null){
													boolean cyc_result = true;
													// cyc is read as three two-digit fields: iteration
													// count, active days and disabled days. For example,
													// "030510" gives 3 iterations, 5 active days and 10
													// disabled days.
													String c = campaign.cyc.substring(0, 2);
													String a = campaign.cyc.substring(2, 4);
													String d = campaign.cyc.substring(4, 6);
													int c_iteration = Integer.valueOf(c);
													int a_active = Integer.valueOf(a);
													int d_disable = Integer.valueOf(d);
													
													// A negative count comes from updateCycle: after the
													// last iteration it writes "-1" followed by the aa
													// and dd fields, for example "-10510". Its first two
													// characters "-1" parse as -1, so the campaign is
													// marked for deletion.
													if(c_iteration < 0){
														//set to need to delete state
														campaign.campaignState = OcmCampaign.CampaignState.NEED_TO_DELETE;
														cyc_result = false;
													}else{
														//normal cycling
														
														// check state: Active 
														if(campaign.campaignState == OcmCampaign.CampaignState.ACTIVE){
															//active state - check if the state changed
															long next_active_time = (a_active * 24 * 3600 * 1000l) + campaign.cycleStateStartTimeStamp; 
															
															// The active period ends aa days after
															// cycleStateStartTimeStamp. If either aa or dd is 0,
															// the state never switches.
															if((a_active != 0 && d_disable != 0)
																	&& (next_active_time <= OcmCampaign.getCurrentTimeInMillis())){
																//set change to Disabled state:
																campaign.campaignState = OcmCampaign.CampaignState.DISABLED;
																// The start moves forward by exactly aa days rather
																// than to now, so later period boundaries stay on
																// the same grid. Switching to DISABLED fails this
																// call.
																campaign.cycleStateStartTimeStamp = next_active_time;
																cyc_result = false;
															}
															
														// check state: Disabled 
														}else if(campaign.campaignState == OcmCampaign.CampaignState.DISABLED){
															//disabled state - check if the state changed
															long next_disable_time = (d_disable * 24 * 3600 * 1000l) + campaign.cycleStateStartTimeStamp; 
															// The disabled period ends dd days after its start.
															// For example, with dd 10 and a start on day 0, the
															// campaign turns ACTIVE again from day 10.
															if((a_active != 0 && d_disable != 0)
																	&& (next_disable_time <= OcmCampaign.getCurrentTimeInMillis())){
																//set change to Active state:
																campaign.campaignState = OcmCampaign.CampaignState.ACTIVE;
																campaign.cycleStateStartTimeStamp = next_disable_time;
															}
															// A DISABLED campaign passes only on the call where
															// its disabled period has just ended and it turns
															// ACTIVE.
															cyc_result = (campaign.campaignState == OcmCampaign.CampaignState.ACTIVE);
														}
													}
													if(!cyc_result){
														result = false;
														OcmErrorStage errorStage = toErrorStage(action);
														OverlayCampaignManager
																.reportCampaignError(
																		appContext,
																		campaign,
																		errorStage,
																		OcmErrorCode.CYC_ERROR);
													}
												}
												if (result) {


													// 8. check the time per current
													// campaign:
													if ((campaign.per != null)
															&& (campaign.lastAppearence != -2)
															&& (campaign.lastAppearence + (campaign.per.intValue() * 3600l * 1000l)) > campaign.getCurrentTimeInMillis()) {
														// per is the minimum number of hours between
														// displays, measured from lastAppearence (-2 means
														// never shown). For example, with per 6 and a last
														// display at 10:00, the campaign is blocked until
														// 16:00.
														result = false;
														OcmErrorStage errorStage = toErrorStage(action);
														OverlayCampaignManager
																.reportCampaignError(
																		appContext,
																		campaign,
																		errorStage,
																		OcmErrorCode.PER_NOT_ENOUGH_TIME_BETWEEN_DISPLAYS);
													} else {
														// 7. check if the
														// campaign is blocked
														// (countdown not zero):
														boolean cdtd_result = true;
														// cdtd is a display countdown that consumeCountdown
														// lowers. 1 passes only when the caller's decrement
														// has just reached it, 0 passes, any other positive
														// value blocks, and a negative value marks the
														// campaign for deletion.
														if (campaign.cdtd != null) {
															if (campaign.cdtd.intValue() == 1 && toCheckCountdown) {
																cdtd_result = true;
															} else if (campaign.cdtd.intValue() > 0) {
																cdtd_result = false;

															} else if (campaign.cdtd.intValue() < 0) {
																campaign.campaignState = OcmCampaign.CampaignState.NEED_TO_DELETE;
																cdtd_result = false;
															}
															if (!cdtd_result) {
																result = false;
																OcmErrorStage errorStage = toErrorStage(action);
																OverlayCampaignManager.reportCampaignError(appContext,campaign,
																		errorStage,
																				OcmErrorCode.CDTD_COUNTDOWN_NOT_FINISHED);
															}
														}
														if (result) {
															// 9. check GEN_TM_BTW_OVRLYS
																//=========================================
																// if there is a general Inactive days
																// to be active:
																if (campaigns.globalInactiveDays != null
																		&& campaigns.globalInactiveDays.intValue() > 0
																		&& campaigns.globalInactiveDayLastSavedTimestamp > 0) {// if there was a saved_timestamp - then compare the
																												// days to the current time
																	long now = OcmCampaign.getCurrentTimeInMillis();
																	// The wait is measured from
																	// globalInactiveDayLastSavedTimestamp, which
																	// onAnalytics sets to the current time on every
																	// analytics command.
																	long lastOvrlyTime = campaigns.globalInactiveDayLastSavedTimestamp;
																	// For example, 2 global inactive days give
																	// 172,800,000 ms, so a campaign last followed by
																	// analytics at noon stays blocked until noon two
																	// days later.
																	long daysTowait = (campaigns.globalInactiveDays.intValue() * 86400000L); 
																	if ((lastOvrlyTime + daysTowait) > now) {
																		// still waiting
																		// -> and thus set result to false
																		// and do not
																		// execute the overlay
																		result = false;
																		OcmErrorStage errorStage = toErrorStage(action);
																		OverlayCampaignManager.reportCampaignError(appContext,campaign,
																				errorStage, OcmErrorCode.GEN_TM_BTW_OVRLYS_ACTIVE);
																	}
																}//=========================================
															
															// The subclass rule runs last, and only when every
															// check above has passed.
															if (!checkCampaign(
																	campaignId,
																	action)) {
																result = false;
															}
														}
													}

												}
											}
										}
									}

								}
							}

						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns the ids whose evt equals the event, in ascending id order. The list is empty when
	 * the map is null or nothing matches.
	 */
	private ArrayList<Integer> findCampaignIdsByEvent(String event) {
		ArrayList<Integer> campaignIds = new ArrayList<Integer>();
		if (campaigns != null) {
			Iterator<Integer> iterator = sortedCampaignIds();
			while (iterator.hasNext()) {
				Integer id = iterator.next();
				OcmCampaign ocmCampaign = campaigns.get(id);
				if ((ocmCampaign != null) && (ocmCampaign.evt.equals(event))) {
					campaignIds.add(id);
				}
			}
		}
		return campaignIds;
	}

	/**
	 * Copying into a TreeMap gives ascending keys, and the iterator walks that copy, so later
	 * changes to campaigns do not affect it.
	 */
	private Iterator<Integer> sortedCampaignIds() {
		// iterate the campaign ids in ascending order
		final Map<Integer, OcmCampaign> ocmCampaigns = new TreeMap<Integer, OcmCampaign>();
		ocmCampaigns.putAll(campaigns);
		return ocmCampaigns.keySet().iterator();
	}

	/**
	 * Tries matching campaigns from the lowest id. For SHOW, each candidate's countdown is lowered
	 * before validation, in memory only. A valid campaign without a countdown at 1 is returned at
	 * once. One whose countdown has just reached 1 is loaded through displayCampaign and the
	 * search goes on. Invalid campaigns marked NEED_TO_DELETE are removed. Returns null when no id
	 * is returned from the loop.
	 */
	public Integer getValidCampaignId(String event, OcmAction action) {
		reloadCampaigns();
		boolean toCheckCountdown = false;
		ArrayList<Integer> campaignIds = findCampaignIdsByEvent(event);

		for (Integer campaignId : campaignIds) {
			if (action == OcmAction.SHOW){
				//decrement the cdtd and set to true if it reached the '1' point
				toCheckCountdown = this.consumeCountdown(campaignId);
				}
			// toCheckCountdown carries over from the decrement just done, so for PRE_LOAD it stays
			// false.
			if (isCampaignValid(campaignId, action, toCheckCountdown)) {
				Logger.debug("OverlayLog Campaign is valid (id="
						+ campaignId + " evt=" + event + ")");
				if(!toCheckCountdown){
					return campaignId;
				}
				//cdtd is 1 ->show it
				displayCampaign(campaignId);
			} else {
				Logger.debug("OverlayLog Campaign is in-valid (id="
						+ campaignId + " evt=" + event + ")");
				OcmCampaign campaign = campaigns.get(campaignId);
				// Removal writes the map to storage, which also saves any countdown changes made
				// so far in this loop.
				if(campaign != null && campaign.campaignState == OcmCampaign.CampaignState.NEED_TO_DELETE){
					removeCampaign(campaignId.intValue());
				}
			}
		}
		return null;
	}

	/**
	 * Lowers cdtd by one and returns true only when the new value is exactly 1. For example, 2
	 * becomes 1 and returns true, 5 becomes 4 and returns false, and a null cdtd or an unknown id
	 * returns false.
	 */
	private boolean consumeCountdown(Integer campaignId) {
		boolean toCheck = false;
		if(campaignId != null){
			OcmCampaign campaign = campaigns.get(campaignId);
			if(campaign == null){
				return toCheck;
			}
			Integer cdtd = campaign.cdtd;
			//decrement the cdtd and set the need to check cdtd to true if needed
			if ( cdtd != null) {
				campaign.cdtd = cdtd.intValue() - 1;
				if(campaign.cdtd.intValue() == 1){
					toCheck = true;
				}
			}
		}
		return toCheck;
	}

	/**
	 * Reports the drop, removes the id and writes the whole map to storage. An unknown id does
	 * nothing.
	 */
	private void removeCampaign(int campaignId) {
		OcmCampaign campaign = campaigns.get(campaignId);
		if(campaign != null){
			reportDrop(campaign.id);
			campaigns.remove(Integer.valueOf(campaignId));
			OcmCampaigns
				.writeCampaignsToStorage(appContext, campaigns, false);
		}

	}

	/**
	 * Sends an "OCM"/"drop" analytics event whose category is the campaign id.
	 */
	private void reportDrop(int campaignId) {
		Analytics.trackEvent(appContext, "OCM", "drop", String.valueOf(campaignId), 0);
	}

	/**
	 * Builds the notification extras in one of three shapes. A tap event carries the action and
	 * its id as BILLING_INDEX. An ad-error event records itself as the last billing rule and sets
	 * the upgrade flag. Anything else is marked to load for show, with its event id and analytics
	 * index. Every shape also carries the campaign and a "<evt>_tapped" analytics name. After
	 * showing, an "<evt>_raised" event is tracked.
	 */
	protected void raiseNotification(Integer campaignId, String message,
			String title, String ticker) {
		reloadCampaigns();
		OcmCampaign campaign = campaigns.get(campaignId);
		if (campaign == null) {
			Logger.error("Failed to launch notification - no campaign with index: "
					+ campaignId);
		} else {
			String event = campaign.evt;
			int eventId = getEventId(event);

			boolean isAdError = isAdErrorCode(eventId);

			Bundle notificationExtras = new Bundle();
			if (isTapEvent(campaign)) {
				notificationExtras.putBoolean("IS_TAP_EVENT",
						true);
				notificationExtras.putString(
						"PREFORM_APP_ACTION",
						getTapAction(campaign));
				notificationExtras.putInt("BILLING_INDEX",
						campaign.id);
			} else if (isAdError) {
				// remember this campaign as the last billing rule
				setLastBillingRuleId(appContext.getApplicationContext(), campaign.id);
				// Reads from storage, so the campaign's EDA is saved only if the campaign is
				// already stored.
				saveLastBillingRuleEda(appContext.getApplicationContext(), campaign.id);

				notificationExtras.putBoolean(
						"UPGRADE_EXTRA", true);
			} else {
				notificationExtras.putBoolean(
						"LOAD_FOR_SHOW",
						true);
				notificationExtras.putInt(
						"NOTIFICATION_EXTRA_TOP", eventId);
				notificationExtras.putInt(
						"ANALYTICS_INDEX",
						campaign.id);
			}
			notificationExtras.putSerializable(
					"campaign", campaign);
			notificationExtras.putString(
					"DDE_ANALYTICS", event
							+ "_tapped");

			showNotification(campaign, notificationExtras, message, title,
					ticker);

			String raised = event + "_raised";
			String category = String.valueOf(campaign.id);
			Analytics.trackEvent(appContext, "OCM", raised, category, 0);
		}
	}

	/**
	 * Returns the single ovl_evt entry of a tap event, or null with an error log for anything
	 * else.
	 */
	private String getTapAction(OcmCampaign campaign) {
		if (isTapEvent(campaign)) {
			return campaign.ovl_evt[0];
		}
		Logger.error("cannot get ovl_evt for a non tap event");
		return null;

	}

	/**
	 * A tap event targets NOTIFICATION or R_NOTIFICATION and has exactly one ovl_evt entry; more
	 * than one entry does not count.
	 */
	private boolean isTapEvent(OcmCampaign campaign) {
		OcmCampaign.TargetType targetType = campaign.getTarget();
		String[] events = campaign.ovl_evt;
		boolean validTarget = targetType
				.equals(OcmCampaign.TargetType.NOTIFICATION)
				|| targetType.equals(OcmCampaign.TargetType.R_NOTIFICATION);
		boolean validEvents = (events != null) && (events.length == 1);
		return validTarget && validEvents;
	}

	/**
	 * Raises a DDE notification only when the campaign passes validation for
	 * SHOW_DDE_NOTIFICATION, is a DDE campaign and has notification text. It then sends a
	 * NOTIFICATION_RAISED tech entry and, for ad-error events, asks the analytics command to
	 * advance the cycle.
	 */
	private void showDdeNotification(Integer campaignId) {
		if (campaignId != null) {
			reloadCampaigns();
			if (isCampaignValid(campaignId, OcmAction.SHOW_DDE_NOTIFICATION,
					false)) {
				OcmCampaign campaign = campaigns.get(campaignId);
				if (campaign != null && campaign.isDdeEvent) {
					String message = campaign.dden_text;
					String title = campaign.dden_title;
					String ticker = campaign.dden_ticker;
					// A null dden_text suppresses the notification entirely, while a null title or
					// ticker is passed through as null.
					if (message != null) {
						raiseNotification(campaignId, message, title, ticker);
						OverlayCampaignManager.reportCampaignError(appContext,
								campaign, OcmErrorStage.NOTIFICATION,
								OcmErrorCode.NOTIFICATION_RAISED); // send tech
																	// analytics
						if (isAdErrorCode(getEventId(campaign.evt))) {
							Bundle bundle = new Bundle();
							bundle.putInt(
									"ANALYTICS_INDEX",
									campaign.id);

							bundle.putBoolean(
									"ANALYTICS_SHOULD_UPDATE_CYC_PARAMETER",
									true);
							// 27000 and 1 match getId and the analytics case of onCommand. The
							// flag asks that path to advance the cycle through updateCycle.
							EventReporter
									.send(appContext,
											27000,
											1, bundle);
						}
					}
				}
			}
		}
	}

	/**
	 * The id returned here has already had its countdown lowered once by getValidCampaignId, and
	 * showCampaign lowers it again.
	 */
	public void showEvent(String event) {
		Integer campaignId = getValidCampaignId(event, OcmAction.SHOW);
		if (campaignId != null) {
			showCampaign(campaignId, false);
		}
	}

	/**
	 * Lowers the countdown on every call, even when campaignId is null. When the result is 1, the
	 * overlay is loaded into a view through displayCampaign; otherwise it opens OverlayActivity
	 * for OVERLAY targets or shows the AdMob ad for AD_MOB targets. Other target types do nothing.
	 */
	public void showCampaign(Integer campaignId, boolean recheckValidity) {

		boolean countdownDone = consumeCountdown(campaignId);
		if (campaignId != null) {
			if (recheckValidity) {
				reloadCampaigns();
				// With recheckValidity, the countdown result feeds the validation, so a countdown
				// that has just reached 1 passes the cdtd check.
				if (!isCampaignValid(campaignId, OcmAction.SHOW, countdownDone)) {
					return;
				}
			}
			if(countdownDone){
				displayCampaign(campaignId);	
			}else{
				OcmCampaign.TargetType targetType = getTargetType(campaignId);
				if (targetType == OcmCampaign.TargetType.OVERLAY) {
					Intent intent = createOverlayIntent(campaignId);
					if (intent != null) {
						appContext.startActivity(intent);
					}
				}else if (targetType == OcmCampaign.TargetType.AD_MOB) {
					showAdMob();
				}
			}
		}
	}

	/**
	 * Returns null for a null id, an unknown campaign or a missing URI. The scheme-normalised URI
	 * is written back into the campaign before it is added to the intent, so the activity receives
	 * the http form.
	 */
	public Intent createOverlayIntent(Integer campaignId) {
		Intent intent = null;
		if (campaignId != null) {
			OcmCampaign campaign = campaigns.get(campaignId);
			String uri = ensureHttp(getOverlayUri(campaignId));
			if ((campaign != null) && (uri != null)) {
				campaign.overlay_uri = uri;
				intent = new Intent(appContext, OverlayActivity.class);
				intent.putExtra(
						"LOAD_FOR_SHOW",
						true);
				intent.putExtra("campaign", campaign);
				// A context that is not an Activity cannot start an activity without
				// FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP is added in the same case.
				intent.setFlags((appContext instanceof Activity) ? Intent.FLAG_ACTIVITY_NO_ANIMATION
						: (Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		}
		return intent;
	}

	/**
	 * Both AdMob calls hand the main-thread handler to the launcher.
	 */
	public void showAdMob() {
		adLauncher.show(mainHandler);
	}

	public void preloadAdMob(String uri, OcmCampaign campaign) {
		adLauncher.preload(mainHandler, uri, campaign);
	}

	/**
	 * Unlike showEvent, the PRE_LOAD lookup never lowers countdowns.
	 */
	protected void preloadEvent(String event) {
		Integer campaignId = getValidCampaignId(event, OcmAction.PRE_LOAD);
		if (campaignId != null) {
			preloadCampaign(campaignId, false);
		}
	}

	/**
	 * Preloads OVERLAY targets into a fresh OverlayWebView and AD_MOB targets through the AdMob
	 * launcher. Nothing happens without a URI or with an UNDEFINED target. recheckValidity reloads
	 * and revalidates first, without countdown handling.
	 */
	protected void preloadCampaign(Integer campaignId, boolean recheckValidity) {
		if (campaignId != null) {
			if (recheckValidity) {
				reloadCampaigns();
				if (!isCampaignValid(campaignId, OcmAction.PRE_LOAD, false)) {
					return;
				}
			}
			OcmCampaign campaign = campaigns.get(campaignId);
			if (campaign != null) {
				String uri = getOverlayUri(campaignId);
				OcmCampaign.TargetType targetType = getTargetType(campaignId);
				if ((uri != null)
						&& (targetType != OcmCampaign.TargetType.UNDEFINED)) {
					if (OcmCampaign.TargetType.OVERLAY.equals(targetType)) {
						campaign.overlay_uri = ensureHttp(uri);
						// Each preload replaces overlayView, so only the latest preloaded overlay
						// stays referenced here.
						overlayView = new OverlayWebView(appContext);

						OverlayCallback callback = null;
						// Only DDE campaigns get a DdeCallback; other campaigns load with a null
						// callback.
						if (isDdeCampaign(campaignId)) {
							callback = createCallback(campaignId);
						}

						overlayView.load(campaign, false,
								callback);
					} else if (OcmCampaign.TargetType.AD_MOB
							.equals(targetType)) {
						preloadAdMob(uri, campaign);
					}
				}

			}
		}
	}

	/**
	 * Returns null for a null id or an unknown campaign.
	 */
	private String getOverlayUri(Integer campaignId) {
		String result = null;
		if (campaignId != null) {
			OcmCampaign campaign = campaigns.get(campaignId);
			if (campaign != null) {
				result = campaign.overlay_uri;
			}
		}
		return result;
	}

	/**
	 * UNDEFINED stands for "no campaign", which preloadCampaign and displayCampaign use to skip
	 * work.
	 */
	public OcmCampaign.TargetType getTargetType(Integer campaignId) {
		OcmCampaign.TargetType result = OcmCampaign.TargetType.UNDEFINED;
		if (campaignId != null) {
			OcmCampaign campaign = campaigns.get(campaignId);
			if (campaign != null) {
				result = campaign.getTarget();
			}
		}
		return result;
	}

	/**
	 * Takes the same steps as preloadCampaign without any validity check, so callers must validate
	 * first. For AD_MOB it only preloads the ad.
	 */
	private void displayCampaign(Integer campaignId) {
		if (campaignId != null) {
			String uri = getOverlayUri(campaignId);
			OcmCampaign.TargetType targetType = getTargetType(campaignId);
			OcmCampaign campaign = campaigns.get(campaignId);

			if ((campaign != null) && (uri != null)
					&& (targetType != OcmCampaign.TargetType.UNDEFINED)) {
				if (targetType == OcmCampaign.TargetType.OVERLAY) {
					campaign.overlay_uri = ensureHttp(uri);
					overlayView = new OverlayWebView(appContext);

					OverlayCallback callback = null;
					if (isDdeCampaign(campaignId)) {
						callback = createCallback(campaignId);
					}

					overlayView.load(campaign, false, callback);
				} else if (targetType == OcmCampaign.TargetType.AD_MOB) {
					preloadAdMob(uri, campaign);
				}
			}
		}
	}

	private boolean isDdeCampaign(Integer campaignId) {
		boolean isDde = false;
		if ((campaignId != null) && (campaigns != null)) {
			OcmCampaign campaign = campaigns.get(campaignId);
			if (campaign != null) {
				isDde = campaign.isDdeEvent;
			}
		}
		return isDde;
	}

	/**
	 * The callback keeps the manager and the campaign id.
	 */
	private OverlayCallback createCallback(Integer campaignId) {
		return new DdeCallback(this, campaignId);
	}

	/**
	 * Builds the category as "<id>_success" or "<id>_fail", for example "12_fail", and tracks it
	 * as an "OCM"/"pre-load" event.
	 */
	private void reportPreLoad(int campaignId, boolean succ) {
		String category = String.valueOf(campaignId);
		category += (succ) ? "_success"
				: "_fail";
		Analytics.trackEvent(appContext, "OCM",
				"pre-load", category, 0);
	}

	/**
	 * Advances a cycling campaign after it has been shown: the iteration count drops by one,
	 * lastAppearence is set to now, and the campaign is then removed if marked NEED_TO_DELETE or
	 * else the whole map is written to storage.
	 */
	private void updateCycle(Integer campaignId) {
		OcmCampaign campaign = campaigns.get(campaignId);
		if (campaign != null){
			
			String cycleStr = campaign.cyc;
			if (cycleStr != null) {
				String c = cycleStr.substring(0, 2);
				String a = cycleStr.substring(2, 4);
				String d = cycleStr.substring(4, 6);
				int c_iteration = Integer.valueOf(c);
			
			
				// A count of 0 or below is left unchanged; only positive counts are consumed.
				if(c_iteration > 0){
					c_iteration--;
					// A count that reaches 0 is pushed to -1, which the cycling check in
					// isCampaignValid treats as finished. For example, "010510" becomes "-10510".
					if(c_iteration == 0){
						c_iteration--;
					}
					String newCyc = String.valueOf(c_iteration) + a + d;
					// Single-digit positive counts get a leading zero to keep the six-character
					// layout. For example, "030510" becomes "020510", while "120510" becomes
					// "110510" with no padding.
					if(c_iteration < 10 && c_iteration > 0){
						newCyc = "0" + newCyc;
					}
					campaign.cyc = newCyc;
				}
			}
			
			campaign.lastAppearence = OcmCampaign.getCurrentTimeInMillis();
			
			if(campaign.campaignState == OcmCampaign.CampaignState.NEED_TO_DELETE){
				removeCampaign(campaignId.intValue());
			}else{
				//in case no deletion happened - save and writeCampaignsToStorage the campaigns to get the updated view 
				OcmCampaigns.writeCampaignsToStorage(appContext, campaigns,
						false);
			}
		}
	}

	private String ensureHttp(String uri) {
		return ((uri != null) && !uri.startsWith("http://") && !uri
				.startsWith("https://")) ? ("http://" + uri) : uri;
	}

	/**
	 * return time stamp of the dden time (schedule time)
	 * 
	 * @param campaignId
	 * @return time or -1;
	 */
	private long getDdenTime(Integer campaignId) {
		long time = -1;
		if (campaigns != null) {
			OcmCampaign campaign = campaigns.get(campaignId);
			if (campaign != null) {
				time = campaign.dden_time;
			}
		}

		return time;
	}

	/**
	 * extract the param of an url with structure +{parem_name}=
	 * 
	 * @param options
	 * @return the extracted value
	 */
	protected String extractUrlParam(String options) {

		// Takes the second '+'-separated piece, URL-decodes it and returns the text after its
		// first '='. For example, "open+id=com.app" gives "id=com.app" and then "com.app".
		// Decoding happens before the '=' split, so an encoded %3D also counts as a separator.
		// Input with too few pieces throws ArrayIndexOutOfBoundsException.
		String[] split = options.split(Pattern.quote("+"));
		String param = split[1];
		try {
			param = URLDecoder.decode(param, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Logger.logException(e);
		}
		split = param.split(Pattern.quote("="));
		return split[1];
	}

	/**
	 * Treats any package found by the package manager as installed; only NameNotFoundException
	 * yields false.
	 */
	protected boolean isPackageInstalled(String packagename) {
		PackageManager pm = appContext.getPackageManager();

		try {
			pm.getPackageInfo(packagename,
					PackageManager.GET_META_DATA);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Applies '&'-separated analytics tokens to the shared analyticsArray. The tokens come from
	 * ANALYTICS_VALUE or, when that is absent, from the campaign's analytics string. Only the
	 * in-memory map is changed here; onAnalytics writes it to storage.
	 */
	private void applyAnalytics(Bundle bundle) {
		// Bundle.getInt returns 0 when the key is missing, so campaign 0 is looked up in that
		// case.
		Integer campaignId = bundle
				.getInt("ANALYTICS_INDEX");
		String analytics = bundle.getString("ANALYTICS_VALUE");
		if(analytics == null){
			OcmCampaign campaign = campaigns.get(campaignId);
			if (campaign != null) {
				analytics = campaign.analytics;
			}
		}

		if (analytics != null) {
			// String.replace removes every "IMPR=" in the string, not only the leading one.
			if (analytics.startsWith("IMPR=")) {
				analytics = analytics.replace("IMPR=", "");
			}
			// Tokens are separated by '&'. A "+key+value" token with no '+' throws
			// ArrayIndexOutOfBoundsException and ends the loop. Earlier tokens stay applied in
			// memory, and onCommand logs the exception.
			String[] split = analytics.split(Pattern.quote("&"));
			boolean toUpdateAvg = false;
			for (String string : split) {
				// AVG-ATIND-key+value adds to a numeric stored value, otherwise replaces it. For
				// example, a stored "4" with token AVG-ATIND-k+3 becomes "7", and a stored "abc"
				// becomes "3".
				if (string.startsWith("AVG-ATIND-")) {
					String key = string.substring(
							"AVG-ATIND-".length(),
							string.length());
					String[] keySplit = key.split(Pattern.quote("+"));
					String existing_string = campaigns.analyticsArray
							.get(keySplit[0]);
					if (TextUtils.isEmpty(existing_string)) {
						// no existing string - put the new one
						campaigns.analyticsArray.put(
								keySplit[0],
								keySplit[1]);
					} else {
						// A non-numeric new value also lands in the catch block and simply
						// replaces the stored value.
						try {
							// first try to convert old string to int and add
							// two values
							Long existing_number = Long
									.valueOf(existing_string)
									+ Long.valueOf(keySplit[1]);
							// then put back in map back as string
							campaigns.analyticsArray.put(
									keySplit[0],
									String.valueOf(existing_number));
						} catch (NumberFormatException ex) {
							// on number format exception - means this is
							// non-numerical values (for example - a string)
							// put the new one anyway
							campaigns.analyticsArray.put(
									keySplit[0],
									keySplit[1]);
						}
					}
				} else if (string
						.startsWith("AVG-RFIND-")) { // RFIND - remove the key from map
					String key = string
							.substring(
									"AVG-RFIND-"
											.length(), string.length());
					// AVG-RFIND-key removes the key; removing a key that is absent changes
					// nothing.
					campaigns.analyticsArray.remove(key);
				} else if (string
						.startsWith("AVG-INCIND-")) {
					String key = string
							.substring(
									"AVG-INCIND-"
											.length(), string.length());

					// AVG-INCIND-key counts occurrences. For example, missing becomes "1", "4"
					// becomes "5", and a non-numeric value resets to "1".
					String existing_string = campaigns.analyticsArray.get(key);
					if (TextUtils.isEmpty(existing_string)) {
						// no existing string - put 1 as the new value
						campaigns.analyticsArray.put(key, "1");
					} else {
						try {
							// first try to convert old string to int and
							// increment the value by one
							Long existing_number = Long
									.valueOf(existing_string) + 1;
							// then put back in map back as string
							campaigns.analyticsArray.put(key,
									String.valueOf(existing_number));
						} catch (NumberFormatException ex) {
							// on number format exception - means this is
							// non-numerical values (for example - a string)
							// set the existing string to 1 - i.e - number of
							// times saw
							campaigns.analyticsArray.put(key, "1");
						}
					}
				} else if (string
						.startsWith("BPS")) { // BPS+{value}
					// The key is everything before the first '+', so "BPS+v" is stored under
					// "BPS". The VDP branch works the same way.
					String[] keySplit = string.split(Pattern.quote("+"));
					campaigns.analyticsArray.put(keySplit[0],
							keySplit[1]);
				} else if (string
						.startsWith("VDP")) { // VDP+{value}
					String[] keySplit = string.split(Pattern.quote("+"));
					campaigns.analyticsArray.put(keySplit[0],
							keySplit[1]);
				} else if (string.equals("AVG-STUPD")) { // STUPD
					// Only a token exactly equal to "AVG-STUPD" sets the flag; it may appear
					// anywhere in the list.
					toUpdateAvg = true;
				}

			}
			// The 5000/5002 report is sent once after all tokens are applied, however many
			// AVG-STUPD tokens were present.
			if (toUpdateAvg) {
				EventReporter
						.send(appContext,
								5000,
								5002, null);
			}
		}
	}

	/**
	 * Renders bits 31 down to 0 as a 32-character string, so any higher bits are left out. For
	 * example, bits 0 and 3 give 28 zeros followed by "1001". A null set gives an empty string.
	 */
	private String bitSetToString(BitSet bitSet) {
		StringBuilder str = new StringBuilder();
		if (bitSet != null) {
			for (int i = 31; i >= 0; i--) {
				boolean b = bitSet.get(i);
				String bit = b ? "1" : "0";
				str.append(bit);
			}
		}
		return str.toString();
	}

	/**
	 * Takes the text between the first and second '=' and URL-decodes it, so any '=' inside the
	 * target URL must be percent-encoded. The decoded URI is opened with ACTION_VIEW in a new
	 * task.
	 */
	protected void openUrl(String options) {
		String[] split = options.split(Pattern.quote("="));
		try {
			String uriStr = URLDecoder.decode(split[1],
					"UTF-8");

			Intent viewIntent = new Intent("android.intent.action.VIEW",
					Uri.parse(uriStr));
			viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(viewIntent);
		} catch (UnsupportedEncodingException e) {
		}
	}

	/**
	 * Builds a market: details URI from extractUrlParam. Returns false only when no activity can
	 * handle it; other failures propagate to the caller.
	 */
	protected boolean openMarket(String options) {
		boolean starActivitySucceded = true;
		String uriStr = "market://details?id=" + extractUrlParam(options);
		Intent viewIntent = new Intent("android.intent.action.VIEW");
		viewIntent.setData(Uri.parse(uriStr));
		viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			appContext.startActivity(viewIntent);
		} catch (ActivityNotFoundException ex) {
			starActivitySucceded = false;
		}
		return starActivitySucceded;
	}

	//
	// Feature interface methods
	//

	@Override
	public int getId() {
		// 27000 is the feature id that sendCampaignError and showDdeNotification address through
		// EventReporter.
		return 27000;
	}

	@Override
	public void onScheduledEvent(Bundle bundle) {
	}

	/**
	 * Dispatches on "__SAC2", which defaults to -1 and then falls into the default branch. Any
	 * exception thrown by a handler is logged here rather than passed on.
	 */
	@Override
	public void onCommand(Bundle command) {
		if (command != null) {
			try {
				switch (command
						.getInt("__SAC2", -1)) {
				case 0: // overlay load
					onOverlayLoad(command);
					break;
				case 1: // analytics
					onAnalytics(command);
					break;
				// Validates with a null action, which toErrorStage maps to UNDEFINED, so
				// sendCampaignError drops every report on this path. Removal needs both a failed
				// validation and NEED_TO_DELETE on the campaign carried in the bundle.
				case 2:
					// delete if need to delete
					OcmCampaign campaign = (OcmCampaign) command.getSerializable("campaign");
					if (campaign != null) {
						if (((campaigns != null) && (campaigns.get(campaign.id) != null))) {
							boolean campaignValidation = isCampaignValid(campaign.id, null, false);
							if (!campaignValidation
									&& campaign.campaignState == OcmCampaign.CampaignState.NEED_TO_DELETE) {
								removeCampaign(campaign.id);
							}
						}
					}
					break;
				// A tap is first reported as NOTIFICATION_TAPPED and then handed to launchAction
				// through onPerformAppAction.
				case 3: // tap event
					onTapEvent(command);
					onPerformAppAction(command);
					break;
				case 4: // dde pre-load
					onDdePreLoad(command);
					break;
				case 5: // upgrade process
					onUpgradeProcess(command);
					break;
				case 6: // tech error
					onTechError(command);
					break;
				case 7: // bad apk
					onBadApk(command);
					break;
				case 8: // hcyc repeat
					onHcycRepeat(command);
					break;
				case 9: // ecyc repeat
					onEcycRepeat(command);
					break;
				default:
					Logger.trace();
					break;
				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
	}

	/**
	 * Reports only when the bundle flags a tap event and carries a campaign.
	 */
	private void onTapEvent(Bundle command) {
		boolean tapEvent = command.getBoolean("IS_TAP_EVENT",
				false);
		if (tapEvent && command.containsKey("campaign")) {
			OcmCampaign campaign = (OcmCampaign) command.getSerializable("campaign");
			// send tech analytics
			OverlayCampaignManager.reportCampaignError(appContext, campaign,
					OcmErrorStage.NOTIFICATION, OcmErrorCode.NOTIFICATION_TAPPED);
		}
	}

	/**
	 * Source 1 schedules the follow-up alarm an hour later, and source 2 records the upgrade
	 * analytics; any other value is ignored.
	 */
	private void onUpgradeProcess(Bundle command) {
		int extra = command
				.getInt("REPORT_UPGRADE_PROCESS_SOURCE");
		switch (extra) {
		case 1:
			scheduleBuyProcessAlarm();
			break;
		case 2:
			reportUpgradeAnalytics(command);
			break;
		default:
			break;
		}
	}

	/**
	 * Action 10 schedules the follow-up alarm and 20 records the analytics; other values are
	 * ignored.
	 */
	private void onBadApk(Bundle command) {
		int extra = command
				.getInt("report_bad_apk_detected_action");
		switch (extra) {
		case 10:
			scheduleBadApkAlarm();
			break;
		case 20:
			reportBadApkAnalytics(command);
			break;
		default:
			break;
		}
	}

	/**
	 * Skipped for PRO licenses. Otherwise it formats the stored timestamp as yyyyMMddHHmm and runs
	 * "BPS+<time>&AVG-STUPD" through onAnalytics, which stores the time under "BPS", sends the
	 * status update and, like every onAnalytics call, restarts the global inactive-days wait.
	 */
	@SuppressLint("SimpleDateFormat")
	private void reportUpgradeAnalytics(Bundle command) {
		LicenseInfo info = LicenseManager.getLicenseInfo();
		if (LicenseType.PRO != info.licenseType) {
			long timeStamp = command
					.getLong("REPORT_UPGRADE_PROCESS_TIME_STAMP");
			Date time = new Date(timeStamp);
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyyMMddHHmm");
			String formatedTime = formatter.format(time);
			String analytics = "BPS" + "+" + formatedTime + "&" + "AVG-STUPD";
			Bundle bundle = new Bundle();
			bundle.putString("ANALYTICS_VALUE", analytics);
			onAnalytics(bundle);
		}

	}

	/**
	 * Takes the same steps as reportUpgradeAnalytics, storing the time under "VDP".
	 */
	@SuppressLint("SimpleDateFormat")
	private void reportBadApkAnalytics(Bundle command) {
		LicenseInfo info = LicenseManager.getLicenseInfo();
		if (LicenseType.PRO != info.licenseType) {
			long timeStamp = command
					.getLong("report_bad_apk_detected_time_stamp");
			Date time = new Date(timeStamp);
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyyMMddHHmm");
			String formatedTime = formatter.format(time);
			String analytics = "VDP" + "+" + formatedTime + "&" + "AVG-STUPD";
			Bundle bundle = new Bundle();
			bundle.putString("ANALYTICS_VALUE", analytics);
			onAnalytics(bundle);
		}

	}

	/**
	 * Schedules a BUY_PROCESS_STOPPED_ALARM one hour from now, carrying the scheduling time as its
	 * timestamp. Request code 11111 with FLAG_UPDATE_CURRENT plus the cancel below keeps one
	 * pending alarm, so each call pushes it back.
	 */
	private void scheduleBuyProcessAlarm() {
		Calendar calendar = Calendar.getInstance();
		AlarmScheduler alarmScheduler = new AlarmScheduler(
				(AlarmManager) appContext
						.getSystemService(Context.ALARM_SERVICE));
		Intent intent = new Intent(appContext, OcmAlarmReceiver.class);
		intent.putExtra("ALARM_TYPE",
				OcmAction.BUY_PROCESS_STOPPED_ALARM.name());

		intent.putExtra(
				"REPORT_UPGRADE_PROCESS_TIME_STAMP",
				OcmCampaign.getCurrentTimeInMillis());

		PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext,
				11111, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		calendar.setTimeInMillis(OcmCampaign.getCurrentTimeInMillis()
				+ 3600000L);
		alarmScheduler.cancel(pendingIntent);
		alarmScheduler.schedule(0, calendar.getTimeInMillis(),
				pendingIntent);

	}

	/**
	 * Same as scheduleBuyProcessAlarm, using request code 22222 and the bad-APK alarm type and
	 * timestamp key.
	 */
	private void scheduleBadApkAlarm() {
		Calendar calendar = Calendar.getInstance();
		AlarmScheduler alarmScheduler = new AlarmScheduler(
				(AlarmManager) appContext
						.getSystemService(Context.ALARM_SERVICE));
		Intent intent = new Intent(appContext, OcmAlarmReceiver.class);
		intent.putExtra("ALARM_TYPE",
				OcmAction.BAD_APK_DETECTED_ALARM.name());

		intent.putExtra(
				"report_bad_apk_detected_time_stamp",
				OcmCampaign.getCurrentTimeInMillis());

		PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext,
				22222, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		calendar.setTimeInMillis(OcmCampaign.getCurrentTimeInMillis()
				+ 3600000L);
		alarmScheduler.cancel(pendingIntent);
		alarmScheduler.schedule(0, calendar.getTimeInMillis(),
				pendingIntent);

	}

	/**
	 * computes a random time between now (but no earlier than a day before the
	 * schedule time) and 10 minutes before schedule time
	 * 
	 * @return the computed time, or null if there is no such time left
	 */
	private Long computeAlarmTime(long scheduleTime) {
		// with the start time of yesterday:
		long nowOrYesterday = OcmCampaign.getCurrentTimeInMillis();
		// Picks a random time in the window from max(now, schedule minus 24 hours) up to schedule
		// minus 10 minutes. For example, with a schedule at 20:00 and now at 09:00 the window is
		// 09:00 to 19:50; at 19:55 the result is null.
		long scheduleToday = scheduleTime
				- 600000L;

		// A schedule more than a day away moves the window start to exactly 24 hours before it.
		if (nowOrYesterday < (scheduleTime - 86400000L)) {
			nowOrYesterday = (scheduleTime - 86400000L);
		}

		// so now/yesterday is earlier than 'scheduleToday'
		if (nowOrYesterday < scheduleToday) {
			// The window is at most 85,800,000 ms long, so the int cast for nextInt cannot
			// overflow.
			Random r = new Random();
			return nowOrYesterday
					+ r.nextInt((int) (scheduleToday - nowOrYesterday));
		} else {
			return null;
		}
	}

	/**
	 * BILLING_INDEX defaults to 0 when missing. The map is reloaded only when nothing is loaded
	 * yet, and launchAction receives -1 when the id is not in the map.
	 */
	private void onPerformAppAction(Bundle command) {
		String action = command.getString("PREFORM_APP_ACTION");
		int ruleId = command
				.getInt("BILLING_INDEX");
		if(campaigns == null){
			reloadCampaigns();
		}
		OcmCampaign campaign = campaigns.get(ruleId);
		launchAction(action, (campaign != null) ? campaign.id : -1);
	}

	/**
	 * Optionally advances the campaign's cycle, applies the analytics tokens, stamps the global
	 * inactive-days timestamp with the current time and writes the whole map to storage, so all of
	 * these changes are saved together.
	 */
	private void onAnalytics(Bundle command) {
		Integer campaignId = command
				.getInt("ANALYTICS_INDEX");
		boolean updateCyclesInc = command
				.getBoolean("ANALYTICS_SHOULD_UPDATE_CYC_PARAMETER");
		reloadCampaigns();
		if(updateCyclesInc){
			// A campaign without cyc has no cycle to advance; a set cyc needs at least six characters.
			updateCycle(campaignId);

		}
		// With no ANALYTICS_VALUE and no matching campaign, nothing is applied, but the timestamp
		// below is still updated and written.
		applyAnalytics(command);
		
		
		// save the last timestamp to take in account GEN_TM_BTW_OVRLYS
		campaigns.globalInactiveDayLastSavedTimestamp = OcmCampaign.getCurrentTimeInMillis();
		
			
		OcmCampaigns.writeCampaignsToStorage(appContext, campaigns, false);

	}

	/**
	 * Records a tech error as one bit in a per-key BitSet and saves it as hex in analyticsArray.
	 * Nothing is recorded without a code index of 0 or more and a defined stage.
	 */
	private void onTechError(Bundle command) {
		reloadCampaigns();
		int campaignId = command.getInt("CAMPAIGN_ID",-1);
		OcmCampaign campaign = (OcmCampaign) command.getSerializable("campaign");
		String analyticsOptions = command.getString("ANALYTICS_TECH_CATEGORY");

		int errorStage = command.getInt("ANALYTICS_TECH_ERROR_STAGE", OcmErrorStage.UNDEFINED.getValue());
		int errroCodeIdx = command.getInt("ANALYTICS_TECH_ERROR_CODE_INDEX", -1);
		if (errroCodeIdx >= 0 && errorStage != OcmErrorStage.UNDEFINED.getValue()) {
			// Entries without a campaign, and parsing-stage entries, are always recorded. Others
			// are recorded only when the campaign's analytics string contains "AVG-TECH-" followed
			// by the category.
			boolean ingnoreParsingErrors = ((campaign == null) || (errorStage == OcmErrorStage.PARSING.getValue()));
			if (ingnoreParsingErrors || (analyticsOptions != null && 
					campaign.analytics != null && campaign.analytics.contains("AVG-TECH-" + analyticsOptions))) {
				// The key is the category, a four-digit id and the stage. The id is campaignId
				// when it is 0 or more or the campaign is null, otherwise the campaign's own id.
				// For example, category "AB", id 12 and stage 2 give "AB00122".
				String errorKey = analyticsOptions +
						String.format("%04d", (campaign == null || campaignId >= 0) ? campaignId : campaign.id) +
								errorStage;
				
				BitSet bitset = campaigns.analyticsTechErrorsMap
						.get(errorKey);
				if(bitset == null){
					bitset = new BitSet();
				}
				// Bits build up across calls under the same key, so one key can hold several error
				// codes.
				bitset.set(errroCodeIdx);
				campaigns.analyticsTechErrorsMap.put(errorKey, bitset);
				String recodeStr = bitSetToString(bitset);
				// The 32-bit string is converted to hex and left-padded with zeros to eight
				// digits. For example, bits 0 and 3 give "00000009".
				String inHex = String.format(
						"%8s",
						Long.toHexString(Long.parseLong(recodeStr, 2)))
						.replace(' ', '0');
				campaigns.analyticsArray.put(errorKey, inHex);
				OcmCampaigns.writeCampaignsToStorage(appContext, campaigns,
						false);
			}
		}

	}

	/**
	 * PRE_LOAD and SHOW are posted to the main thread with the campaign id and event name from the
	 * bundle. SHOW_DDE_NOTIFICATION runs inline, and only for an id of 0 or more.
	 */
	protected void onOverlayLoad(Bundle extras) {
		if(killSwitch){
			return;
		}
		String loadFor = extras
				.getString("OVERLAY_LOAD_TYPE");

		if (!TextUtils.isEmpty(loadFor)) {
			// An unknown action name throws IllegalArgumentException, which onCommand logs.
			OcmAction action = OcmAction.valueOf(loadFor);
			int event = extras.getInt("EVENT", -1);
			String evt = getEventName(event);
			int ddeCampaignId = extras.getInt("CAMPAIGN_ID", -1);
			switch (action) {
			case PRE_LOAD:
				mainHandler.post(new PreLoadTask(this, ddeCampaignId, evt));
				break;
			case SHOW:
				mainHandler.post(new ShowTask(this, ddeCampaignId, evt));
				break;
			case SHOW_DDE_NOTIFICATION: // DDE
				if(ddeCampaignId > -1){
					showDdeNotification(ddeCampaignId);
				}
				break;
			default:
				Logger.trace();
				break;
			}
		}
	}

	/**
	 * Concatenates the decimal forms of the two numbers. For example, campaign 12 and action 3
	 * give 123.
	 */
	public int combineIds(int camapignId, int actionId) {
		return Integer.valueOf(String.valueOf(camapignId) + actionId);
	}

	/**
	 * Missing extras read as 0. When the map or the campaign is absent, scheduleDde receives null
	 * and does nothing.
	 */
	private void onDdePreLoad(Bundle intent) {
		int campaignId = intent.getInt("CAMPAIGN_ID");
		int preLoadId = intent.getInt("DDE_PRE_LOAD_ID");
		int showId = intent.getInt("DDE_SHOW_ID");
		long ddeTime = intent.getLong("DDE_DATE");
		reloadCampaigns();
		OcmCampaign campaign = campaigns != null ? campaigns.get(campaignId)
				: null;
		scheduleDde(campaign, preLoadId, showId, ddeTime);

	}

	/**
	 * Sets up a pre-load alarm and a show alarm for one DDE time. A time that passed less than a
	 * day ago moves forward one day when rsr is "true". For example, 08:00 seen at 09:00 becomes
	 * 08:00 the next day.
	 */
	private void scheduleDde(OcmCampaign campaign, int preLoadId, int showId,
			long time) {
		if (campaign != null) {
			long currentTime = System.currentTimeMillis();

			// A time older than a day is never moved. The pre-load then gets no alarm, and the
			// show alarm is only cancelled.
			if (time <= currentTime
					&& (currentTime - time) < 86400000L) {
				if (!TextUtils.isEmpty(campaign.rsr)
						&& campaign.rsr.equals("true")) {
					// move time to next day
					time += 86400000L;
				}
			}

			// The pre-load and show alarms use separate request codes, so they do not replace each
			// other.
			scheduleOverlayAlarm(appContext, campaign.id, preLoadId, time);
			scheduleShowAlarm(campaign.id, showId, time);
		}
	}

	/**
	 * Sends a PRE_LOAD broadcast at the random time chosen by computeAlarmTime. The cancel runs
	 * only when a new time exists, so when no time is left, an earlier alarm with the same request
	 * code stays pending.
	 */
	private void scheduleOverlayAlarm(Context context, int campaignId,
			int pendingIntentId, long time) {
		AlarmManager manager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		AlarmScheduler scheduler = new AlarmScheduler(manager);
		Calendar c = Calendar.getInstance();

		Intent alarmIntent = new Intent(context, OcmAlarmReceiver.class);
		alarmIntent.setAction("com.ixvozo.action.ocm_alarm");
		alarmIntent.putExtra("CAMPAIGN_ID", campaignId);
		alarmIntent.putExtra("ALARM_TYPE",
				OcmAction.PRE_LOAD.name());

		// FLAG_UPDATE_CURRENT reuses the PendingIntent for this request code and replaces its
		// extras.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				pendingIntentId, alarmIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Long alarmTime = computeAlarmTime(time);
		if (alarmTime != null) {
			scheduler.cancel(pendingIntent);
			c.setTimeInMillis(alarmTime);
			scheduler.schedule(0, c.getTimeInMillis(),
					pendingIntent);
		}

	}

	/**
	 * Always cancels the existing show alarm for this request code, and sets a new one only when
	 * the time is still in the future.
	 */
	private void scheduleShowAlarm(int campaignId, int pendingIntentId,
			long time) {
		Calendar c = Calendar.getInstance();
		AlarmScheduler scheduler = new AlarmScheduler((AlarmManager) appContext
				.getSystemService(Context.ALARM_SERVICE));

		Intent alarmIntent = new Intent(appContext, OcmAlarmReceiver.class);
		alarmIntent.setAction("com.ixvozo.action.ocm_alarm");
		alarmIntent.putExtra("CAMPAIGN_ID", campaignId);
		alarmIntent.putExtra("ALARM_TYPE", OcmAction.SHOW.name());

		PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext,
				pendingIntentId, alarmIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		c.setTimeInMillis(time);

		scheduler.cancel(pendingIntent);
		if (OcmCampaign.getCurrentTimeInMillis() < time) {
			scheduler.schedule(0, c.getTimeInMillis(), pendingIntent);
		}

	}

	/**
	 * Saves the in-memory map, then unregisters the same listener instance that the constructor
	 * registered.
	 */
	@Override
	public void onDestroy() {
		OcmCampaigns.writeCampaignsToStorage(appContext, campaigns, false);
		appContext.getSharedPreferences("OCM_CAMPAIGN", Context.MODE_PRIVATE)
				.unregisterOnSharedPreferenceChangeListener(prefsListener);
	}

	/**
	 * Only a false newState triggers processing, and it runs without the initial-load billing
	 * step, so this path only reschedules DDE alarms.
	 */
	@Override
	public void onStart(boolean newState) {
		if (!newState) {
			processCampaigns(false);
		}
	}

	//
	// LicenseChangeListener methods
	//

	@Override
	public void onLicenseChanged(LicenseInfo info, boolean defaultLicense) {
	}

	@Override
	public void onLicenseChecked(LicenseInfo oldInfo) {

	}

	//
	// register / unregister methods
	//

	@Override
	public void registerTasks(List<Class<? extends Task>> adClasses) {

	}

	//
	// abstract methods
	//

	/**
	 * 
	 * @param campaignId
	 * @param action
	 * @return true when campaign is valid to preform the wanted {@code action}
	 *         , false otherwise;
	 * @note action might be null for delete action only!
	 */
	protected abstract boolean checkCampaign(Integer campaignId,
			OcmAction action);

	/**
	 * Maps a campaign's evt string to the numeric id that isAdErrorCode and the notification
	 * extras use.
	 */
	protected abstract int getEventId(String evt);

	/**
	 * Maps the "EVENT" integer from an overlay-load command to the evt string that campaigns are
	 * matched against.
	 */
	protected abstract String getEventName(int event);

	/**
	 * Receives the extras built in raiseNotification, including the serialized campaign.
	 */
	protected abstract void showNotification(OcmCampaign campaign,
			Bundle bundle, String message, String title, String ticker);

	protected abstract void onUnknownAction();

	/**
	 * ruleIndex is the campaign id, or -1 when onPerformAppAction cannot find the campaign.
	 */
	public abstract void launchAction(String action, Integer ruleIndex);

	/**
	 * Event ids 110, 111 and 112 count as ad-error events; they decide billing-rule recording and
	 * the cycle update after a DDE notification.
	 */
	protected boolean isAdErrorCode(int eventId) {
		return eventId == 110
				|| eventId == 111
				|| eventId == 112;
	}

	/**
	 * sends a tech error analytic for the given campaign (-1 as id if the
	 * campaign is null)
	 * 
	 * @param context
	 * @param campaign
	 * @param errorStage
	 * @param errorCode
	 */
	public static void reportCampaignError(Context context,
			OcmCampaign campaign, OcmErrorStage errorStage,
			OcmErrorCode errorCode) {
		// A null campaign is reported with rule index -1.
		int ruleIndex = -1;
		ruleIndex = campaign != null ? campaign.id : ruleIndex;

		sendCampaignError(context, ruleIndex, campaign, errorStage, errorCode);
	}
	
	/**
	 * sends an error analytic
	 * @param context
	 * @param ruleIndex
	 * @param campaign
	 * @param errorStage
	 * @param errorCode
	 */
	public static void sendCampaignError(Context context, int ruleIndex, OcmCampaign campaign, OcmErrorStage errorStage,
			OcmErrorCode errorCode) {
		// A null code or an UNDEFINED stage is dropped silently. toErrorStage returns UNDEFINED
		// for a null action and for actions other than PRE_LOAD, SHOW and SHOW_DDE_NOTIFICATION.
		if (errorCode == null || errorStage == OcmErrorStage.UNDEFINED) {
			return;
		}
		Bundle extras = new Bundle();
		extras.putInt("CAMPAIGN_ID",
				ruleIndex);
		extras.putSerializable("campaign", campaign);
		extras.putString("ANALYTICS_TECH_CATEGORY",
				errorCode.getCategory());
		extras.putInt("ANALYTICS_TECH_ERROR_STAGE",
				errorStage.getValue());
		extras.putInt("ANALYTICS_TECH_ERROR_CODE_INDEX",
				errorCode.getIndex());

		// 27000 matches getId and 6 matches the tech error case of onCommand.
		EventReporter.send(context, 27000,
				6,
				extras);
	}

	/**
	 * PRE_LOAD maps to the PRELOAD stage, SHOW and SHOW_DDE_NOTIFICATION map to DISPLAY, and
	 * everything else, including null, maps to UNDEFINED.
	 */
	public static OcmErrorStage toErrorStage(OcmAction action) {

		if (action != null) {
			switch (action) {
			case PRE_LOAD:
				return OcmErrorStage.PRELOAD;
			case SHOW:
			case SHOW_DDE_NOTIFICATION:
				return OcmErrorStage.DISPLAY;
			default:
				break;
			}
		}
		return OcmErrorStage.UNDEFINED;
	}

	/**
	 * repeat Hcyc rule - consumes a hcyc_cc and extends the dde_time by
	 * hcyc_aa hours<br>
	 * 
	 * @note do nothing if campaign is invalid or campaigns cannot be loaded
	 * @param b
	 */
	private void onHcycRepeat(Bundle b) {
		// Uses the map as currently loaded without reloading it, so a null map or an unknown id
		// does nothing.
		if (b == null || b.isEmpty()) {
			return;
		}
		int ddeCampaignId = b.getInt("CAMPAIGN_ID", -1);
		if (ddeCampaignId >= 0) {
			OcmCampaign c = null;
			if (campaigns != null) {
				c = campaigns.get(ddeCampaignId);
			}
			// Both the remaining count and the hour step must be positive. For example, hcyc_cc 3
			// and hcyc_aa 6 leave 2 repeats and move dden_time six hours later.
			if (c != null && c.hcyc_cc != null && c.hcyc_cc.intValue() > 0
					&& c.hcyc_aa != null && c.hcyc_aa.intValue() > 0) {
				@SuppressWarnings("unused")
				Integer consumed = c.hcyc_cc;
				c.hcyc_cc -= 1;
				c.dden_time += (c.hcyc_aa.intValue() * 3600000L);

				OcmCampaigns.writeCampaignsToStorage(appContext, campaigns,
						false);

				// The new time is written to storage first, then both DDE alarms are rescheduled
				// under the same request codes, which replaces the old ones.
				scheduleDde(c, combineIds(c.id, OcmAction.PRE_LOAD.ordinal()),
						combineIds(c.id, OcmAction.SHOW.ordinal()), c.dden_time);

			}
		}
	}

	/**
	 * repeat Ecyc rule - uses one of the ecyc_cc and extends the dde_time by
	 * ecyc_aa hours<br>
	 * 
	 * @note do nothing if campaign is invalid or campaigns cannot be loaded
	 * @param b
	 */
	private void onEcycRepeat(Bundle b) {
		if (b == null || b.isEmpty()) {
			return;
		}
		int ddeCampaignId = b.getInt("CAMPAIGN_ID", -1);
		if (ddeCampaignId >= 0) {

			OcmCampaign c = null;
			if (campaigns != null) {
				c = campaigns.get(ddeCampaignId);
			}
			// Works exactly like onHcycRepeat, using ecyc_cc for the repeat count and ecyc_aa for
			// the hour step.
			if (c != null && c.ecyc_cc != null && c.ecyc_cc.intValue() > 0
					&& c.ecyc_aa != null && c.ecyc_aa.intValue() > 0) {
				@SuppressWarnings("unused")
				Integer consumed = c.ecyc_cc;
				c.ecyc_cc -= 1;
				c.dden_time += (c.ecyc_aa.intValue() * 3600000L);

				OcmCampaigns.writeCampaignsToStorage(appContext, campaigns,
						false);

				scheduleDde(c, combineIds(c.id, OcmAction.PRE_LOAD.ordinal()),
						combineIds(c.id, OcmAction.SHOW.ordinal()), c.dden_time);
			}
		}
	}
}
