/*
 * Runs a two-step device join. handleMessage parses the first server reply into fields and then
 * starts an HttpRequestTask, whose JoinZenCallback passes the second reply back through
 * parseZenResponse and onJoinSuccess. onJoinSuccess bundles the fields from both steps, so the
 * steps must run in that order. Failures go through handleFailure, and the fragment is held weakly
 * so a pending reply does not keep it alive.
 */
package com.ixvozo.ui.general.components;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.client.HttpRequestTask;
import com.ixvozo.toolkit.zen.client.ResultListener;
import com.ixvozo.ui.general.StringResources;

public class JoinDeviceHandler extends Handler {

    private String accountId;
    private String zenId;
    private String deviceId;
    private String deviceToken;
    private String uaHash;
    private String uaUserName;
    private String loginName;

    private String appKey;
    private ReportBuilder reportBuilder;

    private Context context;
    private WeakReference<JoinFragment> fragmentRef;

    public JoinDeviceHandler(Context applicationContext, JoinFragment fragment, String appKey, ReportBuilder reportBuilder) {
        context = applicationContext;
        fragmentRef = new WeakReference<>(fragment);
        this.appKey = appKey;
        this.reportBuilder = reportBuilder;
    }

    @Override
    public void handleMessage(Message msg) {
        // With these defaults, a message whose obj is not a String counts as code -1, which
        // handleFailure treats as the generic-error case.
        String response = "";
        int code = -1;

        if (msg.obj instanceof String) {
            response = (String) msg.obj;
            code = msg.what;
        }

        // Example: what = 401 with a String body goes to handleFailure(401), which shows the
        // fragment's error, while what = 200 with unparsable JSON falls to handleFailure(-1),
        // which shows the toast.
        if (code != HttpURLConnection.HTTP_OK) {
            handleFailure(code);
        } else if (!parseUaResponse(code, response)) {
            handleFailure(-1);
        } else {
            // UA join succeeded, continue by joining the Zen network
            JoinFragment fragment = fragmentRef.get();
            // If the fragment has already been collected, nothing more happens: there is no second
            // request, no failure handling and no analytics event.
            if (fragment != null) {
                ResultListener zenCallback = new JoinZenCallback(this);
                if (fragment.getActivity() != null) {
                    HttpRequestTask task = new HttpRequestTask(context, appKey, reportBuilder, zenCallback,
                            "joinDeviceFragment");
                    task.execute();
                } else {
                    handleFailure(-1);
                }
            }
        }
    }

    /**
     * Succeeds only if the reply is a JSON object holding all three keys. Parsing stops at the
     * first missing key, so fields set before it keep their new values.
     */
    private boolean parseUaResponse(int code, String response) {
        boolean success = false;
        Logger.debug("JOIN UA response code: " + code);
        try {
            Logger.debug("AUTH UA RESPONSE received");
            JSONObject root = new JSONObject(response);
            accountId = root.getString("accountId");
            uaHash = root.getString("hash");
            uaUserName = root.getString("login");
            success = true;
        } catch (Exception e) {
            Logger.error("Error while trying to parse the join device response");
        }
        return success;
    }

    final boolean parseZenResponse(int code, String response) {
        boolean success = false;
        Logger.debug("JOIN ZEN response code: " + code);
        try {
            Logger.debug("JOIN ZEN RESPONSE received");
            JSONObject root = new JSONObject(response);
            zenId = root.getString("id");
            JSONArray devices = root.getJSONArray("devices");
            // Only the first device entry is read; an empty devices array throws here, so the
            // method returns false.
            JSONObject d = devices.getJSONObject(0);
            deviceToken = d.getString("token");
            deviceId = d.getString("id");
            JSONObject cloudData = root.getJSONObject("cloud_data");
            loginName = cloudData.getString("email");
            success = true;
        } catch (Exception e) {
            Logger.error("Error while trying to parse the join device response");
        }
        return success;
    }

    /**
     * Packs every value parsed in both steps into a Bundle and hands it to the activity if the
     * activity implements this package's ResultListener. Otherwise the result is dropped after the
     * progress indicator is hidden.
     */
    final void onJoinSuccess() {
        Bundle result = new Bundle();
        result.putString("extra_joined", "true");
        result.putString("joined_login_name", loginName);
        result.putString("joined_zen_id", zenId);
        result.putString("joined_device_id", deviceId);
        result.putString("joined_device_token", deviceToken);
        result.putString("ua_id", accountId);
        result.putString("ua_hash", uaHash);
        result.putString("ua_user_name", uaUserName);

        // The success event is recorded even when the fragment is gone and the Bundle is never
        // delivered.
        trackJoinResult(true);

        JoinFragment fragment = fragmentRef.get();
        if (fragment == null) {
            Logger.debug("No reference to context(JoinFragment). aborting ui actions");
        } else {
            fragment.hideProgress();
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof com.ixvozo.ui.general.components.ResultListener) {
                ((com.ixvozo.ui.general.components.ResultListener) activity).onResult(result);
            }
        }
    }

    void handleFailure(int code) {
        trackJoinResult(false);
        // With -1 only the toast is shown; the fragment's error and progress views are updated
        // only for real HTTP codes.
        if (code == -1) {
            Toast.makeText(context, context.getString(StringResources.ias_alert_dialog_message), Toast.LENGTH_LONG).show();
        } else {
            JoinFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.showJoinError();
                fragment.hideProgress();
            }
        }
    }

    private void trackJoinResult(boolean success) {
        // Logs one event labelled Success or Error, with the value argument always zero.
        Analytics.trackEvent(context, "Drawer", "Join_button", success == true ? "Success" : "Error", 0);
    }
}
