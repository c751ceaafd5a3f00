/*
 * Holds the call blocker's raw state code, which CallBlocker does not consult.
 */
package com.ixvozo.zen.model.json.component;

public class CallBlocker$StaticData {
    public int state;
}
