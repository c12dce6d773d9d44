/*
 * Three composable bodies share one class and are picked by $id. The instances with ids 0 and 2
 * only run the skip check and draw nothing. Id 1 draws the search magnifier drawable through
 * androidx.glance.x_2.b unless the pass is skipped. Each static instance is wrapped by one of the
 * ComposableLambdas holders, which lets the holders reuse these shared bodies.
 */
package app.search.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.glance.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.SearchDrawables;

public final class PreviewContentLambda implements Function2 {

    /**
     * Selects the body in invoke; any value other than 0 or 1 runs the default branch.
     */
    public final int $id;

    public PreviewContentLambda(int $id) {
        super();
        this.$id = $id;
    }

    public static final PreviewContentLambda noopContent = new PreviewContentLambda(0);
    public static final PreviewContentLambda iconContent = new PreviewContentLambda(1);
    public static final PreviewContentLambda defaultContent = new PreviewContentLambda(2);

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Bits equal to 2 together with B() lead to T(); in every case the body returns
                // without emitting anything.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.B()) {
                        composerImpl.T();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ComposerImpl composerImpl;
                if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
                    composerImpl.T();
                } else {
                    int iconRes = SearchDrawables.feature_search_aw_ic_search_mag;
                    // The drawable resource id is wrapped in androidx.glance.a_2 and passed along
                    // with d_2.m(24).
                    x_2.b(new androidx.glance.a_2(iconRes), null, androidx.glance.layout.d_2.m(24), 0, null, composer, 48, 24);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.B()) {
                        composerImpl.T();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
