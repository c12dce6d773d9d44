package dramerex;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Stand-in for the shrunk name under which the ads SDK's copied bridge code extends the
 * protobuf-lite message builder: it is that builder, started from a default message.
 */
public abstract class pp0 extends GeneratedMessageLite.Builder {
    protected pp0(rp0 defaultInstance) {
        super(defaultInstance);
    }
}
