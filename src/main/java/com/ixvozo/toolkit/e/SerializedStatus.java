/*
 * Serializable pair of a status code and text, both public and stored exactly as given.
 */
package com.ixvozo.toolkit.e;

import java.io.Serializable;

class SerializedStatus implements Serializable {
    public int code;
    public String text;

    public SerializedStatus(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
