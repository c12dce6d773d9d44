/*
 * Wraps the two FollowActionContent instances in static composable lambdas at class load. One
 * lambda is for removing a source and the other for removing a location.
 */
package com.ralvolia.news.core.ui.compose.follow;

public abstract class FollowLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl removeLocationLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl removeSourceLambda;

    static {
        // Reading these static fields initialises FollowActionContent first, so both instances
        // exist before they are wrapped.
        FollowActionContent removeSourceContent = FollowActionContent.removeSourceContent;
        removeSourceLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1388179990, false, removeSourceContent);
        FollowActionContent removeLocationContent = FollowActionContent.removeLocationContent;
        removeLocationLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1112783877, false, removeLocationContent);
    }
}
