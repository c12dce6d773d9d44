package com.ralvolia.news.core.ui.compose.settings;

import androidx.compose.runtime.internal.a_2;

/**
 * Holds one shared wrapper per settings lambda. All are built once in the static initializer, so
 * every caller reuses the same instance.
 */
public abstract class SettingsComposableSingletons {
    public static final a_2 composableLambda1;
    public static final a_2 composableLambda2;
    public static final a_2 composableLambda3;
    public static final a_2 composableLambda4;
    public static final a_2 composableLambda5;
    public static final a_2 composableLambda6;
    public static final a_2 composableLambda7;
    public static final a_2 composableLambda8;
    public static final a_2 composableLambda9;

    static {
        // Each wrapper pairs its own integer key with one SettingsItemsLambda constant. No two
        // keys here are equal, so keep a new entry's key distinct.
        SettingsItemsLambda settingsItemsLambda = SettingsItemsLambda.spacer;
        composableLambda1 = new a_2(-460089269, settingsItemsLambda, false);
        SettingsItemsLambda settingsItemsLambda2 = SettingsItemsLambda.generalSection;
        composableLambda2 = new a_2(-368485104, settingsItemsLambda2, false);
        SettingsItemsLambda settingsItemsLambda3 = SettingsItemsLambda.notificationsSection;
        composableLambda3 = new a_2(-597427172, settingsItemsLambda3, false);
        SettingsItemsLambda settingsItemsLambda4 = SettingsItemsLambda.aboutSection;
        composableLambda4 = new a_2(-212395388, settingsItemsLambda4, false);
        SettingsItemsLambda settingsItemsLambda5 = SettingsItemsLambda.clearCachesItem;
        composableLambda5 = new a_2(1385603069, settingsItemsLambda5, false);
        SettingsItemsLambda settingsItemsLambda6 = SettingsItemsLambda.appVersionItem;
        composableLambda6 = new a_2(-979133378, settingsItemsLambda6, false);
        SettingsItemsLambda settingsItemsLambda7 = SettingsItemsLambda.okButton;
        composableLambda7 = new a_2(2023131322, settingsItemsLambda7, false);
        SettingsItemsLambda settingsItemsLambda8 = SettingsItemsLambda.cancelButton;
        composableLambda8 = new a_2(-1845281476, settingsItemsLambda8, false);
        // The last wrapper takes the SignOutTitle singleton instead of a SettingsItemsLambda
        // constant.
        composableLambda9 = new a_2(871009537, SignOutTitle.INSTANCE, false);
    }
}
