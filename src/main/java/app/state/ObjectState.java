package app.state;

/**
 * The state object a StateHolder carries; DigestHasher makes one per holder and reads no member of it.
 */
public final class ObjectState {
}
