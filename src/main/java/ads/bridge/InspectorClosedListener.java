/*
 * Ad inspector close callback whose index, fixed at construction, routes the error to one of two
 * static handlers.
 */
package ads.bridge;

import dramerex.c21;
import dramerex.d21;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

public final class InspectorClosedListener implements OnAdInspectorClosedListener {
    /**
     * 0 selects c21.a; any other value selects d21.a.
     */
    public final int index;

    public InspectorClosedListener(int i) {
        this.index = i;
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        switch (this.index) {
            case 0:
                c21.a(adInspectorError);
                return;
            // Every index other than 0, negatives included, ends here, so only 0 reaches c21.
            default:
                d21.a(adInspectorError);
                return;
        }
    }
}
