package app.proto4;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.z1_2;

public final class ProtoBuilderH extends GeneratedMessageLite.a_2 implements z1_2 {
    /**
     * Passes the message instance straight to the superclass and adds no members.
     */
    public ProtoBuilderH(GeneratedMessageLite instance) {
        super(instance);
    }
}
