package app.state;

/**
 * Anything that carries an ObjectState (DigestHasher).
 */
public interface StateHolder {
    ObjectState getState();
}
