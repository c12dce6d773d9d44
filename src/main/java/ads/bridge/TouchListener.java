/*
 * Touch listener that dispatches on a construction-time opcode to one of six static handlers,
 * passing the target, view and event. The handler's boolean becomes onTouch's return, which tells
 * Android whether the event was consumed. Opcodes 0 to 4 go to jy.a, BrazeFeedFragment.w,
 * BrazeXamarinFormsFeedFragment.b, jg.a and NativeAdInternal.a; any other value goes to
 * MRAIDAdWidget.a. The target is cast only when a touch arrives.
 */
package ads.bridge;

import dramerex.jy;
import dramerex.qn2;

import android.view.MotionEvent;
import android.view.View;

import com.braze.ui.BrazeFeedFragment;
import com.braze.ui.BrazeXamarinFormsFeedFragment;
import com.bytedance.sdk.openadsdk.common.jg;
import com.vungle.ads.internal.NativeAdInternal;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class TouchListener implements View.OnTouchListener {
    public final int opcode;
    public final Object target;

    public TouchListener(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.opcode) {
            case 0:
                return jy.a((qn2) this.target, view, motionEvent);
            case 1:
                return BrazeFeedFragment.w((BrazeFeedFragment) this.target, view, motionEvent);
            case 2:
                return BrazeXamarinFormsFeedFragment.b((BrazeXamarinFormsFeedFragment) this.target, view, motionEvent);
            case 3:
                return jg.a((jg) this.target, view, motionEvent);
            case 4:
                return NativeAdInternal.a((NativeAdInternal) this.target, view, motionEvent);
            default:
                return MRAIDAdWidget.a((MRAIDAdWidget) this.target, view, motionEvent);
        }
    }
}
