/*
 * Rates anti-spam as one badge, with two checks before the shared severity. State 0 alone yields
 * UNKNOWN, then a component that is not installed yields UNKNOWN, and only otherwise does the base
 * class decide.
 */
package com.ixvozo.libzen.model.json.component.pc.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class AntiSpam extends PCAntivirusComponent
{
    final String id = "antispam";

    public AntiSpam()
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

        items.put("antispam", new BadgeComponentItem(antiSpamState(), antiSpamIndex(), static_data.state));

        return items;
    }

    private RiskLevel antiSpamState()
    {

        // Because state is checked first, a state of 0 never reaches getSeverity, so isInstalled
        // is not read in that case.
        return (static_data.state == 0) ? RiskLevel.UNKNOWN : getSeverity();
    }

    private int antiSpamIndex()
    {

        // SAFE and UNKNOWN map to 0 and other levels map to 1, so state 0 always ends at index 0.
        return (antiSpamState() == RiskLevel.SAFE || antiSpamState() == RiskLevel.UNKNOWN) ? 0 : 1;
    }
}
