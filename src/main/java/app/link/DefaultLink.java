/*
 * Link subclass that only wraps an existing COS dictionary.
 */
package app.link;

import com.tom_roush.pdfbox.cos.COSDictionary;

public final class DefaultLink extends Link {

    public DefaultLink(COSDictionary dictionary) {
        super(dictionary);
    }
}
