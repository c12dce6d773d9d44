/*
 * Finishes setting up the wallpaper preview after its bitmap source has run. If loading did not
 * reach LOADED, it shows a failure toast and closes the activity. Otherwise it starts a background
 * task on the loaded bitmap, with ToolbarContrastCallback receiving the result for the app bar and
 * toolbar, and then refreshes the options menu.
 */
package com.ralvolia.feature.wallpapers.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.stream.BitmapSource;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.extensions.ContextExtKt;

import imaging.BitmapWrapper;

import java.util.concurrent.Executor;

import tasks.BitmapLoadTask;

import strings.StringRes;

public final class WallpaperPreviewLoader
implements Runnable {
    public final BitmapSource loadTask;
    public final WallpaperPreviewActivity activity;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;

    public WallpaperPreviewLoader(BitmapSource bitmapSource, WallpaperPreviewActivity wallpaperPreviewActivity, AppBarLayout appBarLayout, MaterialToolbar materialToolbar) {
        this.loadTask = bitmapSource;
        this.activity = wallpaperPreviewActivity;
        this.appBarLayout = appBarLayout;
        this.toolbar = materialToolbar;
    }

    @Override
    public final void run() {
        BitmapSource loadTask = this.loadTask;
        BitmapSource.State state = loadTask.state;
        WallpaperPreviewActivity activity = this.activity;
        // Any state other than LOADED ends the preview; the early return also skips the menu
        // refresh below.
        if (state != BitmapSource.State.LOADED) {
            ContextExtKt.showToast(activity, StringRes.wallpaper_load_fail);
            activity.finish();
            return;
        }
        Bitmap bitmap = (Bitmap) loadTask.bitmap;
        // A LOADED source with a null bitmap skips the background task but still refreshes the
        // menu.
        if (bitmap != null) {
            // A one-element array supplies the task's varargs parameter.
            Bitmap[] bitmapArray = new Bitmap[1];
            BitmapWrapper bitmapWrapper = new BitmapWrapper(bitmap);
            ToolbarContrastCallback callbackDispatcher = new ToolbarContrastCallback(this.appBarLayout, this.toolbar);
            AsyncTask task = new BitmapLoadTask(bitmapWrapper, callbackDispatcher);
            // The shared thread pool lets this task run in parallel with other AsyncTasks instead
            // of queuing behind them on the serial default.
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            bitmapArray[0] = (Bitmap) bitmapWrapper.bitmap;
            task.executeOnExecutor(executor, bitmapArray);
        }
        // Runs for every loaded source, so the menu can be rebuilt once the bitmap is available.
        activity.invalidateOptionsMenu();
    }
}
