/*
 * Holds three public static integer identifiers, none of them final, so any code can reassign
 * them.
 */
package com.ralvolia.core.deeplink;

public abstract class DeeplinkStringIds {
    public static int admob_app_open_push = 2132017263;
    public static int deeplink_app_id = 2132017434;
    public static int feature_deeplink_feature_name = 2132017525;
}
