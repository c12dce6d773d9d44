/*
 * A single shared factory that turns a launcher into a gesture handler which does nothing when its
 * gesture fires.
 */
package com.ralvolia.launcher3.gestures.config;

import com.ralvolia.launcher3.gestures.handlers.GestureHandler;
import com.ralvolia.launcher3.gestures.handlers.NoOpGestureHandler;
import com.ralvolia.news.launcher.NewsLauncher;

import kotlin.jvm.functions.Function1;

/**
 * Handler factory of {@link NoOpConfig}: creates a {@link NoOpGestureHandler} for the launcher.
 */
public final class GestureHandlerConfig$NoOp$1 implements Function1<NewsLauncher, GestureHandler> {
    /**
     * The factory holds no state, so one instance serves every caller.
     */
    public static final GestureHandlerConfig$NoOp$1 INSTANCE = new GestureHandlerConfig$NoOp$1();

    @Override
    public GestureHandler invoke(NewsLauncher launcher) {
        // Each call returns a new handler.
        return new NoOpGestureHandler(launcher);
    }
}
