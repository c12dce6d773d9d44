package com.ralvolia.news.core.ui.compose.local;

import androidx.compose.foundation.layout.H0_2;
import androidx.compose.material3.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.v_2;
import androidx.compose.ui.q_2;

import app.resources.StringIds;
import util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared stateless content for the add-location action; its single INSTANCE is wrapped once in
 * LocalComposableSingletons.
 */
public final class AddLocationActionLambda implements Function2 {
    public static final AddLocationActionLambda INSTANCE = new AddLocationActionLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // T() replaces drawing only when the low two bits of the second argument equal 2 and B()
        // holds; otherwise the icon is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).B()) {
            ((ComposerImpl) composer).T();
        } else {
            h1_2.b(AppUtils.getAddIcon(), org.slf4j.helpers.g_2.n0(composer, StringIds.news_action_add_location), H0_2.n(q_2.a, 18), v_2.e, composer, 3456, 0);
        }
        return Unit.INSTANCE;
    }
}
