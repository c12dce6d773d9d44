package com.ralvolia.news.core.ui.compose.follow;

public abstract class FollowLambdas {

    public static final androidx.compose.runtime.internal.a_2 removeLocationLambda;
    public static final androidx.compose.runtime.internal.a_2 removeSourceLambda;

    static {
        // Reading these fields first initializes FollowActionContent, so the values wrapped here
        // are never null.
        FollowActionContent removeSourceContent = FollowActionContent.removeSourceContent;
        removeSourceLambda = new androidx.compose.runtime.internal.a_2(-1388179990, removeSourceContent, false);
        FollowActionContent removeLocationContent = FollowActionContent.removeLocationContent;
        removeLocationLambda = new androidx.compose.runtime.internal.a_2(1112783877, removeLocationContent, false);
    }
}
