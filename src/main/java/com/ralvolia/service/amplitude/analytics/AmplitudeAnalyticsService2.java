/*
 * A SingletonHolder subclass that only forwards its Function1 factory to the superclass
 * constructor.
 */
package com.ralvolia.service.amplitude.analytics;

import kotlin.jvm.functions.Function1;

import app.feature.SingletonHolder;

public final class AmplitudeAnalyticsService2 extends SingletonHolder {
    public AmplitudeAnalyticsService2(Function1 function1) {
        super(function1);
    }
}
