package app.link;

import model.Dictionary;

/**
 * Sibling of Link under Annotation; it sets no subtype of its own.
 */
public final class LinkVariant extends Annotation {

    public LinkVariant(Dictionary dictionary) {
        super(dictionary);
    }
}
