/*
 * Turns a web tune-up component's raw scores into badge items keyed by name. getItems builds one
 * richer global item from globalState, globalNotifications, globalPercentage and findStatus, all
 * driven by defaultBrowserSupported, ignoreUnsupported and global. It adds four plain badges that
 * are SAFE only at exactly 100. getMessages returns the same structure, and equals adds browser
 * and user checks to the base comparison.
 */
package com.ixvozo.libzen.model.json.component.pc.wtu;

import com.ixvozo.libzen.catalog.AppState;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentWebTuneUpItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class ComponentsState extends Component {

    final String id = "componentsState";

    public int global;

    public int siteSafety;

    public int secureSearch;

    public int doNotTrack;
    
    public int browserCleaner;

    public boolean defaultBrowserSupported = false; // Whether default browser is supported

    public String defaultBrowserName = ""; // The hosting default browser name.
    
    public String userName = ""; // The installed user name
    
    /**
     * When the default browser is unsupported, true turns the global state from BLUE_ALERT into
     * UNKNOWN and drops its notification count to 0, though findStatus still reports incompatible.
     */
    public boolean ignoreUnsupported = false;

    /* (non-Javadoc)
     * @see com.ixvozo.libzen.model.json.component.Component#equals(com.ixvozo.libzen.model.json.component.Component)
     */
    @Override
    public boolean equals(Component component) {

        boolean superRet = super.equals(component);

        // A Component of another class that passes the base check counts as equal; only
        // ComponentsState targets get the extra field checks.
        if (superRet) {
            if (!(component instanceof ComponentsState))
                return true;
            ComponentsState componentStateTarget = (ComponentsState) component;

            // The score fields and ignoreUnsupported take no part in the comparison.
            if (componentStateTarget.defaultBrowserSupported == this.defaultBrowserSupported
                    && componentStateTarget.defaultBrowserName.equals(this.defaultBrowserName)
                    && componentStateTarget.userName.equals(this.userName))
                return true;
        }
        return false;
    }
    
    private int globalNotifications() {
        // Returns 1 when the global state is WARNING, or when the browser is unsupported and not
        // ignored. For example, supported with global 25 gives WARNING and 1, while unsupported
        // but ignored gives UNKNOWN and 0.
        return (globalState() != RiskLevel.WARNING && (defaultBrowserSupported || ignoreUnsupported)) ? 0 : 1;
    }

    private RiskLevel globalState() {
        // An unsupported browser decides the result before global is read. When supported, 100 is
        // SAFE, 0, 25 and 50 are WARNING, and any other value, such as 75, is UNKNOWN.
        return (!defaultBrowserSupported) ? (!ignoreUnsupported ? RiskLevel.BLUE_ALERT : RiskLevel.UNKNOWN) : (global == 100) ? RiskLevel.SAFE :
                    ((global == 0 || global == 50 || global == 25) ? RiskLevel.WARNING : RiskLevel.UNKNOWN);
    }

    private int globalPercentage() {
        return (!defaultBrowserSupported) ? 0 : 100;
    }

    private RiskLevel secureSearchState() {
        return (secureSearch == 100) ? RiskLevel.SAFE : RiskLevel.UNKNOWN;
    }

    private RiskLevel siteSafetyState() {
        return (siteSafety == 100) ? RiskLevel.SAFE : RiskLevel.UNKNOWN;
    }

    private RiskLevel doNotTrackState() {
        return (doNotTrack == 100) ? RiskLevel.SAFE : RiskLevel.UNKNOWN;
    }
    
    private RiskLevel browserCleanerState() {
        return (browserCleaner == 100) ? RiskLevel.SAFE : RiskLevel.UNKNOWN;
    }    
    
    private int defaultPercentage() {
        return 0;
    }

    @Override
    public HashMap<String, ComponentItem> getItems() {

        HashMap<String, ComponentItem> ciItems = new HashMap<String, ComponentItem>();
        // Only the global item carries browser name, user name and AppState; the other four get 0
        // notifications, 0 percentage and their raw score.
        BadgeComponentWebTuneUpItem bciGlobalItem = new BadgeComponentWebTuneUpItem(globalState(), globalNotifications(), globalPercentage(),
                global);
        bciGlobalItem.setDefaultBrowser(defaultBrowserName);
        bciGlobalItem.setUserName(userName);
        bciGlobalItem.setStatus(findStatus());
        ciItems.put("globalState", bciGlobalItem);

        ciItems.put("siteSafetyState", new BadgeComponentItem(siteSafetyState(), 0, defaultPercentage(), siteSafety));
        ciItems.put("doNotTrackState", new BadgeComponentItem(doNotTrackState(), 0, defaultPercentage(), doNotTrack));
        ciItems.put("browserCleanerState", new BadgeComponentItem(browserCleanerState(), 0, defaultPercentage(), browserCleaner));
        ciItems.put("secureSearchState", new BadgeComponentItem(secureSearchState(), 0, defaultPercentage(), secureSearch));

        return ciItems;
    }

    @Override
    public HashMap<String, ComponentItem> getMessages() {
        return getItems();
    }

    private AppState findStatus() {
        // Unsupported wins over any score, even with ignoreUnsupported. Supported scores other
        // than 100 and 0, such as 50, fall through to not_installed.
        AppState state = AppState.not_installed;
        if (!defaultBrowserSupported) {
            return AppState.incompatible;
        } else if (global == 100) {
            return AppState.enabled;
        } else if (global == 0) {
            return AppState.disabled;
        }

        return state;
    }


}
