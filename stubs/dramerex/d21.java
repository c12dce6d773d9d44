// Stand-in for the ads SDK's shrunk internal type d21: only the members the copied ads bridge code calls.
package dramerex;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;

public final class d21 {
    public static void a(AdInspectorError error) {
    }
}
