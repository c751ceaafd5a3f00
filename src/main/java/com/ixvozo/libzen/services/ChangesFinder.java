/*
 * Runs one GcmTask for GCMIntentService's current intent on a background thread, then releases the
 * service's latch. The task type is chosen from the service's fields in priority order: a local
 * update first, then deviceId, then addingDeviceId, and otherwise all. Only the deviceAdded type
 * uses addingDeviceId as the id.
 */
package com.ixvozo.libzen.services;

import com.ixvozo.libzen.task.GcmTask;
import com.ixvozo.libzen.task.TaskType;
import com.ixvozo.toolkit.logging.Logger;

import java.util.concurrent.TimeUnit;

class ChangesFinder implements Runnable {

    final GCMIntentService service;
    final String localData;

    ChangesFinder(GCMIntentService service, String localData) {
        this.service = service;
        this.localData = localData;
    }

    @Override
    public void run() {
        Logger.trace();

        try {
            TaskType type = TaskType.device;
            if (service.localUpdate) {
                type = TaskType.local;
            } else if (service.deviceId != null) {
                type = TaskType.device;
            } else if (service.addingDeviceId != null) {
                type = TaskType.deviceAdded;
            } else {
                type = TaskType.all;
            }
            String deviceId = type == TaskType.deviceAdded ? service.addingDeviceId : service.deviceId;
            GcmTask task = new GcmTask(localData, service.getApplicationContext(), deviceId, type);
            task.execute();
            // Waits at most 15 seconds. A timeout or a task failure is logged, and the latch is
            // counted down after either.
            task.get(15L, TimeUnit.SECONDS);
        } catch (Exception e) {
            Logger.error("GCMIntentService: " + e.getMessage());
        }
        service.latch.countDown();
    }

}
