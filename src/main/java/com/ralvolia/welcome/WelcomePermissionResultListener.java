/*
 * Handles a permission request result. It records the granted flag as an analytics user property,
 * tracks a permission_granted or permission_denied event through a WelcomeEventLogger, then calls
 * the owner's first result handler. Type 0 reports under location_enabled with logger code 2; any
 * other type reports notifications_enabled with logger code 3.
 */
package com.ralvolia.welcome;

import androidx.activity.result.ActivityResultCallback;

import com.ralvolia.core.analytics.AnalyticsManager2;

public final class WelcomePermissionResultListener implements ActivityResultCallback<Boolean> {
    public final int type;
    public final BaseWelcomeActivity owner;

    public WelcomePermissionResultListener(BaseWelcomeActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        int i = type;
        switch (i) {
            case 0:
                // The Boolean is unboxed directly, so a null result would throw
                // NullPointerException before anything is recorded.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AnalyticsManager2.setUserProperty(AnalyticsManager2.getHub(), "location_enabled", String.valueOf(booleanValue));
                String locationEvent = booleanValue ? "permission_granted" : "permission_denied";
                AnalyticsManager2.trackEvent(locationEvent, new WelcomeEventLogger(this.owner, 2));
                // The handler runs only after the property and the event are recorded, on both
                // paths.
                this.owner.getFirstResultHandler().invoke();
                break;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                AnalyticsManager2.setUserProperty(AnalyticsManager2.getHub(), "notifications_enabled", String.valueOf(booleanValue2));
                String notificationsEvent = booleanValue2 ? "permission_granted" : "permission_denied";
                AnalyticsManager2.trackEvent(notificationsEvent, new WelcomeEventLogger(this.owner, 3));
                this.owner.getFirstResultHandler().invoke();
                break;
        }
    }
}
