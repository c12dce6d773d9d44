package com.ralvolia.welcome;

import androidx.activity.result.ActivityResultCallback;

import com.ralvolia.core.analytics.Analytics;

import common.WelcomeHelpers;

public final class WelcomePermissionResultListener implements ActivityResultCallback {
    public final int type;
    public final WelcomeActivity owner;

    public WelcomePermissionResultListener(WelcomeActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * The result is a Boolean grant flag. Type 0 records it as location, and any other type as
     * notifications.
     */
    @Override
    public final void onActivityResult(Object obj) {
        int i = type;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Analytics.setUserProperty(WelcomeHelpers.getAnalyticsManager(this.owner), "location_enabled", String.valueOf(booleanValue));
                // Both permissions log the same event names, and only the params built with 2 or 3
                // differ.
                String locationEvent = booleanValue ? "permission_granted" : "permission_denied";
                Analytics.registry.logEvent(locationEvent, new WelcomeEventParams(this.owner, 2));
                // The shared callback runs whether the permission was granted or denied.
                this.owner.onPermissionResult.invoke();
                break;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Analytics.setUserProperty(WelcomeHelpers.getAnalyticsManager(this.owner), "notifications_enabled", String.valueOf(booleanValue2));
                String notificationsEvent = booleanValue2 ? "permission_granted" : "permission_denied";
                Analytics.registry.logEvent(notificationsEvent, new WelcomeEventParams(this.owner, 3));
                this.owner.onPermissionResult.invoke();
                break;
        }
    }
}
