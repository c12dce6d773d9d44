package app.events;

import com.bykv.vk.openvk.uc.uc.uc.phb.phb;

/**
 * Base listener that ignores {@link #onVisibilityChanged(phb, int)} by default.
 */
public abstract class AbstractAdEventListener implements AdEventListener {

    /**
     * Left empty so that subclasses only have to implement the two action callbacks.
     */
    @Override
    public void onVisibilityChanged(phb element, int i) {
    }

}
