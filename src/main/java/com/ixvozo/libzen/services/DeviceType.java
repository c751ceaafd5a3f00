/*
 * Device kinds. Each exact lowercase name appears in descriptor file names such as actions-pc.xml.
 */
package com.ixvozo.libzen.services;

public enum DeviceType {
    pc,
    mobile,
    mac
}
