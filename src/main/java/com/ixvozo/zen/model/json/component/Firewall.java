/*
 * Reports the ordinal of UNKNOWN when isLicensed equals "false"; otherwise it returns the
 * inherited severity.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.status.Severity;

public class Firewall extends PCAntivirusComponent {

    @Override
    public Integer getSeverity() {
        return ((static_data.isLicensed.equals("false")?Integer.valueOf(Severity.UNKNOWN.ordinal()):super.getSeverity()));
    }
}
