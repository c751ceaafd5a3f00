/*
 * Carries uninstaller static data but publishes no items: getItems returns a new empty map each
 * time.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class AppUninstaller extends Component {

    public AppUninstaller$StaticData static_data;
    
    @Override
    public HashMap<String, ComponentItem> getItems() {
        return new HashMap<String, ComponentItem>();
    }

}
