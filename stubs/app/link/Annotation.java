// Stand-in for the PDF library's annotation base, renamed into app.link: Link, DefaultLink and LinkVariant
// extend it and read the dictionary it wraps.
package app.link;

import model.Dictionary;

public class Annotation {
    public final Dictionary dictionary;

    public Annotation() {
        this(new Dictionary());
    }

    public Annotation(Dictionary dictionary) {
        this.dictionary = dictionary;
    }
}
