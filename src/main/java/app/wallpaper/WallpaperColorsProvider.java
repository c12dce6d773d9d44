package app.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;

import androidx.annotation.Nullable;

import com.android.launcher3.util.MainThreadInitializedObject;

import java.util.ArrayList;

import app.color.ProviderDispatcher;

/**
 * Source of the system wallpaper's colors. The instance is chosen by SDK level (mode 1 of
 * ProviderDispatcher); listeners are told after the stored colors change.
 */
public abstract class WallpaperColorsProvider {

    public static final MainThreadInitializedObject<Object> instanceHolder =
        new MainThreadInitializedObject<>(new ProviderDispatcher(1));

    public final WallpaperManager wallpaperManager;
    public final ArrayList<WallpaperColorsListener> listeners = new ArrayList<>();

    public WallpaperColorsProvider(final Context context) {
        wallpaperManager = context.getSystemService(WallpaperManager.class);
    }

    public abstract @Nullable WallpaperColorsState getColors();

    public final @Nullable WallpaperColorsState currentColors() {
        return getColors();
    }
}
