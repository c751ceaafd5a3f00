/*
 * Reacts when a MoreAppsFragment process finishes: it closes the fragment's dialog and, on error,
 * shows a toast and navigates back.
 */
package com.ixvozo.ui.general.components;

import android.app.Activity;
import android.widget.Toast;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.customviews.ValueListener;
import com.ixvozo.ui.general.exceptions.NavigationUnavailableException;

class IasDialogCallback implements ValueListener {
    final MoreAppsFragment fragment;

    IasDialogCallback(MoreAppsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onValueChanged(int currentValue) {
        // Not in use
    }

    @Override
    public void onStateChanged(boolean isError) {
        // The dialog is dismissed only while it is attached, and state loss is allowed so this can
        // run after the state has been saved.
        if (fragment.dialog != null && fragment.dialog.isAdded()) {
            fragment.dialog.dismissAllowingStateLoss();
        }
        if (isError) {
            Activity activity = fragment.getActivity();
            // A detached fragment gets no toast and no navigation. When the fragment's navigation
            // is unavailable, the activity is finished instead of going back.
            if (activity != null) {
                Toast.makeText(activity.getApplicationContext(), StringResources.ias_alert_dialog_message, Toast.LENGTH_LONG).show();
                try {
                    fragment.getNavigation().goBack();
                } catch (NavigationUnavailableException e) {
                    Logger.debug("Navigation not available, falling back to Activity style navigation");
                    activity.finish();
                }
            }
        }
    }
}
