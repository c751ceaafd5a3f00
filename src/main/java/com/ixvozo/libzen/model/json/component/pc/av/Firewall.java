/*
 * Rates the firewall as one badge. Unlike the other components, its severity also requires a
 * licence: unlicensed or not installed yields UNKNOWN, and otherwise the shared severity applies.
 */
package com.ixvozo.libzen.model.json.component.pc.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class Firewall extends PCAntivirusComponent
{
    final String id = "firewall";

    public Firewall()
    {

    }

    @Override
    public RiskLevel getSeverity()
    {

        // Either flag being false short-circuits to UNKNOWN, so an installed but unlicensed
        // firewall gives UNKNOWN and index 0, not the base rating.
        if (!static_data.isLicensed || !static_data.isInstalled)
            return RiskLevel.UNKNOWN;

        return super.getSeverity();
    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        final HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();

        items.put("firewall", new BadgeComponentItem(firewallState(), firewallIndex(), static_data.state));

        return items;
    }

    private RiskLevel firewallState()
    {

        return getSeverity();
    }

    private int firewallIndex()
    {

        // Any level other than SAFE or UNKNOWN, as decided by the base class, maps to 1.
        return (firewallState() == RiskLevel.SAFE || firewallState() == RiskLevel.UNKNOWN) ? 0 : 1;
    }
}
