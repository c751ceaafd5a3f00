/*
 * Rates the network scanner as one badge. Its id is "networkScanner" while its item key is
 * "netscanner". Its level is UNKNOWN when not installed and the shared antivirus severity
 * otherwise.
 */
package com.ixvozo.libzen.model.json.component.pc.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class NetScanner extends PCAntivirusComponent
{
    final String id = "networkScanner";

    public NetScanner()
    {

    }

    @Override
    public RiskLevel getSeverity()
    {
        if (!static_data.isInstalled)
            return RiskLevel.UNKNOWN;
        return super.getSeverity();
    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        final HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();

        items.put("netscanner", new BadgeComponentItem(netScannerState(), netScannerIndex(), static_data.state));

        return items;
    }

    private RiskLevel netScannerState()
    {

        return getSeverity();
    }

    private int netScannerIndex()
    {

        // An installed scanner with base severity WARNING gives index 1; one that is not installed
        // gives UNKNOWN and index 0.
        return (netScannerState() == RiskLevel.SAFE || netScannerState() == RiskLevel.UNKNOWN) ? 0 : 1;
    }
}
