/*
 * Builds two badges and a composite status from the parsed scanner data: the virus-definition
 * state, the threat state, and the last-scan and definition-update dates. The threat state and its
 * index read both the dynamic threat list and whether DateUtils.parseDate can read lastScanDate. A
 * change to either input therefore affects both the "threatsState" and "lastScanDate" entries.
 * getMessages returns the same map as getItems.
 */
package com.ixvozo.libzen.model.json.component.android.av;

import com.ixvozo.libzen.appsupport.DateUtils;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.CompositeStatusItem;

import java.util.HashMap;
import java.util.List;

/**
 * JSON parsing object for threatsScannerState component
 *
 * If the last scan date can not be parsed, the state is WARNING
 * else if threats are reported, the state is DANGER
 * else the state is SAFE
 */
public class ThreatScanner extends Component {

	final String id = "threatScanner";

    public List<DynamicData> dynamic_data;

	public StaticData static_data;

    public static class StaticData
    {
        public String lastScanDate;
        public String lastVirusDefUpdate;
        public String virusDefVersion;
        public int virusDefinitionState;
    }

    public static class DynamicData
    {
        public String id;
        public String threatName;
        public int threatType;
        public int settingProblemType;
    }

    private RiskLevel threatsState()
    {
        // The date check comes first, so an unparsable date gives WARNING even when threats are
        // listed, and a null or empty list counts as no threats.
        return DateUtils.parseDate( this.static_data.lastScanDate ) == null ? RiskLevel.WARNING : dynamic_data == null || dynamic_data.size() == 0 ? RiskLevel.SAFE : RiskLevel.DANGER;
    }

    private int threatsIndex()
    {
        // The threat count wins over the date: three threats give 3 even if the date fails to
        // parse, while with no threats WARNING gives 1 and SAFE gives 0.
        return dynamic_data != null && dynamic_data.size() > 0 ? dynamic_data.size() : threatsState() == RiskLevel.WARNING ? 1 : 0 ;
    }

    private RiskLevel virusDefinitionState()
    {
        // Only 100 is SAFE, and anything else is WARNING, never DANGER.
        return this.static_data.virusDefinitionState == 100 ? RiskLevel.SAFE : RiskLevel.WARNING ;
    }

    private int virusDefinitionIndex()
    {
        return virusDefinitionState() == RiskLevel.SAFE ? 0 : 1 ;
    }

    @Override
	public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> mapComponentItems = new HashMap<String, ComponentItem>();
		mapComponentItems.put( "virusDefinitionState", new BadgeComponentItem( virusDefinitionState(), virusDefinitionIndex(), this.static_data.virusDefinitionState ));
        // Unlike the virus-definition badge, the last argument is a fixed 0 rather than a parsed
        // code.
        mapComponentItems.put( "threatsState", new BadgeComponentItem( threatsState(), threatsIndex(), 0 ));
        // threatsIndex is evaluated again here, so the composite item and the threat badge carry
        // the same count.
        mapComponentItems.put( "lastScanDate", new CompositeStatusItem( this.static_data.lastScanDate, this.static_data.lastVirusDefUpdate, threatsIndex() ));
		return mapComponentItems;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages()
	{
		return getItems();
	}
}
