package app.link;

import model.Dictionary;
import model.Name;

public class Link extends Annotation {

    /**
     * Runs after Annotation's no-arg constructor, then tags the inherited dictionary's subtype as
     * Link.
     */
    public Link() {
        dictionary.setName(Name.SUBTYPE, "Link");
    }

    /**
     * Wraps the given dictionary without touching its subtype.
     */
    public Link(Dictionary dictionary) {
        super(dictionary);
    }
}
