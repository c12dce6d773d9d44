package deeplink;

/**
 * Registers deep link handlers on a router
 */
public interface DeeplinkRegistry {
    /**
     * Implementations add their handlers to the given router when this is called.
     */
    void registerHandlers(DeeplinkRouter router);
}
