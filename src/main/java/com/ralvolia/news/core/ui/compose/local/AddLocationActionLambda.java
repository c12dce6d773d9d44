package com.ralvolia.news.core.ui.compose.local;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.runtime.Composer;
import com.ralvolia.core.ui.compose.JavaComposables;

import app.resources.StringIds;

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
        // skipToGroupEnd() replaces drawing only when the low two bits of the second argument equal
        // 2 and getSkipping() holds; otherwise the icon is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposables.Icon(AddKt.getAdd(Icons.Filled.INSTANCE), org.slf4j.helpers.g_2.n0(composer, StringIds.news_action_add_location), JavaComposables.sizeDp(androidx.compose.ui.Modifier.Companion, 18f), 0xFFFFFFFF00000000L /* Color.White */, composer, 3456, 0);
        }
        return Unit.INSTANCE;
    }
}
