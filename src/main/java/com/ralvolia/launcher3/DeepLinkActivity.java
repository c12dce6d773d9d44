/*
 * Handles an incoming link intent and turns its data URI into activities to launch. It logs the
 * URI's host, path and query parameters, and records a click event keyed by the link without
 * scheme or query. It then asks the subclass's buildIntents for the intents, gives each one a
 * start-from value, and starts them all together. It logs a success or failure event and finishes
 * in every case.
 */
package com.ralvolia.launcher3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ads.bridge.CommonHelpers;

import app.adapters.BaseActivity2;

import com.ralvolia.core.analytics.AnalyticsManager;
import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

public abstract class DeepLinkActivity extends BaseActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both a missing intent and an intent without data leave data null. Every later step
        // treats null data as "no link": host, path and params stay null, and no intents are
        // built.
        Uri data = (intent != null) ? intent.getData() : null;

        String host = data != null ? data.getHost() : null;
        String path = data != null ? data.getPath() : null;

        Map<String, String> params = null;
        Set<String> queryParameterNames = data != null ? data.getQueryParameterNames() : null;
        if (queryParameterNames != null) {
            // The capacity comes from the number of names but is never below 16, so a link with a
            // few parameters always gets 16. A LinkedHashMap keeps the parameters in the order the
            // URI returns them.
            params = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(queryParameterNames, 10)), 16));
            for (String queryParameterName : queryParameterNames) {
                String queryParameter = data.getQueryParameter(queryParameterName);
                // The names come from a Set, so each name appears once, and getQueryParameter
                // gives the first value for a repeated name. A null value is stored as "", so the
                // map never holds null.
                Pair<String, String> pair = TuplesKt.to(queryParameterName, (queryParameter != null) ? queryParameter : "");
                params.put(pair.getFirst(), pair.getSecond());
            }
        }

        Timber.Forest forest = Timber.Forest;
        // The debug line reads like "onCreate: host=news, path=/item, params={id=5}". All three
        // print as null when the intent has no data.
        StringBuilder message = CommonHelpers.newBuilder5("onCreate: host=", host, ", path=", path, ", params=");
        message.append(params);
        forest.d(message.toString());

        String uriString = data != null ? data.toString() : null;
        // Scheme-less link without its query string
        String schemeless = StringsKt.substringAfter((uriString != null) ? uriString : "", "://", (uriString != null) ? uriString : "");
        String uri = StringsKt.substringBefore(schemeless, '?', schemeless);

        AnalyticsManager analytics = AnalyticsManager.INSTANCE;
        // Stays null when nothing failed; data or built intents that are null still count as
        // success below.
        Throwable error = null;
        try {
            // These analytics calls are inside the try, so an exception thrown by them is reported
            // as a deeplink failure, just like one from buildIntents or startActivities.
            analytics.setCustomKeyForAll("uri", uri);
            // The click event is logged before any intent is built, so every link that reaches
            // this point gets a click event followed by either a success or a failure event.
            analytics.logEvent("deeplink_clicked", trackingParams(uri, params));

            Intent[] intents = null;
            if (data != null) {
                intents = buildIntents(data);
                if (intents != null) {
                    for (Intent launchIntent : intents) {
                        // An empty start-from value is treated the same as a missing one and is
                        // replaced by the fallback below.
                        String startFrom = MiscHelpersKt.getStartFrom(launchIntent);
                        if (startFrom.length() == 0) {
                            startFrom = null;
                        }
                        if (startFrom == null) {
                            startFrom = com.amplitude.android.utilities.f_2.E(this);
                        }
                        // The value is written back even when the intent already had a non-empty
                        // one, which stores the same string again.
                        MiscHelpersKt.putStartFrom(launchIntent, startFrom);
                    }
                    // All built intents are started in one call, in array order.
                    startActivities(intents);
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable also captures Errors, so even those end in a failure event and
            // finish() instead of leaving the activity open.
            error = throwable;
        }
        if (error != null) {
            // The original throwable is kept as the cause of the logged exception. The failure
            // event itself carries only its simple class name.
            analytics.logExceptionSimple(new IllegalArgumentException("deeplink error", error));
            Map<String, Object> failure = trackingParams(uri, params);
            failure.put("error", error.getClass().getSimpleName());
            analytics.logEvent("deeplink_failure", failure);
        } else {
            analytics.logEvent("deeplink_success", trackingParams(uri, params));
        }
        // The activity finishes after both success and failure, so it never stays on screen.
        finish();
    }

    /**
     * Subclasses map a link to the intents to start. Returning null starts nothing, and the link
     * is still logged as a success.
     */
    public abstract Intent[] buildIntents(Uri uri);

    /** The link (without scheme and query) and its query parameters, as the deeplink events carry them. */
    private static Map<String, Object> trackingParams(String uri, Map<String, String> params) {
        // Each call builds a new map, so the failure path can add "error" without changing the map
        // sent with the click event. Query parameters are added after "uri", so a parameter named
        // "uri" replaces the scheme-less link value.
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("uri", uri);
        if (params != null) {
            event.putAll(params);
        }
        return event;
    }
}
