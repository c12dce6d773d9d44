package com.ralvolia.feature.wallpapers.ui;

import android.content.DialogInterface;

/**
 * On dialog cancel, calls v() on the activity's support action bar. Nothing happens when the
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
        j.a_2 supportActionBar = this.activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.v();
        }
    }
}
