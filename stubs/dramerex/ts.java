// Stand-in for the ads SDK's shrunk internal type ts: only the members the copied ads bridge code calls.
package dramerex;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/** Reads a message's fields tag by tag. */
public final class ts {
    public final Input a;
    public int b;

    public ts(CodedInputStream input) {
        this.a = new Input(input);
    }

    /** Reads the next tag; Integer.MAX_VALUE at the end of the input. */
    public int a() throws IOException {
        int tag = a.in.readTag();
        b = tag;
        return tag == 0 ? Integer.MAX_VALUE : tag;
    }

    /** Checks that the current tag has the given wire type. */
    public void b(int wireType) throws IOException {
        if ((b & 7) != wireType) {
            throw new ub1();
        }
    }

    /** The values of the current field. */
    public static final class Input {
        final CodedInputStream in;

        Input(CodedInputStream in) {
            this.in = in;
        }

        public long k() throws IOException {
            return in.readUInt64();
        }

        public long h() throws IOException {
            return in.readFixed64();
        }

        public ByteString d() throws IOException {
            return in.readBytes();
        }

        public int g() throws IOException {
            return in.readFixed32();
        }
    }
}
