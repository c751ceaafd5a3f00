/*
 * JSON model holding one integer state, mapped through the Key annotation.
 */
package com.ixvozo.libzen.model.json;

import com.google.api.client.util.Key;

public class StaticData {
    @Key
    private int state;


}
