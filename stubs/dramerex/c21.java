// Stand-in for the ads SDK's shrunk internal type c21: only the members the copied ads bridge code calls.
package dramerex;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;

public final class c21 {
    public static void a(AdInspectorError error) {
    }
}
