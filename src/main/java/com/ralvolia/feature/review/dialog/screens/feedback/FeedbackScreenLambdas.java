/*
 * Three reusable composable callbacks, selected by the id given to the constructor. Id 0 emits the
 * text from ReviewResources.feature_review_request_feedback through g_2.n0 and v3_2.b. Id 1 looks
 * up a ReviewViewModel in the current Koin scope and passes it to IpCache.ReviewDialog. Any other
 * id does the same lookup but renders FeedbackScreenKt.FeedbackScreen. Each branch takes a
 * Composer and an Int flags value and returns Unit. The view-model branches store the resolved
 * instance with l0, read it back through N, and resolve again only when a g check returns true or
 * the slot holds k.a.
 */
package com.ralvolia.feature.review.dialog.screens.feedback;

import androidx.compose.material3.v3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.k;

import com.ralvolia.feature.review.dialog.ReviewViewModel;

import di.compose.KoinScopeProviderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.slf4j.helpers.g_2;

import res.ReviewResources;

import shared.IpCache;

public final class FeedbackScreenLambdas implements Function2 {

    /**
     * Preallocated instances for ids 0, 1 and 2. Since the id alone selects the branch, these
     * three cover every path invoke can take.
     */
    public static final FeedbackScreenLambdas Screen = new FeedbackScreenLambdas(0);
    public static final FeedbackScreenLambdas Dialog = new FeedbackScreenLambdas(1);
    public static final FeedbackScreenLambdas Content = new FeedbackScreenLambdas(2);
    /**
     * Branch selector read by invoke. Any value other than 0 or 1 falls to the default
     * FeedbackScreen branch.
     */
    public final int id;

    public FeedbackScreenLambdas(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 carries Int flags, and only its low two bits are tested. For example, flags
                // 6 give 6 & 3 = 2, which is the only case that can reach the T() branch.
                int intValue = ((Number) obj2).intValue();
                // Skip when nothing changed and the composer allows skipping
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).B()) {
                    v3_2.b(g_2.n0(composer, ReviewResources.feature_review_request_feedback), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer).T();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).B()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    composerImpl.b0(414512006);
                    De.a_2 scope = KoinScopeProviderKt.currentScope(composerImpl);
                    composerImpl.b0(855638487);
                    // The non-short-circuit | runs all three g calls on every pass, whatever the
                    // earlier ones return.
                    boolean changed = composerImpl.g(null) | composerImpl.g(scope) | composerImpl.g(null);
                    Object viewModel = composerImpl.N();
                    if (changed || viewModel == k.a) {
                        // The result is cast to ReviewViewModel below, so whatever d returns must
                        // be of that type or the cast throws ClassCastException.
                        viewModel = scope.d(null, null, Reflection.getOrCreateKotlinClass(ReviewViewModel.class));
                        composerImpl.l0(viewModel);
                    }
                    // One p(false) follows for each of the two b0 calls above, so the counts stay
                    // equal.
                    composerImpl.p(false);
                    composerImpl.p(false);
                    IpCache.ReviewDialog((ReviewViewModel) viewModel, null, null, composerImpl, 0, 6);
                } else {
                    ((ComposerImpl) composer2).T();
                }
                return Unit.INSTANCE;
            // Same lookup as case 1, but the instance goes to FeedbackScreen. The two branches are
            // duplicated, not shared, so a change to one must be mirrored in the other.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !((ComposerImpl) composer3).B()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                    composerImpl2.b0(414512006);
                    De.a_2 scope2 = KoinScopeProviderKt.currentScope(composerImpl2);
                    composerImpl2.b0(855638487);
                    boolean changed2 = composerImpl2.g(null) | composerImpl2.g(scope2) | composerImpl2.g(null);
                    Object viewModel2 = composerImpl2.N();
                    if (changed2 || viewModel2 == k.a) {
                        viewModel2 = scope2.d(null, null, Reflection.getOrCreateKotlinClass(ReviewViewModel.class));
                        composerImpl2.l0(viewModel2);
                    }
                    composerImpl2.p(false);
                    composerImpl2.p(false);
                    FeedbackScreenKt.FeedbackScreen((ReviewViewModel) viewModel2, null, null, null, composerImpl2, 0, 14);
                } else {
                    ((ComposerImpl) composer3).T();
                }
                return Unit.INSTANCE;
        }
    }
}
