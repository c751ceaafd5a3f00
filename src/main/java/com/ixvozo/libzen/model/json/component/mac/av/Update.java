/*
 * Builds the virus-definition display for Mac: one badge rated from virusDefinitionState and one
 * date item that carries the raw update time string. Both come from static_data, which getItems
 * and getMessages read without a null check.
 */
package com.ixvozo.libzen.model.json.component.mac.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.DateComponentItem;

import java.util.HashMap;

public class Update extends Component {

    public static class StaticData {

        public int virusDefinitionState;

        public String virusDefinitionUpdateTime;

    }

    public StaticData static_data;

    final String id = "update";

    public Update() {

    }

    private RiskLevel virusDefinitionMacState() {

        // Value 1 is the only SAFE state; 0 or any other value gives DANGER.
        return (static_data.virusDefinitionState == 1) ? RiskLevel.SAFE : RiskLevel.DANGER;
    }

    private int virusDefinitionMacIndex() {

        // Mirrors virusDefinitionMacState so the level and index stay paired: 1 gives SAFE with
        // index 0, and 3 gives DANGER with index 1.
        return (static_data.virusDefinitionState == 1) ? 0 : 1;

    }

    @Override
    public HashMap<String, ComponentItem> getItems() {
        final HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("virusDefinitionMacState", new BadgeComponentItem(virusDefinitionMacState(), virusDefinitionMacIndex(),
                static_data.virusDefinitionState));
        items.put("lastVirusDbUpdateDate", new DateComponentItem("LastVirusDbUpdateDate", static_data.virusDefinitionUpdateTime));

        return items;
    }

    @Override
    public HashMap<String, ComponentItem> getMessages() {
        return getItems();
    }

}
