/*
 * Click callback that passes its stored SponsoredPost to the stored Function1 when invoked.
 */
package com.ralvolia.feature.search.ui.components.spoco;

import com.ralvolia.core.search.data.model.SponsoredPost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SponsoredPostClickLambda implements Function0 {
    /**
     * Id 0 and every other id run the same call, so the id does not change behaviour.
     */
    public final int id;
    public final Function1 callback;
    public final SponsoredPost post;

    public SponsoredPostClickLambda(Function1 function1, SponsoredPost sponsoredPost, int i) {
        this.id = i;
        this.callback = function1;
        this.post = sponsoredPost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                // callback must be non-null, or this throws NullPointerException. The post is
                // passed as stored, null included.
                this.callback.invoke(this.post);
                return unit;
            default:
                this.callback.invoke(this.post);
                return unit;
        }
    }
}
