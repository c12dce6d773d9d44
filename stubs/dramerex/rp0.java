package dramerex;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Stand-in for the shrunk name under which the ads SDK's copied bridge code passes a
 * protobuf-lite message to its builders: a protobuf-lite message.
 */
public abstract class rp0 extends GeneratedMessageLite {
    /** The fields this message's schema doesn't know. */
    public n83 b_4 = n83.f;
}
