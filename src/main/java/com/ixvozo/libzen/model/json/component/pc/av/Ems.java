/*
 * Produces a single badge for Ems. Its level is UNKNOWN when not installed and otherwise the
 * shared antivirus severity, and its 0-or-1 index is derived from that level.
 */
package com.ixvozo.libzen.model.json.component.pc.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class Ems extends PCAntivirusComponent
{
    final String id = "ems";

    public Ems()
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

        items.put("ems", new BadgeComponentItem(emsState(), emsIndex(), static_data.state));

        return items;
    }

    private RiskLevel emsState()
    {
        return getSeverity();
    }

    private int emsIndex()
    {

        // SAFE or UNKNOWN give 0 and any other level gives 1; emsState is evaluated up to twice
        // here.
        return (emsState() == RiskLevel.SAFE || emsState() == RiskLevel.UNKNOWN) ? 0 : 1;
    }
}
