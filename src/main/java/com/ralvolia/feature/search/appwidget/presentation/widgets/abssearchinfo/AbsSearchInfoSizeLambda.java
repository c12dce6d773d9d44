/*
 * Click actions for the widget, each calling one Companion open method on the widget with the
 * context and a size label. The id picks both the method and the label. Search, app, speech search
 * and headlines each exist for "small", "medium" and "large", twelve actions in all. The id order
 * is grouped neither by size nor by action, so check the switch rather than assuming a pattern.
 */
package com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AbsSearchInfoSizeLambda implements Function0 {
    /**
     * Ids 0 to 10 map to the cases below. Any other value, including 11 or a negative id, runs
     * openHeadlines with "medium".
     */
    public final int id;
    public final AbsSearchInfoAppWidget widget;
    public final Context context;

    public AbsSearchInfoSizeLambda(AbsSearchInfoAppWidget absSearchInfoAppWidget, Context context, int i) {
        this.id = i;
        this.widget = absSearchInfoAppWidget;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        AbsSearchInfoAppWidget absSearchInfoAppWidget = this.widget;
        // For example, id 7 gives openHeadlines(widget, context, "small"), and id 9 gives
        // openSearch with "medium".
        switch (this.id) {
            case 0:
                AbsSearchInfoAppWidget.Companion.openSearch(absSearchInfoAppWidget, context, "small");
                return Unit.INSTANCE;
            case 1:
                AbsSearchInfoAppWidget.Companion.openApp(absSearchInfoAppWidget, context, "medium");
                return Unit.INSTANCE;
            case 2:
                AbsSearchInfoAppWidget.Companion.openSearch(absSearchInfoAppWidget, context, "large");
                return Unit.INSTANCE;
            case 3:
                AbsSearchInfoAppWidget.Companion.openSpeechSearch(absSearchInfoAppWidget, context, "large");
                return Unit.INSTANCE;
            case 4:
                AbsSearchInfoAppWidget.Companion.openHeadlines(absSearchInfoAppWidget, context, "large");
                return Unit.INSTANCE;
            case 5:
                AbsSearchInfoAppWidget.Companion.openApp(absSearchInfoAppWidget, context, "large");
                return Unit.INSTANCE;
            case 6:
                AbsSearchInfoAppWidget.Companion.openSpeechSearch(absSearchInfoAppWidget, context, "small");
                return Unit.INSTANCE;
            case 7:
                AbsSearchInfoAppWidget.Companion.openHeadlines(absSearchInfoAppWidget, context, "small");
                return Unit.INSTANCE;
            case 8:
                AbsSearchInfoAppWidget.Companion.openApp(absSearchInfoAppWidget, context, "small");
                return Unit.INSTANCE;
            case 9:
                AbsSearchInfoAppWidget.Companion.openSearch(absSearchInfoAppWidget, context, "medium");
                return Unit.INSTANCE;
            case 10:
                AbsSearchInfoAppWidget.Companion.openSpeechSearch(absSearchInfoAppWidget, context, "medium");
                return Unit.INSTANCE;
            default:
                AbsSearchInfoAppWidget.Companion.openHeadlines(absSearchInfoAppWidget, context, "medium");
                return Unit.INSTANCE;
        }
    }
}
