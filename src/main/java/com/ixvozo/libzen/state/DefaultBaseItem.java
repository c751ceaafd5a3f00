package com.ixvozo.libzen.state;

/**
 * Concrete base item without any additions
 */
public class DefaultBaseItem extends BaseItem {
}
