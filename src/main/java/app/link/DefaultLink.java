package app.link;

import model.Dictionary;

/**
 * Adds nothing to Link; it can only be built around an existing dictionary.
 */
public final class DefaultLink extends Link {

    public DefaultLink(Dictionary dictionary) {
        super(dictionary);
    }
}
