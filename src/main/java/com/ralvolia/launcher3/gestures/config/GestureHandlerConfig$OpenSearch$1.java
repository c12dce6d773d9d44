/*
 * A single shared factory that turns a launcher into a handler which opens the search screen when
 * its gesture fires.
 */
package com.ralvolia.launcher3.gestures.config;

import com.ralvolia.launcher3.gestures.handlers.GestureHandler;
import com.ralvolia.launcher3.gestures.handlers.OpenSearchGestureHandler;
import com.ralvolia.news.launcher.NewsLauncher;

import kotlin.jvm.functions.Function1;

/**
 * Handler factory of {@link OpenSearchConfig}: creates a {@link OpenSearchGestureHandler} for the launcher.
 */
public final class GestureHandlerConfig$OpenSearch$1 implements Function1<NewsLauncher, GestureHandler> {
    /**
     * The factory holds no state, so one instance serves every caller.
     */
    public static final GestureHandlerConfig$OpenSearch$1 INSTANCE = new GestureHandlerConfig$OpenSearch$1();

    @Override
    public GestureHandler invoke(NewsLauncher launcher) {
        // Each call builds a new handler and passes the launcher in as its context.
        return new OpenSearchGestureHandler(launcher);
    }
}
