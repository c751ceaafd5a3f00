/*
 * Rates IDP as one badge keyed "idpState". getState exposes the severity to subclasses, and
 * getStateIndex reduces it to 0 or 1.
 */
package com.ixvozo.libzen.model.json.component.pc.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class IDP extends PCAntivirusComponent
{
    final String id = "idp";

    public IDP()
    {
    }

    @Override
    public RiskLevel getSeverity()
    {
        if (!static_data.isInstalled)
            return RiskLevel.UNKNOWN;
        return super.getSeverity();
    }

    protected RiskLevel getState()
    {
        return getSeverity();
    }

    private int getStateIndex()
    {
        // The reverse of the sibling components' test: 1 only for DANGER or WARNING and 0 for
        // every other level, so SAFE and UNKNOWN both give 0.
        return (getState() == RiskLevel.DANGER || getState() == RiskLevel.WARNING) ? 1 : 0;
    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        final HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("idpState", new BadgeComponentItem(getState(), getStateIndex(), static_data.state));
        return items;
    }

}
