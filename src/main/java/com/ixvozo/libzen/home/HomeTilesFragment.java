/*
 * Shows one device's status as up to four category tiles plus an out-of-date banner, and turns a
 * tile tap into an analytics event and a navigator call. setStatus supplies the device and
 * onViewCreated finds the views. refresh runs on every resume and redraws the tiles and banner
 * from the shared structure, the repository and the per-device threat cache. Nothing is drawn
 * until setStatus has been called, and a tap needs both status and navigator set.
 */
package com.ixvozo.libzen.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.InvitationActions;
import com.ixvozo.libzen.appsupport.AntivirusAppLauncher;
import com.ixvozo.libzen.appsupport.DateUtils;
import com.ixvozo.libzen.catalog.Category;
import com.ixvozo.libzen.catalog.Category2;
import com.ixvozo.libzen.catalog.DeviceType2;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.model.json.ZenStructure;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.libzen.state.ThreatSummary;
import com.ixvozo.libzen.widgets.AVGZenTile;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.customviews.GaugeColor;

import java.util.Date;

public class HomeTilesFragment extends Fragment implements View.OnClickListener {

	/**
	 * The device being shown, set by setStatus; while it is null, refresh leaves every view
	 * untouched.
	 */
	private DeviceState status;

	public InvitationActions navigator = null;

	/**
	 * Indexed by the category position from the platform structure, 0 to 3; null until
	 * onViewCreated runs.
	 */
	private AVGZenTile[] tiles;
	private LinearLayout outOfDateLayout;
	private TextView outOfDateText;

