/*
 * Exposes one mutable static integer named facebook_app_id; the abstract class is never
 * instantiated.
 */
package com.ralvolia.core.analytics;

public abstract class FacebookConfig {
    public static int facebook_app_id = 2132017502;
}
