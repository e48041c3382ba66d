/*
 * STAND-IN for the KingsChat SDK (the SDK is not available): only the members the app calls.
 */
package com.bumptech.glide;

/**
 * Stand-in for the KingsChat SDK's settings holder (the SDK is not available): the bot id read
 * from the manifest meta-data and the KingsChat app's package name, both set at start.
 */
public final class BotSettings {
    public static String botId;
    public static String kcPackageName;

    private BotSettings() {
    }
}
