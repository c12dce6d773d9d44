// Stand-in for the ads SDK's shrunk internal type ib0: only the members the copied ads bridge code calls.
package dramerex;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import java.util.function.Supplier;

/** Loads one ad of a format for a request; the stand-in's load completes with an empty ad. */
public final class ib0 {
    public final Supplier<if2> i;

    public ib0(x80 component, AdRequest request, AdRequest original, ij2 format, Boolean preload, Boolean secondary) {
        this.i = if2::new;
    }
}
