/*
 * Holds license details and turns them into a percentage score, and it contributes no items:
 * getItems and getMessages both return null. The score starts at 100, drops to 50 for productType
 * "sals" or to 80 for "free", then loses 20 more for the expiry statuses.
 */
package com.ixvozo.libzen.model.json.component.pc.av;

import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.google.gson.annotations.Since;

import java.util.HashMap;

public class License extends Component
{
    final String id = "license";

    public static class StaticData
    {

        public String installDate;

        @Since(5.0)
        public String SID;

        @Since(5.0)
        public String daysAfterInstallation;

        public String licType;

        @Since(4.0)
        public String licTypeChangeTime;

        public int severity;

        public int state;

        public String deathDay;

        public String productType;

        public String licNumber;

        public String VARcode;

        public int groupID;

        public String action;

        public int daysToDeath = -1;

        public String status;

        public int daysToExpire = -1;

        public String expirationDate;
    }

    public StaticData static_data;

    public License()
    {

    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        return null;
    }

    @Override
    public HashMap<String, ComponentItem> getMessages()
    {
        return getItems();
    }

    @Override
    public int getPercentage()
    {
        String status = static_data.status;
        int percentage = 100;
        // productType and status must be non-null, because equals is called on them. "sals" with
        // "expired" gives 50 - 20 = 30, and "free" with "dead" gives 60. The "sals" check comes
        // first, so "sals" never reaches the free branch.
        if (static_data.productType.equals("sals"))
        {
            percentage = 50;
        }
        else
        {
            if (isFree())
                percentage = 80;
        }
        // expiring or expired licences lose another 20 points
        if (status.equals("expirationWarning") || status.equals("expired") || status.equals("dead"))
        {
            percentage -= 20;
        }
        return percentage;
    }

    public boolean isFree()
    {
        return static_data.productType.equals("free");
    }
}
