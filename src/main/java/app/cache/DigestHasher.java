/*
 * Pairs a MessageDigest with an ObjectState and exposes that state through StateHolder; both
 * fields are final, so a holder keeps the same digest and the same state object for its whole
 * life.
 */
package app.cache;

import app.state.ObjectState;
import app.state.StateHolder;

import java.security.MessageDigest;

// --------------------------------------------------------------------------
// Holds a MessageDigest together with its state object.
// --------------------------------------------------------------------------
public final class DigestHasher implements StateHolder {

    public final MessageDigest digest;
    public final ObjectState state = new ObjectState();

    public DigestHasher(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final ObjectState getState() {
        return state;
    }
}
