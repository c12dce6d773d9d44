/*
 * Static helpers for Android ad and job-scheduling APIs: signals built from an empty JSON object,
 * a fresh custom-audience join builder, and a JobScheduler scoped to a fixed namespace; the rest
 * have empty bodies.
 */
package app.analytics2;

import android.adservices.common.AdSelectionSignals;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.app.job.JobScheduler;

public abstract class AdSelectionUtils {

    public static void doNothing() {
    }

    public static void noOp() {
    }

    public static void skip() {
    }

    public static AdSelectionSignals emptySignals() {
        return AdSelectionSignals.fromString("{}");
    }

    public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static JobScheduler clarityJobScheduler(JobScheduler jobScheduler) {
        // Jobs scheduled through the returned scheduler get IDs kept apart from the app's other
        // job namespaces.
        return jobScheduler.forNamespace("com.microsoft.clarity");
    }

    public static void ignore() {
    }

}
