/*
 * Feature module with id 28000 that passes that id and the UI config preferences to the
 * ConfigReader's loadConfig, once at construction and again on every onConfigUpdated call. It adds
 * DrawerSettingsRequest to the task list it is given. Its start, command, scheduled-event, license
 * and destroy callbacks do nothing.
 */
package com.ixvozo.ui.general.i;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.task.Task;
import com.ixvozo.ui.config.UiConfigPrefs;

import java.util.List;

public class DrawerModule implements Feature {

    private Context appContext;

    public DrawerModule(Context applicationContext, ConfigReader configReader) {
        // Only the application context is kept, because onConfigUpdated needs a context long after
        // the constructor returns.
        appContext = applicationContext.getApplicationContext();
        // Uses the same id as getId and onConfigUpdated; these must stay in step.
        configReader.loadConfig(28000, UiConfigPrefs.getPrefs(applicationContext));
    }

    @Override
    public int getId() {
        return 28000;
    }

    @Override
    public void onStart(boolean isIntentional) {

    }

    @Override
    public void onCommand(Bundle data) {

    }

    @Override
    public void onScheduledEvent(Bundle data) {

    }

    @Override
    public void onLicenseChecked(LicenseInfo license) {
    }

    @Override
    public void onLicenseChanged(LicenseInfo license, boolean isIntentional) {

    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void registerTasks(List<Class<? extends Task>> arrList) {
        // This is the single task class the module contributes, appended to the caller's list.
        arrList.add(DrawerSettingsRequest.class);
    }

    @Override
    public void onConfigUpdated(ConfigReader reader) {
        reader.loadConfig(28000, UiConfigPrefs.getPrefs(appContext));
    }
}
