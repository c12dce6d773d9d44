package com.ralvolia.core.ui.components;

import androidx.compose.runtime.Composer;

import com.ralvolia.news.core.ui.compose.local.LocalNewsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind is fixed by the constructor that runs. 0 calls LocationCard and 1 calls IconCard.
 */
public final class ButtonComponentLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final String text;
    public final int title;

    /**
     * The two constructors differ only in the order of text and title, and that order alone
     * selects kind. The trailing int is ignored in both.
     */
    public ButtonComponentLambda(String text, int title, Function0 onClick, int i) {
        this.kind = 0;
        this.text = text;
        this.title = title;
        this.onClick = onClick;
    }

    /**
     * Swapping the first two arguments picks kind 1, so check the order at call sites.
     */
    public ButtonComponentLambda(int title, String text, Function0 onClick, int i) {
        this.kind = 1;
        this.title = title;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch checks that obj2 is a non-null Integer but ignores its value. Both pass
        // arguments in the order title, text, onClick, composer, flags.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3121);
                LocationCards.INSTANCE.LocationCard(this.title, this.text, this.onClick, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                LocalNewsContentKt.IconCard(this.title, this.text, this.onClick, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
