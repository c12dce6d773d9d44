/*
 * Holds nine shared composable lambdas for the settings screen, all created once in the static
 * initializer. Eight wrap SettingsItemsLambda constants and the ninth wraps the SignOutTitle
 * instance. Each is a ComposableLambdaImpl with its own fixed key and tracked set to false.
 * Because the fields are static finals, every composition that reads one gets the same object.
 */
package com.ralvolia.news.core.ui.compose.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingsComposableSingletons {
    public static final ComposableLambdaImpl composableLambda1;
    public static final ComposableLambdaImpl composableLambda2;
    public static final ComposableLambdaImpl composableLambda3;
    public static final ComposableLambdaImpl composableLambda4;
    public static final ComposableLambdaImpl composableLambda5;
    public static final ComposableLambdaImpl composableLambda6;
    public static final ComposableLambdaImpl composableLambda7;
    public static final ComposableLambdaImpl composableLambda8;
    public static final ComposableLambdaImpl composableLambda9;

    static {
        // The order here only pairs each field with its lambda. The keys are fixed integers, so
        // changing one changes the group identity the runtime records for that lambda.
        SettingsItemsLambda settingsItemsLambda = SettingsItemsLambda.spacer;
        composableLambda1 = new ComposableLambdaImpl(-460089269, false, settingsItemsLambda);
        SettingsItemsLambda settingsItemsLambda2 = SettingsItemsLambda.generalHeader;
        composableLambda2 = new ComposableLambdaImpl(-368485104, false, settingsItemsLambda2);
        SettingsItemsLambda settingsItemsLambda3 = SettingsItemsLambda.notificationsHeader;
        composableLambda3 = new ComposableLambdaImpl(-597427172, false, settingsItemsLambda3);
        SettingsItemsLambda settingsItemsLambda4 = SettingsItemsLambda.aboutHeader;
        composableLambda4 = new ComposableLambdaImpl(-212395388, false, settingsItemsLambda4);
        SettingsItemsLambda settingsItemsLambda5 = SettingsItemsLambda.clearCachesItem;
        composableLambda5 = new ComposableLambdaImpl(1385603069, false, settingsItemsLambda5);
        SettingsItemsLambda settingsItemsLambda6 = SettingsItemsLambda.appVersionItem;
        composableLambda6 = new ComposableLambdaImpl(-979133378, false, settingsItemsLambda6);
        SettingsItemsLambda settingsItemsLambda7 = SettingsItemsLambda.okButtonText;
        composableLambda7 = new ComposableLambdaImpl(2023131322, false, settingsItemsLambda7);
        SettingsItemsLambda settingsItemsLambda8 = SettingsItemsLambda.cancelButtonText;
        composableLambda8 = new ComposableLambdaImpl(-1845281476, false, settingsItemsLambda8);
        // SignOutTitle skips its text when the flags' low two bits equal 2 and the composer is
        // skipping. Otherwise it emits the sign-out title string.
        composableLambda9 = new ComposableLambdaImpl(871009537, false, SignOutTitle.INSTANCE);
    }
}
