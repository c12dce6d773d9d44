package com.ralvolia.launcher3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ads.bridge.CommonHelpers;

import app.dallanix.ActionDispatcher;
import app.adapters.BaseActivity2;

import com.ralvolia.core.analytics.Analytics;
import com.ralvolia.core.analytics.AnalyticsManager;
import com.ralvolia.core.ui.recyclerview.loop.helpers.AppQueryHelpersKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Routes an incoming link to the activities a subclass builds, logs clicked, success or failure
 * events, then closes itself.
 */
public abstract class DeepLinkActivity extends BaseActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent or no data, every value derived below stays null and nothing is launched.
        Uri data = (intent != null) ? intent.getData() : null;

        String host = data != null ? data.getHost() : null;
        String path = data != null ? data.getPath() : null;

        Map<String, String> params = null;
        Set<String> queryParameterNames = data != null ? data.getQueryParameterNames() : null;
        if (queryParameterNames != null) {
            // Initial capacity is never below 16; LinkedHashMap keeps query order in the log and
            // events.
            params = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.l(queryParameterNames)), 16));
            for (String queryParameterName : queryParameterNames) {
                String queryParameter = data.getQueryParameter(queryParameterName);
                // A name with no value maps to "" rather than null; a repeated name yields one
                // entry holding its first value.
                Pair<String, String> pair = TuplesKt.to(queryParameterName, (queryParameter != null) ? queryParameter : "");
                params.put(pair.getFirst(), pair.getSecond());
            }
        }

        Timber.Forest forest = Timber.Forest;
        StringBuilder message = CommonHelpers.newBuilder5("onCreate: host=", host, ", path=", path, ", params=");
        message.append(params);
        forest.d(message.toString());

        String uriString = data != null ? data.toString() : null;
        // Scheme-less link without its query string
        String uri = StringsKt.p0(StringsKt.l0((uriString != null) ? uriString : "", "://"), '?');

        Result.Companion companion = Result.Companion;
        // Stays null when data or the built intents are null, and that still counts as success
        // below.
        Object result = null;
        try {
            AnalyticsManager analytics = Analytics.manager;
            analytics.setCustomKeyForAll("uri", uri);
            // Logged before any intent is built, so links that later fail are counted as clicked
            // too.
            analytics.logEventWith("deeplink_clicked", new DeepLinkTrackingEvent(uri, params, 0));

            Intent[] intents = null;
            if (data != null) {
                intents = buildIntents(data);
                if (intents != null) {
                    for (Intent launchIntent : intents) {
                        String startFrom = AppQueryHelpersKt.getStartFrom(launchIntent);
                        // An empty start-from counts as missing and gets the fallback computed
                        // from this activity.
                        if (startFrom.length() == 0) {
                            startFrom = null;
                        }
                        if (startFrom == null) {
                            startFrom = com.amplitude.android.utilities.f_2.E(this);
                        }
                        AppQueryHelpersKt.putStartFrom(launchIntent, startFrom);
                    }
                    // The intents launch together as one back stack, the last on top.
                    startActivities(intents);
                    result = Unit.INSTANCE;
                }
            }
            result = Result.constructor_impl(result);
        } catch (Throwable throwable) {
            Result.Companion catchCompanion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            AnalyticsManager analytics = Analytics.manager;
            AnalyticsManager.logExceptionSimple(new IllegalArgumentException("deeplink error", error));
            analytics.logEventWith("deeplink_failure", new ActionDispatcher(error, uri, params, 14));
        }
        if (Result.isSuccess_impl(result)) {
            Analytics.manager.logEventWith("deeplink_success", new DeepLinkTrackingEvent(uri, params, 1));
        }
        // Runs after success and failure alike.
        finish();
    }

    /**
     * Called only with non-null data; returning null launches nothing. Each returned intent gets a
     * start-from value before launch.
     */
    public abstract Intent[] buildIntents(Uri uri);
}