	public HomeTilesFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container, no view is inflated, so onViewCreated does not run and tiles stays
		// null, which makes updateTiles do nothing.
		if (container == null) {
			return null;
		} else {
			return inflater.inflate(LayoutIds.home_tiles_fragment, container,
					false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws on every resume, so values changed while the fragment was paused show up.
		refresh();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		tiles = new AVGZenTile[4];
		tiles[0] = (AVGZenTile) getView().findViewById(ViewIds.tile1);
		tiles[1] = (AVGZenTile) getView().findViewById(ViewIds.tile2);
		tiles[2] = (AVGZenTile) getView().findViewById(ViewIds.tile3);
		tiles[3] = (AVGZenTile) getView().findViewById(ViewIds.tile4);

		for (AVGZenTile tile : tiles) {
			tile.setOnClickListener(this);
		}

		outOfDateLayout = (LinearLayout) getView().findViewById(
				ViewIds.out_of_date_layout);
		outOfDateText = (TextView) getView().findViewById(
				ViewIds.out_of_date_text);
	}

	public void refresh() {

		if (status != null) {
			updateTiles(status.getPlatform());

			// Hidden first, so a banner shown earlier goes away when the last-seen time is missing
			// or under the threshold.
			if (outOfDateLayout != null) {
				outOfDateLayout.setVisibility(View.GONE);
			}

			// check if device is out-of-date
			if (status.getLastSeen() != null) {

				final Date receivedDate = new Date();
				// For example, a result of 12 passes the threshold and fills the plural string
				// with 12, while 9 keeps the banner hidden.
				final int daysBetween = DateUtils.daysBetween(
						status.getLastSeen(), receivedDate);
				if (daysBetween >= 10) {

					outOfDateText.setText(getResources().getQuantityString(
							StringIds.out_of_date_text, daysBetween,
							daysBetween));

					// show the banner
					if (outOfDateLayout != null) {
						outOfDateLayout.setVisibility(View.VISIBLE);
					}
				}

			}
		}
	}

	private void updateTiles(Platform2 platform) {
		ZenStructure structure = ZenRepository.getInstance().getStructure();
		ZenRepository repository = ZenRepository.getInstance();
		ZenDataManager dataManager = ZenDataManager.getInstance();

		// Any exception while filling tiles is caught and logged, so a failure partway leaves the
		// remaining tiles as they were.
		if (tiles != null) {
			try {
				// Mac devices show only the first two tiles; other platforms show all four, which
				// undoes an earlier mac hide.
				if (platform == Platform2.mac) {
					tiles[2].setVisibility(View.GONE);
					tiles[3].setVisibility(View.GONE);
				} else {
					tiles[2].setVisibility(View.VISIBLE);
					tiles[3].setVisibility(View.VISIBLE);
				}

				if (structure.platforms.get(platform.name()) != null) {
					boolean isValidLicense = AVGZenApplication.getInstance().hasLicense();

					for (String key : structure.platforms.get(platform.name()).categories
							.keySet()) {
						Category category = repository.categories.get(key);
						int position = structure.platforms.get(platform.name()).categories
								.get(key).position;
						// Positions outside 0 to 3 are skipped, so a category with such a position
						// gets no tile.
						if (position >= 0 && position < 4) {
							tiles[position].setCategory(Category2.fromName(category.id));
							// Threat data comes from the shared cache, keyed first by device id
							// and then by category id. Without an entry, the tile keeps its old
							// values unless the category is Support.
							if (dataManager.getSharedDataCache().containsKey(status.getId())
									&& dataManager.getSharedDataCache().get(status.getId())
											.containsKey(category.id)) {
								ThreatSummary data = dataManager.getSharedDataCache().get(status.getId()).get(
										category.id);
								tiles[position].setSeverity(data.getRisk());
								tiles[position].setNumNotifications(data.getScore());

								// for the Performance category add an extra 30% to the
								// gauge if AVG Cleaner is installed here but not
								// reported by the device, for licensed users
								int updatedGauge = data.getCount();
								// Example: a count of 60 for PERFORMANCE, with every condition
								// below true, becomes 90; a count of 100 or more is left as is.
								if (isValidLicense
										&& key.equals("PERFORMANCE")
										&& status.isVisible()
										&& (status.getDevice() != null)
										&& !status.getDevice().getApps().containsKey("android_cleaner")
										&& AntivirusAppLauncher.isCleanerInstalled(AVGZenApplication.getInstance().getBaseContext())
										&& (updatedGauge < 100)) {
									updatedGauge += 30;
								}

								GaugeColor color;
								// BLUE_ALERT and SAFE map to green, WARNING to amber, and any
								// other risk to red.
								switch (data.getRisk()) {
								case BLUE_ALERT:
								case SAFE:
									color = GaugeColor.eGreen;
									break;
								case WARNING:
									color = GaugeColor.eAmber;
									break;
								default:
									color = GaugeColor.eRed;
									break;
								}
								tiles[position].updateGauge(updatedGauge,
										color);
							} else {
								if (Category2.fromName(category.id) == Category2.SUPPORT) {
									// Support category always gets green color
									// and 100%
									tiles[position].updateGauge(100,
											GaugeColor.eGreen);
								}
							}

						}
					}
				}
			} catch (Exception e) {
				Logger.error("HomeTilesFragment: " + e.getMessage());
			}
		}
	}

	@Override
	public void onClick(View view) {
		AVGZenTile tile = (AVGZenTile) view;
		if (view != null) {
			// Categories not listed below leave the label empty, and the event is still sent with
			// that empty category.
			String category = "";
			switch (tile.getCategory()) {
			case PROTECTION:
				category = "Protection";
				break;
			case PRIVACY:
				category = "Privacy";
				break;
			case HMA:
				// HMA category also maps to Privacy
				category = "Privacy";
				break;
			case PERFORMANCE:
				category = "Performance";
				break;
			case WEBTUNEUP:
				category = "WebTuneUp";
				break;
			case ANTI_THEFT:
				category = "Anti-theft";
				break;
			case SUPPORT:
				category = "Support";
				break;
			default:
				break;
			}
			// Desktop and laptop devices are reported as PC, every other type as Mobile.
			String deviceType = (status.getType() == DeviceType2.desktop || status
					.getType() == DeviceType2.laptop) ? "PC" : "Mobile";

			Analytics.trackEvent(getActivity(), deviceType, category, "Tap", null);

			// Each category calls its own navigator method, passing the device id; an unlisted
			// category calls none.
			switch (tile.getCategory()) {
			case PROTECTION:
				navigator.onEmailEntered(status.getId());
				break;
			case PRIVACY:
				navigator.onSmsSent(status.getId());
				break;
			case HMA:
				navigator.onCancel(status.getId());
				break;
			case PERFORMANCE:
				navigator.onInvitationSent(status.getId());
				break;
			case WEBTUNEUP:
				navigator.onSuccess(status.getId());
				break;
			case ANTI_THEFT:
				navigator.onTokenReceived(status.getId());
				break;
			case SUPPORT:
				navigator.onErrorShown(status.getId());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Only stores the device; the tiles are redrawn on the next refresh call, such as the next
	 * resume.
	 */
	public void setStatus(DeviceState status) {
		this.status = status;
	}

}
