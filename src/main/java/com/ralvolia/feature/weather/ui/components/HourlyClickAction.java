/*
 * Turns a click target into a Function0 in one of two ways, chosen by constructor. Kind 0 passes
 * an hourly forecast entry to a Function1 and then stores its position in a MutableIntState. Kind
 * 1 forwards a view, an item and a position to NewsItemClickHandler.bindItem.
 */
package com.ralvolia.feature.weather.ui.components;

import android.view.View;

import androidx.compose.runtime.MutableIntState;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.news.core.ui.databinding.BindableItem;
import com.ralvolia.news.core.ui.databinding.NewsItemClickHandler;

import launcher.feed.cards.NewsArticleItemBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HourlyClickAction implements Function0 {
    public final Object callback;
    public final Object hourly;
    public final Object state;
    public final int position;
    public final int kind;

    public HourlyClickAction(Function1 function1, OneCall.Hourly hourly, int n, MutableIntState intState) {
        this.kind = 0;
        this.callback = function1;
        this.hourly = hourly;
        this.position = n;
        this.state = intState;
    }

    public HourlyClickAction(NewsItemClickHandler newsItemClickHandler, View view, BindableItem bindableItem, int n) {
        this.callback = newsItemClickHandler;
        this.hourly = view;
        this.state = bindableItem;
        this.position = n;
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (n) {
            case 0: {
                ((Function1)this.callback).invoke((OneCall.Hourly)this.hourly);
                ((MutableIntState)this.state).setIntValue(this.position);
                return unit;
            }
        }
        ((NewsItemClickHandler)this.callback).bindItem((View)this.hourly, (NewsArticleItemBase)this.state, this.position);
        return unit;
    }
}
