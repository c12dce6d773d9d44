/*
 * Holds the ids of four bool resources in static fields. The switch values themselves are resolved
 * from resources when read, not stored here.
 */
package com.ralvolia.core.push;

import com.ralvolia.news.launcher.R;

/**
 * Resource ids of the Braze push configuration switches (bool resources), read by BrazeInitWorker.
 */
public abstract class BrazeBoolResources {

    /**
     * These are mutable ints set from R.bool when the class loads, so reassigning one changes what
     * every later read of that field gets.
     */
    public static int com_braze_firebase_cloud_messaging_registration_enabled = R.bool.com_braze_firebase_cloud_messaging_registration_enabled;

    public static int com_braze_firebase_messaging_service_automatically_register_on_new_token = R.bool.com_braze_firebase_messaging_service_automatically_register_on_new_token;

    public static int com_braze_enable_location_collection = R.bool.com_braze_enable_location_collection;

    public static int com_braze_push_wake_screen_for_notification_enabled = R.bool.com_braze_push_wake_screen_for_notification_enabled;

}
