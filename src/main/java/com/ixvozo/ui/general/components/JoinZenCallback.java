/*
 * Receives the second join reply and routes it back to JoinDeviceHandler in the same way as the
 * first step: non-200 codes, unparsable bodies and success each take their own handler path.
 */
package com.ixvozo.ui.general.components;

import java.net.HttpURLConnection;

import com.ixvozo.toolkit.zen.client.Product;
import com.ixvozo.toolkit.zen.client.ResultCode;
import com.ixvozo.toolkit.zen.client.ResultListener;

class JoinZenCallback implements ResultListener{
    final JoinDeviceHandler joinHandler; 
    
    JoinZenCallback(JoinDeviceHandler handler) {
        joinHandler = handler;
    }

    @Override
    public void onResult(ResultCode result) { }

    @Override
    public void onResponse(Product product, int code, String response) {
        if(code != HttpURLConnection.HTTP_OK) {
            joinHandler.handleFailure(code);
        } else if(!joinHandler.parseZenResponse(code, response)){
            joinHandler.handleFailure(-1);
        } else {
            joinHandler.onJoinSuccess();
        }
    }
}
