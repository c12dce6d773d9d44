/*
 * Keeps the raw HashSet it is given rather than a copy, so later changes the caller makes to that
 * set show through.
 */
package nav.res;

import java.util.HashSet;

public final class TopLevelDestinations {
    public final HashSet destinationIds;

    public TopLevelDestinations(HashSet destinationIds) {
        this.destinationIds = destinationIds;
    }
}
