package app.link;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

/**
 * Sibling of Link under PDAnnotation; it sets no subtype of its own.
 */
public final class LinkVariant extends PDAnnotation {

    public LinkVariant(COSDictionary dictionary) {
        super(dictionary);
    }
}
