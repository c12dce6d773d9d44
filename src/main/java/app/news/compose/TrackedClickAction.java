/*
 * Click handler that can record a bottom_nav analytics event before running the wrapped onClick.
 * Kinds 0 to 3 each track with a different AppDefinitionsLambda argument, and every other kind
 * only runs onClick.
 */
package app.news.compose;

import com.ralvolia.core.analytics.AnalyticsManager2;

import app.di2.AppDefinitionsLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackedClickAction implements Function0 {
    public final int kind;
    public final Function0 onClick;

    public TrackedClickAction(Function0 function0, int kind) {
        this.kind = kind;
        this.onClick = function0;
    }

    @Override
    public final Object invoke() {
        // Tracking happens first, so if track throws for kinds 0 to 3, onClick is not run.
        switch (kind) {
            case 0:
                // The AppDefinitionsLambda argument is 8 for kind 0, 9 for kind 1, 7 for kind 2
                // and 6 for kind 3; each lambda is cast to Function1 before being passed to track.
                AnalyticsManager2.registry.track("bottom_nav", (kotlin.jvm.functions.Function1) new AppDefinitionsLambda(8));
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 1:
                AnalyticsManager2.registry.track("bottom_nav", (kotlin.jvm.functions.Function1) new AppDefinitionsLambda(9));
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 2:
                AnalyticsManager2.registry.track("bottom_nav", (kotlin.jvm.functions.Function1) new AppDefinitionsLambda(7));
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 3:
                AnalyticsManager2.registry.track("bottom_nav", (kotlin.jvm.functions.Function1) new AppDefinitionsLambda(6));
                this.onClick.invoke();
                return Unit.INSTANCE;
            // Kinds 4 to 9, and any other value including negatives, run onClick without tracking.
            case 4:
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 5:
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 6:
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 7:
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 8:
                this.onClick.invoke();
                return Unit.INSTANCE;
            case 9:
                this.onClick.invoke();
                return Unit.INSTANCE;
            default:
                this.onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
