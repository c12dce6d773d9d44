/*
 * Wraps the given object and, at construction, checks that the entry read from it under j_2.Y0
 * equals one expected value. Type 1 must match j_2.w0, and any other type must match j_2.v0.
 * toString adds extra text only for type 0.
 */
package app.pdf.dict;

import com.tom_roush.pdfbox.pdmodel.documentinterchange.markedcontent.b_2;

import ob.d_2;
import ob.j_2;

public final class TypedDictionary extends b_2 {
    public final int type;

    public TypedDictionary(d_2 dict, int type) {
        super(dict);
        this.type = type;

        // Only 1 has its own case, so 0 and every other code fall to the default and expect
        // j_2.v0.
        switch (type) {
            case 1: {
                ob.b_2 cs = dict.s(j_2.Y0);
                // A mismatch throws IllegalArgumentException that names the expected value, so no
                // instance is returned.
                if (!cs.equals(j_2.w0)) {
                    throw new IllegalArgumentException("Provided dictionary is not of type '" + j_2.w0 + "'");
                }
                break;
            }
            default: {
                ob.b_2 cs = dict.s(j_2.Y0);
                if (!cs.equals(j_2.v0)) {
                    throw new IllegalArgumentException("Provided dictionary is not of type '" + j_2.v0 + "'");
                }
            }
        }
    }

    @Override
    public String toString() {
        // Type 0 appends a parenthesised suffix, and every other code returns the inherited string
        // unchanged.
        switch (type) {
            case 0:
                return super.toString() + " (" + a.R(j_2.r0) + ")";
            default:
                return super.toString();
        }
    }
}
