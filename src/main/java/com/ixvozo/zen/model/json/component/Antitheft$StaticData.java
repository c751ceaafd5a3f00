/*
 * Raw antitheft codes. The -1 defaults let Antitheft tell an unset field from one that was sent.
 */
package com.ixvozo.zen.model.json.component;

public class Antitheft$StaticData {
    public int state, cameraTrap=-1, cameraTrapState=-1, simLock=-1, deviceSIMLockState=-1;
}
