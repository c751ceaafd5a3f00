/*
 * Converts antitheft static data into three items: a registration item and two badges. The badge
 * severities come from the camera trap and SIM lock codes. Each feature has two source fields; a
 * -1 in the first sends the lookup to the second.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.status.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.RegisteredItem;

import java.util.HashMap;

public class Antitheft extends Component {
    final String id = "antitheft";
    
    private int antiTheftIndex() {
        return (antiTheftState() == Severity.SAFE? 0:1);
    }
    
    /**
     * A state of 0, which is also the int default, gives WARNING; any other value gives SAFE.
     */
    private Severity antiTheftState() {
        return (static_data.state==0? Severity.WARNING: Severity.SAFE);
    }
    
    /**
     * Example: cameraTrap=-1 and cameraTrapState=100 give SAFE. Code 1 gives NOT_SUPPORTED.
     * Anything else, including -1 in both fields, gives UNKNOWN.
     */
    private Severity cameraTrapState() {
        int state=static_data.cameraTrap!=-1? static_data.cameraTrap: static_data.cameraTrapState;
        return (state==100? Severity.SAFE: (state==1? Severity.NOT_SUPPORTED: Severity.UNKNOWN));
    }
        
    /**
     * SAFE and NOT_SUPPORTED each contribute 15 to the component percentage; UNKNOWN contributes
     * 0.
     */
    private int cameraTrapPercentage() {
        return (cameraTrapState() == Severity.SAFE || cameraTrapState() == Severity.NOT_SUPPORTED? 15:0);
    }
        
    private Severity deviceSIMLockState() {
        int state=static_data.simLock!=-1? static_data.simLock: static_data.deviceSIMLockState;
        return (state==100? Severity.SAFE: (state==1? Severity.NOT_SUPPORTED: Severity.UNKNOWN));
    }
    
    private int deviceSIMLockPercentage() {
        return ((deviceSIMLockState() == Severity.SAFE || deviceSIMLockState() == Severity.NOT_SUPPORTED) ? 15:0);
    }
    
    @Override
    public HashMap<String, ComponentItem> getItems() {
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        // The registered flag is true when the antitheft state is SAFE. It is paired with the
        // connection state, read from the application component at call time.
        items.put("antiTheftState", new RegisteredItem((antiTheftState() == Severity.SAFE), AVGZenApplication.getAppComponent().getConnectionState()));
        items.put("cameraTrapState", new BadgeComponentItem(cameraTrapState(), 0, cameraTrapPercentage()));
        items.put("deviceSIMLockState", new BadgeComponentItem(deviceSIMLockState(), 0, deviceSIMLockPercentage()));
        return items;
    }
    
    public Antitheft$StaticData static_data;
    
}
