/*
 * Holds one composable call and its three captured arguments so the call can be replayed later as
 * a Function2 of composer and flags. The kind field picks which composable to call, and invoke
 * casts the three stored Objects back to that composable's parameter types before passing them on
 * with the composer. Each kind expects a fixed order and set of types, so a mismatch between the
 * constructor used, the kind and the stored values shows up only as a ClassCastException when
 * invoke runs. The incoming flags are cast to Integer but not forwarded; each branch passes its
 * own fixed constant instead.
 */
package app.article.compose;

import androidx.compose.foundation.layout.r0;
import androidx.compose.foundation.layout.t0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.t_2;
import androidx.credentials.n_2;
import androidx.glance.w_2;

import app.analytics.Analytics;
import app.analytics.IpCache;
import app.article.model.Article;
import app.article.model.Source2;
import app.content.ConfigurationList;
import app.util2.ComposeUtils;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Units;
import com.ralvolia.feature.search2_alt_b.ui.main.components.ActionCardsKt;
import com.ralvolia.feature.wallpapers.data.model.Wallpaper;
import com.ralvolia.feature.wallpapers.ui.WallpaperGridKt;
import com.ralvolia.feature.weather.ui.components.ViewMoreContent;
import velreno.VelreNo;
import com.ralvolia.news.core.ui.compose.location.LocationComposablesKt;

import io.fentevan.ui.components.ArticleComponents;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeActionLambda implements Function2 {
    /**
     * Branch selector for invoke: 0 through 11 each map to one composable, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Stores the three arguments exactly as given, so the caller must pass them in the order the
     * chosen kind casts them.
     */
    public ComposeActionLambda(int ignored, int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Constructor for kinds 2 and 3: the padding value goes to thirdArg and the click callback to
     * secondArg, matching how those branches cast them; with the general constructor the callback
     * would have to be passed second.
     */
    public ComposeActionLambda(t_2 modifier, r0 padding, Function0 onClick, int ignored, int kind) {
        this.kind = kind;
        this.firstArg = modifier;
        this.thirdArg = padding;
        this.secondArg = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (kind) {
            case 0:
                {
                    Article firstArg = (Article) this.firstArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    android.support.v4.media.session.b_2.o(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(9));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1: the String, modifier and painter are passed to
                    // ComposeUtils.CoilImage in the order they were stored.
                    String firstArg = (String) this.firstArg;
                    t_2 secondArg = (t_2) this.secondArg;
                    androidx.compose.ui.graphics.painter.c_2 thirdArg = (androidx.compose.ui.graphics.painter.c_2) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    ComposeUtils.CoilImage(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(3121));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2 passes thirdArg before secondArg, undoing the swap made by the second
                    // constructor, so the padding reaches the callee as its second parameter.
                    t_2 firstArg = (t_2) this.firstArg;
                    r0 thirdArg = (r0) this.thirdArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    IpCache.ClickableItem(firstArg, thirdArg, secondArg, composer, androidx.compose.runtime.c_2.C(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 uses the same swapped order as kind 2 but casts thirdArg to a
                    // different layout type, so the two kinds are not interchangeable.
                    t_2 firstArg = (t_2) this.firstArg;
                    t0_2 thirdArg = (t0_2) this.thirdArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    n_2.d(firstArg, thirdArg, secondArg, composer, androidx.compose.runtime.c_2.C(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kind 4: a list and two Function2 values go to ActionCardsLayout unchanged.
                    List firstArg = (List) this.firstArg;
                    Function2 secondArg = (Function2) this.secondArg;
                    Function2 thirdArg = (Function2) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    ActionCardsKt.ActionCardsLayout(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    t_2 firstArg = (t_2) this.firstArg;
                    Wallpaper secondArg = (Wallpaper) this.secondArg;
                    Function1 thirdArg = (Function1) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    WallpaperGridKt.WallpaperItem(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(7));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Kind 6: the forecast data, the unit system and a three-argument lambda go to
                    // ViewMoreContent in stored order.
                    OneCall firstArg = (OneCall) this.firstArg;
                    Units secondArg = (Units) this.secondArg;
                    Function3 thirdArg = (Function3) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    ViewMoreContent.ViewMoreContent(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Source2 firstArg = (Source2) this.firstArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    com.bumptech.glide.d_2.f(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Kind 8 passes a location value and two callbacks to CurrentLocationItem in
                    // stored order.
                    VelreNo firstArg = (VelreNo) this.firstArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    Function0 thirdArg = (Function0) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    LocationComposablesKt.CurrentLocationItem(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Kinds 9 to 11 share a shape: the item first, its callback second and the
                    // modifier last; kind 9's callback takes an argument, while kinds 10 and 11
                    // use Function0.
                    app.content.Article firstArg = (app.content.Article) this.firstArg;
                    Function1 secondArg = (Function1) this.secondArg;
                    t_2 thirdArg = (t_2) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    ArticleComponents.ArticleRow(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(1));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    app.content.Article firstArg = (app.content.Article) this.firstArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    t_2 thirdArg = (t_2) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    ArticleComponents.FeaturedArticleCard(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ConfigurationList firstArg = (ConfigurationList) this.firstArg;
                    Function0 secondArg = (Function0) this.secondArg;
                    t_2 thirdArg = (t_2) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    ArticleComponents.ItemButton(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every kind not listed above lands here, so an out-of-range kind is not
                    // rejected; it fails only if the stored values do not cast to these types.
                    w_2 firstArg = (w_2) this.firstArg;
                    String secondArg = (String) this.secondArg;
                    Function1 thirdArg = (Function1) this.thirdArg;
                    Composer composer = (Composer) obj;
                    ((Integer) flags).getClass();
                    Analytics.GlanceTextItem(firstArg, secondArg, thirdArg, composer, androidx.compose.runtime.c_2.C(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
