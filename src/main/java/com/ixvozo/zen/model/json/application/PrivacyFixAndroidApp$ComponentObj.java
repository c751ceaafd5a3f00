/*
 * Holds the single privacy fix component of the Android application.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.model.json.component.PrivacyFix;

public class PrivacyFixAndroidApp$ComponentObj {
    public PrivacyFix privacyfix;
}
