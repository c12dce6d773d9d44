/*
 * Releases one of many unrelated Compose, Android and library objects through a single J_2 dispose
 * method. The integer a chooses which cleanup runs, and b holds the object it acts on. Both fields
 * are final and set together by the constructor, so one instance always performs the same cleanup.
 * Each case casts b to the type it expects, so an a that does not match b's type throws
 * ClassCastException. Any a outside 0 to 17 runs the default branch.
 */
package androidx.activity.compose;

import android.view.View;

import androidx.activity.y_2;
import androidx.compose.animation.e0_2;
import androidx.compose.foundation.lazy.layout.E_2;
import androidx.compose.foundation.lazy.layout.I_2;
import androidx.compose.foundation.lazy.layout.w_2;
import androidx.compose.foundation.text.selection.S_2;
import androidx.compose.material.j1_2;
import androidx.compose.material3.K3_2;
import androidx.compose.runtime.J_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.snapshots.v_2;
import androidx.compose.ui.platform.i0_2;
import androidx.compose.ui.window.q_2;

import com.google.accompanist.permissions.b_2;

import kotlin.Unit;

import me.saket.telephoto.subsamplingimage.internal.p_2;

public final class c_2 implements J_2 {

    public final int a;
    public final Object b;

    /**
     * The target object comes first and the case selector second.
     */
    public c_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void dispose() {
        switch (this.a) {
            case 0:
                // result stays null only when the launcher field is unset, which raises the
                // IllegalStateException below rather than passing silently.
                Unit result = null;
                androidx.activity.result.h_2 launcher = ((a_2) this.b).a;
                if (launcher != null) {
                    launcher.b();
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                break;
            case 1:
                ((e_2) this.b).remove();
                break;
            case 2:
                ((l_2) this.b).remove();
                break;
            case 3:
                // c is called on the observer with effect.b before the report check, and b() runs
                // on the same observer after it.
                m_2 effect = (m_2) this.b;
                effect.c.c(effect.b);

                y_2 reporter = effect.a;
                boolean reported;
                // The f flag is read while holding the reporter.c lock, and reporter.c() runs only
                // when f was still false.
                synchronized (reporter.c) {
                    reported = reporter.f;
                }
                if (!reported) {
                    reporter.c();
                }

                v_2 snapshotObserver = effect.c;
                snapshotObserver.b();
                androidx.compose.runtime.snapshots.f_2 handle = snapshotObserver.h;
                // The handle h may be null, in which case only b() has run on the observer.
                if (handle != null) {
                    handle.a();
                    break;
                }
                break;
            case 4:
                e0_2 animation = (e0_2) this.b;

                // The observer comes from the shared e0_2.k_2 value, not from the animation; the
                // animation's c flag is set to true only after c(animation) returns.
                v_2 sharedObserver = (v_2) e0_2.k_2.getValue();
                sharedObserver.c(animation);
                animation.c = true;
                break;
            // Cases 5, 6 and 17 only null out one field of b, and case 7 only sets a flag; nothing
            // else is released for them.
            case 5:
                ((w_2) this.b).d = null;
                break;
            case 6:
                ((I_2) this.b).c = null;
                break;
            case 7:
                ((E_2) this.b).f = true;
                break;
            case 8:
                androidx.compose.foundation.text.input.internal.selection.n_2 selectionState = (androidx.compose.foundation.text.input.internal.selection.n_2) this.b;
                // u() runs before j and h are cleared, so it still sees both values.
                selectionState.u();
                selectionState.j = null;
                selectionState.h = null;
                break;
            case 9:
                ((S_2) this.b).m();
                break;
            case 10:
                j1_2 layoutListener = (j1_2) this.b;
                View view = layoutListener.a;
                // The global-layout listener is removed only while c marks it as registered, and c
                // is reset so a later dispose skips it; the attach-state listener is removed every
                // time.
                if (layoutListener.c) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    layoutListener.c = false;
                }
                view.removeOnAttachStateChangeListener(layoutListener);
                break;
            case 11:
                androidx.compose.material.internal.h_2 popupLayout = (androidx.compose.material.internal.h_2) this.b;
                // Runs d(), passes null to i_2.k for this layout, drops the global-layout listener
                // from view j's observer, and finally removes the layout from k synchronously with
                // removeViewImmediate.
                popupLayout.d();
                androidx.lifecycle.i_2.k(popupLayout, null);
                popupLayout.j.getViewTreeObserver().removeOnGlobalLayoutListener(popupLayout);
                popupLayout.k.removeViewImmediate(popupLayout);
                break;
            case 12:
                ((K3_2) this.b).b();
                break;
            case 13:
                ((r_2) this.b).dispose();
                break;
            case 14:
                ((i0_2) this.b).a.invoke();
                break;
            case 15:
                androidx.compose.ui.window.n_2 dialog = (androidx.compose.ui.window.n_2) this.b;
                // The dialog is dismissed before d.d() runs.
                dialog.dismiss();
                dialog.d.d();
                break;
            case 16:
                q_2 popup = (q_2) this.b;
                // Same sequence as case 11, except that no global-layout listener is removed.
                popup.d();
                androidx.lifecycle.i_2.k(popup, null);
                popup.n.removeViewImmediate(popup);
                break;
            case 17:
                ((b_2) this.b).d = null;
                break;
            default:
                h0_2 state = (h0_2) this.b;
                // A non-null p_2 value is closed first, and the state is set to null in every case
                // so later reads get null.
                p_2 value = (p_2) state.getValue();
                if (value != null) {
                    value.close();
                }
                state.setValue(null);
                break;
        }
    }
}
