/*
 * A no-argument function that finds one child view of a BottomActionsBar each time it is invoked.
 * kind is fixed at construction and picks which view, so one class serves four lookups.
 */
package search.post.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.search.res.FeatureSearchViewIds;

import com.ralvolia.feature.search2.ui.post.view.BottomActionsBar;

import kotlin.jvm.functions.Function0;

public final class BottomActionsBarLookup implements Function0 {
    public final int kind;
    public final BottomActionsBar bar;

    public BottomActionsBarLookup(BottomActionsBar bar, int kind) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        View bar = this.bar;
        // 0 returns the menu view uncast, 1 the message TextView, 2 the reactions icon ImageView,
        // and any other kind the reactions TextView.
        switch (kind) {
            case 0:
                int defaultIndex = BottomActionsBar.DEFAULT_INDEX;
                return bar.findViewById(FeatureSearchViewIds.menu);
            case 1:
                defaultIndex = BottomActionsBar.DEFAULT_INDEX;
                // findViewById yields null when no view has the id, and a null passes the cast,
                // while a view of another class throws ClassCastException.
                return (TextView) bar.findViewById(FeatureSearchViewIds.message);
            case 2:
                defaultIndex = BottomActionsBar.DEFAULT_INDEX;
                return (ImageView) bar.findViewById(FeatureSearchViewIds.reactions_icon);
            default:
                defaultIndex = BottomActionsBar.DEFAULT_INDEX;
                return (TextView) bar.findViewById(FeatureSearchViewIds.reactions_text);
        }
    }
}
