/*
 * Declares three handle overloads, for ct0, tt0 and y40 events, plus a separate dispatch method
 * that also takes a tt0 event.
 */
package ads.bridge;

import dramerex.ct0;
import dramerex.tt0;
import dramerex.y40;

public interface AdEventHandler extends SupportsMessage {
    Object handle(ct0 event);

    Object handle(tt0 event);

    Object handle(y40 event);

    Object dispatch(tt0 event);
}
