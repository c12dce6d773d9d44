package app.link;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

public class Link extends PDAnnotation {

    /**
     * Runs after PDAnnotation's no-arg constructor, then tags the inherited dictionary's subtype as
     * Link.
     */
    public Link() {
        getCOSObject().setName(COSName.SUBTYPE, "Link");
    }

    /**
     * Wraps the given dictionary without touching its subtype.
     */
    public Link(COSDictionary dictionary) {
        super(dictionary);
    }
}
