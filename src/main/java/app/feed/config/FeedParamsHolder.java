/*
 * Exposes one FeedParams created at class initialization; every reader shares that same final
 * instance.
 */
package app.feed.config;

import io.fentevan.api.FeedParams;

// --------------------------------------------------------------------------
// Shared default FeedParams instance.
// --------------------------------------------------------------------------
public abstract class FeedParamsHolder {

    public static final FeedParams feedParams = new FeedParams();

}
