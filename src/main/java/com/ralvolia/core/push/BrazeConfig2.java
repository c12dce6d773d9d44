package com.ralvolia.core.push;

/**
 * Resource ids of the Braze push configuration strings.
 */
public abstract class BrazeConfig2 {

    /**
     * These ids are not final, so the compiler reads them at runtime instead of inlining them into
     * callers.
     */
    public static int com_braze_api_key = 2132017359;

    public static int com_braze_firebase_cloud_messaging_sender_id = 2132017364;

    public static int com_braze_custom_endpoint = 2132017360;

    public static int com_braze_push_deep_link_back_stack_activity_class_name = 2132017372;

}
