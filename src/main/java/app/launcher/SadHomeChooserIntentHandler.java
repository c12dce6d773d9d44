/*
 * Default-launcher requester that starts the chooser activity inside this app and answers both
 * role checks itself instead of asking the system.
 */
package app.launcher;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.util.AppUtils;

import com.ralvolia.core.sad.SadHomeChooserActivity;

public final class SadHomeChooserIntentHandler extends DefaultLauncherRequester {
    public SadHomeChooserIntentHandler(ComponentActivity componentActivity) {
        super(componentActivity);
    }

    @Override
    public final Intent createRequestIntent() {
        return new Intent(this.getActivity(), SadHomeChooserActivity.class);
    }

    @Override
    public final boolean isRoleHeld() {
        // Always reports the role as held, whatever the device state is.
        return true;
    }

    @Override
    public final boolean isRoleAvailable() {
        // Availability is delegated to AppUtils.isDefaultLauncher for the same activity.
        return AppUtils.isDefaultLauncher(this.getActivity());
    }
}
