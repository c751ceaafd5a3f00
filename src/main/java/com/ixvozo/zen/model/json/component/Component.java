/*
 * Base type for status components. Subclasses build their named items in getItems, and equality,
 * hashing and the percentage total are defined over those items. Equality ignores static data.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;
import java.util.Iterator;

public abstract class Component {  
    /**
     * Deep equals - doesn't include static_data
     */
    public boolean equals(Component comp) {
        // Checks in order: class names must match, then the item counts, then each key must exist
        // in the other map with an item that compares equal. getItems is called again at each
        // step, so subclasses rebuild their maps repeatedly.
        boolean isEquals = comp.getClass().getName().equals(this.getClass().getName());
        if(isEquals) {
            if(this.getItems().size() == comp.getItems().size()) {
                Iterator<String> itemsIterator = this.getItems().keySet().iterator();
                while(itemsIterator.hasNext()) {
                    String k = itemsIterator.next();
                    if(comp.getItems().containsKey(k)) {
                        if(this.getItems().get(k).equals(comp.getItems().get(k))) {
                            continue;
                        } else {
                            isEquals = false;
                            break;
                        }
                    } else {
                        isEquals = false;
                        break;
                    }
                }
            } else {
                isEquals = false;
            }
        }
        return isEquals;
    }

    @Override
    public boolean equals(Object obj) {
        // Routes Object comparisons to the Component overload; null and non-Component arguments
        // compare unequal.
        return (obj instanceof Component) && equals((Component) obj);
    }

    @Override
    public int hashCode() {
        // Hashing by class name alone keeps equal components' hashes equal, since equality
        // requires matching class names.
        return getClass().getName().hashCode();
    }
    
    /**
     * Sums item percentages from the items field rather than getItems(), so that field must be
     * assigned first. Example: two badges at 15 and one at 0 total 30.
     */
    public int getPercentage() {
        int result = 0;
        for(String k: this.items.keySet()) {
            result += this.items.get(k).getPercentage();
        }
        return result;
    }
    
    public abstract HashMap<String, ComponentItem> getItems();
    public HashMap<String, ComponentItem> items;
}
