/*
 * Static helpers around Android calls that take class-typed or flag-object arguments. They read
 * typed extras and parcelables under fixed keys, build PackageManager flag objects, look up a
 * device-policy string, probe for an activity, allow WebView darkening and register a back
 * callback. These overloads and types exist only from API 33, so calling them on older devices
 * fails at runtime.
 */
package ads.bridge;

import android.app.admin.DevicePolicyResourcesManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.webkit.WebSettings;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;
import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Units;

import java.io.Serializable;

public abstract class IntentExtras {
    public static Serializable getUnitExtra(Intent intent) {
        // Returns null when the extra is absent or is not a Units.
        return intent.getSerializableExtra("unit", Units.class);
    }

    public static Object getUpdateHandlerState(Bundle bundle) {
        // Returns null when the key is absent or holds a different type.
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }

    public static Object getViewBindingState(Bundle bundle) {
        return bundle.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsViewBindingHandler.class);
    }

    public static Object getLayoutManagerState(Bundle bundle) {
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }

    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        // 128 is PackageManager.GET_META_DATA, so the returned application info includes its
        // metadata bundle.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.ComponentInfoFlags componentInfoFlags() {
        // Zero requests no optional component fields.
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        // Zero applies no resolve filtering or extra fields.
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static Serializable getWeatherData(Intent intent) {
        // Returns null when the extra is absent or is not a OneCall.
        return intent.getSerializableExtra("weather_data", OneCall.class);
    }

    public static Object getLocation(Bundle bundle) {
        // Returns null when the key is absent or the value is not a Location.
        return bundle.getParcelable("location", Location.class);
    }

    public static String getWorkFolderName(DevicePolicyResourcesManager devicePolicyResourcesManager, java.util.function.Supplier<String> nameSupplier) {
        // The supplier gives the default text, used when the device policy sets no override for
        // this string id.
        return devicePolicyResourcesManager.getString("Launcher.WORK_FOLDER_NAME", nameSupplier);
    }

    public static void checkActivityInfo(PackageManager packageManager, ComponentName componentName, PackageManager.ComponentInfoFlags componentInfoFlags) throws PackageManager.NameNotFoundException {
        // The result is discarded; the call serves only to throw NameNotFoundException when the
        // activity does not exist.
        packageManager.getActivityInfo(componentName, componentInfoFlags);
    }

    public static void enableAlgorithmicDarkening(WebSettings webSettings) {
        // Allows the WebView to darken pages algorithmically when the app's theme is dark.
        webSettings.setAlgorithmicDarkeningAllowed(true);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback onBackInvokedCallback) {
        // Priority 0 is PRIORITY_DEFAULT, so callbacks registered at overlay priority run before
        // this one.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, onBackInvokedCallback);
    }
}
