/*
 * Callbacks for visibility changes and actions on a phb element; one action callback also carries
 * a string message.
 */
package app.events;

import com.bykv.vk.openvk.uc.uc.uc.phb.phb;

public interface AdEventListener {

    void onVisibilityChanged(phb element, int visibility);

    void onAction(phb element, int action);

    void onActionWithMessage(phb element, int action, String message);

}
