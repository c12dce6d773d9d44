/*
 * A single shared factory that gives a launcher an ExpandNotificationsHandler for its gesture.
 */
package com.ralvolia.launcher3.gestures.config;

import com.ralvolia.launcher3.gestures.handlers.GestureHandler;
import com.ralvolia.launcher3.gestures.handlers.ExpandNotificationsHandler;
import com.ralvolia.news.launcher.NewsLauncher;

import kotlin.jvm.functions.Function1;

/**
 * Handler factory of {@link OpenNotificationsConfig}: creates a {@link ExpandNotificationsHandler} for the launcher.
 */
public final class GestureHandlerConfig$OpenNotifications$1 implements Function1<NewsLauncher, GestureHandler> {
    /**
     * The factory holds no state, so one instance serves every caller.
     */
    public static final GestureHandlerConfig$OpenNotifications$1 INSTANCE = new GestureHandlerConfig$OpenNotifications$1();

    @Override
    public GestureHandler invoke(NewsLauncher launcher) {
        // Each call builds a new handler and passes the launcher in as its context.
        return new ExpandNotificationsHandler(launcher);
    }
}
