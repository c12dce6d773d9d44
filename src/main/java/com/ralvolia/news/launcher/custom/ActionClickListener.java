/*
 * Click handler for the custom content view's buttons, where the int passed at construction picks
 * what a click does. Every case except 1 logs a "feature_button" analytics event with its own
 * MultiCaseMapper value. It then starts a news screen built by NewsIntents on the content view's
 * launcher: 0 opens following, 2 the main screen, 3 local news, and any other value trending. Case
 * 1 instead opens the launcher's search with a bundle marking the source as custom content.
 */
package com.ralvolia.news.launcher.custom;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import com.ralvolia.core.analytics.AnalyticsManager2;
import com.ralvolia.feature.weather.action.MultiCaseMapper;
import com.ralvolia.news.core.ui.navigation.NewsIntents;
import com.ralvolia.news.core.ui.navigation.NewsMainActivity;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value outside 0 to 3 falls through to the trending branch.
     */
    public final int action;
    public final CustomContentViewImpl contentView;

    public ActionClickListener(CustomContentViewImpl customContentViewImpl, int i) {
        this.action = i;
        this.contentView = customContentViewImpl;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CustomContentViewImpl customContentViewImpl = this.contentView;
        switch (i) {
            case 0: {
                int stable = CustomContentViewImpl.$stable;
                AnalyticsManager2.instance.logEvent("feature_button", (Function1) new MultiCaseMapper(23));
                int activityStable = NewsMainActivity.$stable;
                customContentViewImpl.getLauncher().startActivity(NewsIntents.INSTANCE.createFollowingIntent(customContentViewImpl.getLauncher()));
                return;
            }
            case 1: {
                int stable = CustomContentViewImpl.$stable;
                Bundle bundle = BundleKt.bundleOf(TuplesKt.to("source", "custom_content"));
                // Starts with an empty initial query and passes true and then false for the two
                // flags, in the order Activity.startSearch takes them (select initial query,
                // global search). No analytics event is logged for this button.
                customContentViewImpl.getLauncher().startSearch("", true, bundle, false);
                return;
            }
            case 2: {
                int stable = CustomContentViewImpl.$stable;
                AnalyticsManager2.instance.logEvent("feature_button", (Function1) new MultiCaseMapper(24));
                int activityStable = NewsMainActivity.$stable;
                customContentViewImpl.getLauncher().startActivity(NewsIntents.INSTANCE.createMainIntent(customContentViewImpl.getLauncher(), null, null, null));
                return;
            }
            case 3: {
                int stable = CustomContentViewImpl.$stable;
                AnalyticsManager2.instance.logEvent("feature_button", (Function1) new MultiCaseMapper(22));
                int activityStable = NewsMainActivity.$stable;
                customContentViewImpl.getLauncher().startActivity(NewsIntents.INSTANCE.createLocalIntent(customContentViewImpl.getLauncher(), null));
                return;
            }
            default: {
                int stable = CustomContentViewImpl.$stable;
                AnalyticsManager2.instance.logEvent("feature_button", (Function1) new MultiCaseMapper(25));
                int activityStable = NewsMainActivity.$stable;
                customContentViewImpl.getLauncher().startActivity(NewsIntents.INSTANCE.createTrendingIntent(customContentViewImpl.getLauncher()));
                return;
            }
        }
    }
}
