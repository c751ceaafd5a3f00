/*
 * Groups the four tune-up components. The field names are lowercase, while TuneupPCApp publishes
 * them under camelCase keys.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.model.json.component.OneClick;
import com.ixvozo.zen.model.json.component.PCHealth;
import com.ixvozo.zen.model.json.component.PCPerformance;
import com.ixvozo.zen.model.json.component.RescueCenter;

public class TuneupPCApp$ComponentObj {
    public OneClick oneclick;
    public PCHealth pchealth;
    public PCPerformance pcperformance;
    public RescueCenter rescuecenter;
}
