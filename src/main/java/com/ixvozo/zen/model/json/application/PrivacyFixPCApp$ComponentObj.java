/*
 * Holds the single privacy fix component of the PC application.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.model.json.component.PrivacyFix;

public class PrivacyFixPCApp$ComponentObj {
    public PrivacyFix privacyfix;
}
