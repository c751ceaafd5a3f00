/*
 * Rates anti-spyware as one badge. Its level is UNKNOWN when the component is not installed and
 * otherwise the shared antivirus severity, and the index reduces that level to 0 or 1.
 */
package com.ixvozo.libzen.model.json.component.pc.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class AntiSpy extends PCAntivirusComponent
{
    final String id = "antispy";

    public AntiSpy()
    {

    }

    @Override
    public RiskLevel getSeverity()
    {
        // The guard runs before super, so a component that is not installed is never rated by the
        // base logic.
        if (!static_data.isInstalled)
            return RiskLevel.UNKNOWN;
        return super.getSeverity();
    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        final HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("antispy", new BadgeComponentItem(antiSpyState(), antiSpyIndex(), static_data.state));
        return items;
    }

    private RiskLevel antiSpyState()
    {
        return getSeverity();
    }

    private int antiSpyIndex()
    {
        // An installed component with DANGER severity gives index 1; SAFE or UNKNOWN give 0.
        return (antiSpyState() == RiskLevel.SAFE || antiSpyState() == RiskLevel.UNKNOWN) ? 0 : 1;
    }
}
