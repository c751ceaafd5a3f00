/*
 * Gson deserializer that picks a concrete Application subclass from each object's "id" string. It
 * then lets the deserialization context build that subclass from the same JSON. Supporting a new
 * application id means adding a branch to the chain below.
 */
package com.ixvozo.libzen.model.json.mapper;

import com.ixvozo.libzen.model.json.application.AntivirusAndroidApp;
import com.ixvozo.libzen.model.json.application.AntivirusMacApp;
import com.ixvozo.libzen.model.json.application.AntivirusPCApp;
import com.ixvozo.libzen.model.json.application.Application;
import com.ixvozo.libzen.model.json.application.CleanerAndroidApp;
import com.ixvozo.libzen.model.json.application.CleanerMacApp;
import com.ixvozo.libzen.model.json.application.HMAApp;
import com.ixvozo.libzen.model.json.application.InstallerPCApp;
import com.ixvozo.libzen.model.json.application.MockApp;
import com.ixvozo.libzen.model.json.application.TuneupPCApp;
import com.ixvozo.libzen.model.json.application.WebTuneUpApp;
import com.ixvozo.libzen.model.json.application.ZenAdminApp;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class ApplicationMapper implements JsonDeserializer<Application> {

    @Override
    public Application deserialize(JsonElement json,
            Type typeOfT, JsonDeserializationContext context) {

        // Expects the element to be a JSON object whose "id" member is present and readable as a
        // string; the comparisons below are exact and case-sensitive.
        String appId = json.getAsJsonObject().get("id").getAsString();

        // Ids are tried in order and the first equal one wins. "android_AVZEN" and every unlisted
        // id, such as "ios_AV", resolve to MockApp.
        Class appClass = appId.equals("AV") ? AntivirusPCApp.class :
            (appId.equals("android_AV") ? AntivirusAndroidApp.class :
                (appId.equals("VPN") ? HMAApp.class :
                    (appId.equals("android_cleaner") ? CleanerAndroidApp.class :
                        (appId.equals("mac_cleaner") ? CleanerMacApp.class :
                            (appId.equals("mac_AV") ? AntivirusMacApp.class :
                                (appId.equals("TU") ? TuneupPCApp.class :
                                    (appId.equals("android_AVZEN") ? MockApp.class :
                                        (appId.equals("android_zenadmin") ? ZenAdminApp.class :
                                            (appId.equals("installer") ? InstallerPCApp.class :
                                                (appId.equals("WTU") ? WebTuneUpApp.class :
                                                        MockApp.class))))))))));

        return context.deserialize(json.getAsJsonObject(), appClass);
    }
}
