/*
 * Decodes one protobuf wire-format field whose tag is already in input.b and adds it to an n83
 * store. The store key is built from the field number and the wire type. Group fields recurse
 * through the same method with a depth counter, collecting their members into a fresh n83 until
 * the matching end-group tag. Subclasses supply getWriter.
 */
package ads.bridge;

import dramerex.n83;
import dramerex.ts;
import dramerex.ub1;
import dramerex.vb1;

import java.io.IOException;

public abstract class WireFieldReader {
    // Copies the field at the current tag into the builder; returns false on a nested end-group tag.
    public static boolean parseField(int startDepth, ts input, Object builder) throws IOException {
        int tag = input.b;
        // Tag 26 (0x1A), for example, gives field number 3 and wire type 2.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        // Wire type 0 (varint) is boxed as a Long under key fieldNumber << 3, which equals the
        // original tag.
        if (wireType == 0) {
            input.b(0);
            ((n83) builder).a(fieldNumber << 3, Long.valueOf(input.a.k()));
            return true;
        }
        // Wire type 1 (fixed64) is stored as a Long and wire type 2 (length-delimited) as the
        // result of input.a.d(), each keyed by its own wire type.
        if (wireType == 1) {
            input.b(1);
            ((n83) builder).a((fieldNumber << 3) | 1, Long.valueOf(input.a.h()));
            return true;
        }
        if (wireType == 2) {
            input.b(2);
            ((n83) builder).a((fieldNumber << 3) | 2, input.a.d());
            return true;
        }
        // Wire type 3 starts a group; for field 5, the start tag is 43 and endTag is 44.
        if (wireType == 3) {
            n83 group = n83.b();
            int endTag = (fieldNumber << 3) | 4;
            int depth = startDepth + 1;
            // The depth counts up from startDepth and caps recursion, so a group whose depth
            // reaches 100 throws vb1 before reading any members.
            if (depth >= 100) {
                throw new vb1("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            while (true) {
                int nextTag = input.a();
                // The loop stops at the Integer.MAX_VALUE value from input.a(), or when a nested
                // call meets an end-group tag; either way input.b must then equal endTag.
                if (nextTag == Integer.MAX_VALUE || !parseField(depth, input, group)) {
                    break;
                }
            }
            if (endTag != input.b) {
                throw new vb1("Protocol message end-group tag did not match expected tag.");
            }
            if (group.e) {
                group.e = false;
            }
            ((n83) builder).a((fieldNumber << 3) | 3, group);
            return true;
        }
        // Inside a group, an end-group tag returns false so the enclosing loop can check it; at
        // depth 0 no group is open, so it throws.
        if (wireType == 4) {
            if (startDepth != 0) {
                return false;
            }
            throw new vb1("Protocol message end-group tag did not match expected tag.");
        }
        // Because tag & 7 ranges over 0 to 7, only wire types 6 and 7 reach this throw.
        if (wireType != 5) {
            int ignored = vb1.b;
            throw new ub1();
        }
        input.b(5);
        ((n83) builder).a((fieldNumber << 3) | 5, Integer.valueOf(input.a.g()));
        return true;
    }

    /**
     * Subclasses return the n83 store for the given object.
     */
    public abstract n83 getWriter(Object obj);
}
