/*
 * Mutable holder for one remote action: its id, optional content id and parameters.
 */
package com.ixvozo.libzen.request;

import java.util.HashMap;

public class RemoteAction2 {
    public String id;
    public String contentId;
    public HashMap<String, String> params = new HashMap<String, String>();
}
