package com.ixvozo.libzen.task;

import com.ixvozo.toolkit.zen.client.Product;
import com.ixvozo.toolkit.zen.client.ResultCode;
import com.ixvozo.toolkit.zen.client.ResultListener;
import com.ixvozo.toolkit.zen.client.UaClient;

/**
 * Turns the verification call started by GcmTask into a forced logout. Any result code triggers
 * UaClient.forceLogout with the task's context, and product responses are ignored.
 */
class LogoutListener implements ResultListener {
    final GcmTask task;

    LogoutListener(GcmTask task) {
        this.task = task;
    }

    @Override
    public void onResult(ResultCode result) {
        // we need to run forced logout operations via account manager
        UaClient.forceLogout(task.context);
    }

    @Override
    public void onResponse(Product product, int code, String message) {}
}
