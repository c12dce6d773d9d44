/*
 * Composable content for the deferred article dialog, chosen by an integer kind. Any kind other
 * than 0 wraps a new kind-0 instance of this same class in a remembered composable lambda and
 * passes it to ViewUtils2.ThemedContainer, so the themed container hosts the real content. Kind 0
 * reads the Article from the fragment's arguments and, if one is present, renders
 * ReadFullArticleContent with two click actions. Both actions are cached in the composition and
 * reused on recomposition until the fragment or article changes.
 */
package app.article.compose;

import app.ads.DeferredAction;

import ads.nativead.DispatchAction;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.Fragment;

import app.article.model.Article;

import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArticleScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 renders the article body, and every other value renders the
     * themed wrapper around it.
     */
    public final int kind;
    public final DeferredArticleDialog fragment;

    public ArticleScreenLambda(DeferredArticleDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    Composer composerImpl;
                    // Compose change flags: when the low two bits equal 2 and the composer allows
                    // skipping, nothing this lambda reads has changed, so the whole group is
                    // skipped.
                    if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The article is passed in the fragment arguments; nothing is shown without it.
                        Fragment fragment = this.fragment;
                        Bundle arguments = fragment.getArguments();
                        Article article;
                        if (arguments != null) {
                            // A null arguments bundle or a missing "article" entry both lead to
                            // the null branch below, where nothing is composed.
                            article = (Article) (Parcelable) androidx.core.os.BundleCompat.getParcelable(arguments, "article", Article.class);
                        } else {
                            article = null;
                        }
                        if (article != null) {
                            Composer composerImpl2 = composer;
                            composerImpl2.startReplaceGroup(-70260642);
                            // Uses | rather than || so both changed checks run on every pass; each
                            // records its input in the composition, and skipping one would shift
                            // the slots read afterwards.
                            boolean changed = composerImpl2.changed(fragment) | composerImpl2.changedInstance(article);
                            Object cachedPrimary = composerImpl2.rememberedValue();
                            Object empty = Composer.Companion.getEmpty();
                            // Rebuilds the primary action only when the fragment or article
                            // differs from the last composition or no value has been stored yet;
                            // otherwise the cached one is reused.
                            if (changed || cachedPrimary == empty) {
                                cachedPrimary = new DispatchAction(3, fragment, article);
                                composerImpl2.updateRememberedValue(cachedPrimary);
                            }
                            Function0 primaryAction = (Function0) cachedPrimary;
                            composerImpl2.endReplaceGroup();
                            // A second replace group gives the secondary action its own remembered
                            // slot, and that slot depends only on the fragment.
                            composerImpl2.startReplaceGroup(-70254795);
                            boolean fragmentChanged = composerImpl2.changed(fragment);
                            Object cachedSecondary = composerImpl2.rememberedValue();
                            if (fragmentChanged || cachedSecondary == empty) {
                                cachedSecondary = new DeferredAction(fragment, 14);
                                composerImpl2.updateRememberedValue(cachedSecondary);
                            }
                            Function0 secondaryAction = (Function0) cachedSecondary;
                            composerImpl2.endReplaceGroup();
                            DeferredArticleDialogKt.ReadFullArticleContent(article, primaryAction, secondaryAction, composerImpl2, 8);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    Composer composerImpl;
                    if ((((Number) flags).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Builds a kind-0 instance around the same fragment; because the lambda is
                        // remembered, it survives recomposition of this wrapper.
                        ViewUtils2.ThemedContainer(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1912438134, true, new ArticleScreenLambda(this.fragment, 0), composer, 54), composer, 384);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
