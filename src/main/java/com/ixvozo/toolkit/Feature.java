package com.ixvozo.toolkit;

import android.os.Bundle;

import com.ixvozo.toolkit.config.ConfigReader;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.task.Task;

import java.util.List;

/**
 * A plug-in of the toolkit service, known by its id. The service calls each slot: start, commands
 * sent to the id through {@link EventReporter}, the alarms of its recurring tasks, the licence, the
 * tasks it brings to the task runner and config changes of its module.
 */
public interface Feature {

	int getId();

	void onStart(boolean justUpdatedFromOlderVersions);

	/** An event sent to this feature; its action is under "__SAC2". */
	void onCommand(Bundle params);

	/** The alarm of a recurring task of this feature; see RecurringTask.shouldRun. */
	void onScheduledEvent(Bundle params);

	/** The licence as loaded or checked. */
	void onLicenseChecked(LicenseInfo licenseInfo);

	/** The licence changed. */
	void onLicenseChanged(LicenseInfo licenseInfo, boolean isNew);

	void onDestroy();

	void registerTasks(List<Class<? extends Task>> taskList);

	/** The config of this feature's module changed. */
	void onConfigUpdated(ConfigReader configReader);
}
