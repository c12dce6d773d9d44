package com.ralvolia.feature.wallpapers.ui;

import android.content.DialogInterface;

/**
 * On dialog cancel, shows the activity's support action bar. Nothing happens when the
 * activity has none.
 */
public final class ActionBarCancelListener
implements DialogInterface.OnCancelListener {
    public final WallpaperPreviewActivity activity;

    public ActionBarCancelListener(WallpaperPreviewActivity wallpaperPreviewActivity) {
        this.activity = wallpaperPreviewActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        androidx.appcompat.app.ActionBar supportActionBar = this.activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }
    }
}
