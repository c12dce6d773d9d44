package dramerex;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Stand-in for the shrunk name under which the ads SDK's copied bridge code extends the
 * protobuf-lite message builder: it is that builder, started from a default message.
 */
public abstract class pp0 extends GeneratedMessageLite.Builder {
    /** The message being built, as the bridge code reads it after b(). */
    public Object b_4;

    protected pp0(rp0 defaultInstance) {
        super(defaultInstance);
        b_4 = instance;
    }

    /** Copies the message before a change (copyOnWrite). */
    public final void b() {
        copyOnWrite();
        b_4 = instance;
    }
}
