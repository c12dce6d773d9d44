// Stand-in for the ads SDK's shrunk internal type vb1: only the members the copied ads bridge code calls.
package dramerex;

import java.io.IOException;

/** A protocol message that can't be parsed. */
public class vb1 extends IOException {
    public static final int b = 0;

    public vb1(String message) {
        super(message);
    }
}
