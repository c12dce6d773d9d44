/*
 * Builds the sponsored posts screen from one class used at three nesting levels, chosen by $type.
 * The default level wraps everything in AppTheme, whose body is a type 1 instance. Type 1 calls
 * AppUtils.ScreenContent with a type 0 instance. Type 0 calls n2_2.a with a PostsActivityLambda
 * and a NotesComposeContent. The same activity, state and list state objects are handed down
 * unchanged through every level.
 */
package com.ralvolia.feature.search2.ui.posts;

import androidx.compose.foundation.lazy.s_2;
import androidx.compose.material3.n2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.internal.b_2;

import com.ralvolia.core.ui.theme.AppThemeKt;
import com.ralvolia.feature.notes.ui.NotesComposeContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SponsoredPostsContent implements Function2 {
    public final SponsoredPostsActivity $activity;
    public final s_2 $listState;
    public final e1_2 $state;
    /**
     * 0 and 1 are the inner levels created inside this class; any other value is the outer, themed
     * level.
     */
    public final int $type;

    public SponsoredPostsContent(SponsoredPostsActivity sponsoredPostsActivity, e1_2 state, s_2 listState, int i) {
        this.$type = i;
        this.$activity = sponsoredPostsActivity;
        this.$state = state;
        this.$listState = listState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is read as an integer of flags; its low two bits decide whether the
        // body runs.
        int intValue = ((Number) obj2).intValue();
        int i = this.$type;
        s_2 listState = this.$listState;
        e1_2 state = this.$state;
        SponsoredPostsActivity sponsoredPostsActivity = this.$activity;
        switch (i) {
            case 0:
                // The body runs unless (intValue & 3) equals 2 and B() returns true, in which case
                // only T() is called. For example, flags 6 give 6 & 3 = 2, so B() is consulted,
                // while flags 1 give 1 and the body always runs.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).B()) {
                    n2_2.a(null, b_2.e(1716505310, new PostsActivityLambda(sponsoredPostsActivity, 3), composer), null, null, null, 0, 0L, 0L, null, b_2.e(760396329, new NotesComposeContent(state, sponsoredPostsActivity, listState), composer), composer, 805306416, 509);
                } else {
                    ((ComposerImpl) composer).T();
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).B()) {
                    // The nested instance is built with type 0, so when invoked it takes the first
                    // case.
                    app.shared.util.AppUtils.ScreenContent(com.amplitude.android.utilities.f_2.E(sponsoredPostsActivity), null, null, b_2.e(1147654170, new SponsoredPostsContent(sponsoredPostsActivity, state, listState, 0), composer), composer, 3072, 6);
                } else {
                    ((ComposerImpl) composer).T();
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).B()) {
                    // The nested instance is built with type 1, so ScreenContent runs inside
                    // AppTheme.
                    AppThemeKt.AppTheme(false, null, null, b_2.e(1731990317, new SponsoredPostsContent(sponsoredPostsActivity, state, listState, 1), composer), composer, 196608);
                } else {
                    ((ComposerImpl) composer).T();
                }
                return Unit.INSTANCE;
        }
    }
}
