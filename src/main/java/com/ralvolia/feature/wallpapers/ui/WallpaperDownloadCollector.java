/*
 * Handles each result of a wallpaper download coming through a flow. On success it opens
 * WallpaperPreviewActivity for the downloaded Uri through the activity's launcher, passing the
 * category and an id of 0. On failure it logs the error, reports it to analytics and shows a
 * toast. Both outcomes reset the captured UI flag to false and clear the view model's download
 * state. Null emissions leave everything untouched.
 */
package com.ralvolia.feature.wallpapers.ui;

import android.content.Intent;
import android.net.Uri;

import app.res.AdStrings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.ralvolia.core.analytics.AnalyticsProvider;

import app.extensions.ContextExtKt;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import timber.log.Timber;

public final class WallpaperDownloadCollector
implements FlowCollector {
    public final CoroutineScope scope;
    public final TabbedWallpapersActivity activity;
    /**
     * Set to false when a result arrives, on both the success and failure paths.
     */
    public final MutableState uiState;
    /**
     * Read only on success, to fill the wallpaper_category extra.
     */
    public final State category;

    public WallpaperDownloadCollector(CoroutineScope coroutineScope, TabbedWallpapersActivity tabbedWallpapersActivity, MutableState uiState, State category) {
        this.scope = coroutineScope;
        this.activity = tabbedWallpapersActivity;
        this.uiState = uiState;
        this.category = category;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Result result = (Result) value;
        if (result != null) {
            this.uiState.setValue(Boolean.FALSE);
            // A non-null Uri marks success; otherwise the result is treated as a failure.
            Uri uri = (Uri) DownloadResults.resultValueOrNull(result);
            TabbedWallpapersActivity activity = this.activity;
            if (uri != null) {
                Timber.Forest.d("Downloaded wallpaper: " + uri, new Object[0]);
                ActivityResultLauncher<Intent> launcher = activity.getImagePickerLauncher();
                // The preview intent is built by f_2.s from the target class, the activity, the
                // Uri and the fixed value 4.
                Intent intent = com.amplitude.android.utilities.f_2.s(Reflection.getOrCreateKotlinClass(WallpaperPreviewActivity.class),
                        activity, uri, 4);
                String categoryName = (String) this.category.getValue();
                // A missing category is sent as "" so the extra always holds a string.
                intent.putExtra("wallpaper_category", categoryName == null ? "" : categoryName);
                intent.putExtra("wallpaper_id", 0);
                // Launched through the image picker launcher, so the preview's result returns to
                // that launcher's callback.
                launcher.launch(intent);
            } else {
                Timber.Forest.e(DownloadResults.resultExceptionOrNull(result), "failed to download wallpaper", new Object[0]);
                // The cause is wrapped in a new RuntimeException with the same message before
                // being handed to the analytics registry.
                AnalyticsProvider.registry.logExceptionSimple(new RuntimeException("failed to download wallpaper",
                        DownloadResults.resultExceptionOrNull(result)));
                ContextExtKt.showToast(activity, AdStrings.toast_an_error_occurred);
            }
            // Reached after both branches, so the download state is cleared whatever the outcome
            // (null emissions are ignored above).
            activity.getViewModel().getValue().getDownloadState().setValue(null);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
