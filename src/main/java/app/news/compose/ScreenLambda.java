/*
 * Composable wrapper whose kind chooses which screen component to call with the captured state,
 * callbacks and modifier: kind 0 calls the news bottom bar, kind 1 a platform component, and any
 * other kind a loop list. Every kind reuses the same six fields but casts them to different types,
 * so an instance built with values of the wrong types for its kind throws ClassCastException when
 * invoked.
 */
package app.news.compose;

import androidx.compose.ui.t_2;

import com.ralvolia.core.ui.recyclerview.loop.helpers.LoopListKt;
import com.ralvolia.news.core.ui.compose.components.NewsBottomTab;

import io.fentevan.ui.components.ComponentsKt;
import io.fentevan.viewmodel.PlatformViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import loopui.LoopState;
import newsbottom.NewsBottomBarKt;
import platformui.ComponentState;

public final class ScreenLambda implements Function2 {
    public final Function onBack;
    public final Object modifier;
    public final Object onSelect;
    public final Function onRefresh;
    public final Object state;
    public final Function onRetry;
    public final int kind;

    /**
     * Constructor order differs from field order: obj becomes state, obj2 onSelect, then onBack,
     * onRetry and onRefresh, and finally obj3 becomes the modifier.
     */
    public ScreenLambda(Object obj, Object obj2, Function function, Function function2, Function function3, Object obj3, final int n, final int kind) {
        this.kind = kind;
        this.state = obj;
        this.onSelect = obj2;
        this.onBack = function;
        this.onRetry = function2;
        this.onRefresh = function3;
        this.modifier = obj3;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0 -> {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
                // Kind 0 casts all four callbacks to Function0 and the modifier to t_2, passing
                // them as state, onSelect, onBack, onRetry, onRefresh.
                NewsBottomBarKt.NewsBottomBar((NewsBottomTab) this.state, (Function0) this.onSelect, (Function0) this.onBack, (Function0) this.onRetry, (Function0) this.onRefresh, (t_2) this.modifier, composer, androidx.compose.runtime.c_2.C(1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
                // Kind 1 takes the same positions as kind 0, but here the callbacks must be
                // Function1 values.
                ComponentsKt.PlatformComponent((ComponentState) this.state, (Function1) this.onSelect, (Function1) this.onBack, (Function1) this.onRetry, (Function1) this.onRefresh, (t_2) this.modifier, composer, androidx.compose.runtime.c_2.C(1));
                return Unit.INSTANCE;
            }
            default -> {
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
                // Here onSelect must be a PlatformViewModel and the modifier field a Function1,
                // and the last argument is c_2.C(9) instead of c_2.C(1).
                LoopListKt.LoopList((LoopState) this.state, (PlatformViewModel) this.onSelect, (Function1) this.onBack, (Function1) this.onRetry, (Function1) this.onRefresh, (Function1) this.modifier, composer, androidx.compose.runtime.c_2.C(9));
                return Unit.INSTANCE;
            }
        }
    }
}
