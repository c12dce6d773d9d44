/*
 * Dialog button handler for the chooser activity: kind 0 closes the activity, and any other kind
 * opens the system default-apps settings screen for a result.
 */
package app.launcher;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralvolia.core.sad.SadHomeChooserActivity;

public final class SadChooserClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SadHomeChooserActivity activity;

    public SadChooserClickListener(SadHomeChooserActivity sadHomeChooserActivity, int kind) {
        this.kind = kind;
        this.activity = sadHomeChooserActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                int resultNone = SadHomeChooserActivity.$stable;
                this.activity.finish();
                return;
            default:
                int resultNone2 = SadHomeChooserActivity.$stable;
                // Request code 0 is the value the activity's result callback receives when the
                // settings screen returns, so that callback must expect 0 for this flow.
                this.activity.startActivityForResult(new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"), 0);
                return;
        }
    }
}
