// Stand-in for the Open Measurement SDK's internal session registry that the app.omid notifier
// copies walk: every tracked session, and those whose view is being measured now.
package app.omid;

import java.util.ArrayList;

import session.TrackedSession;

public final class OmidSessions {
    public static final OmidSessions INSTANCE = new OmidSessions();

    /** Every session started and not yet finished. */
    public final ArrayList<TrackedSession> allSessions = new ArrayList<>();

    /** The sessions whose ad view is measured now. */
    public final ArrayList<TrackedSession> activeSessions = new ArrayList<>();
}
