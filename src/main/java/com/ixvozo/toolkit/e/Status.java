/*
 * Immutable status with a code and text; the text is trimmed once, when the object is constructed.
 */
package com.ixvozo.toolkit.e;

public class Status {
    private int code;
    private String text;

    public Status(int code, String text) {
        super();
        this.code = code;
        // Null text throws NullPointerException here; "  OK " is stored as "OK".
        this.text = text.trim();
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
