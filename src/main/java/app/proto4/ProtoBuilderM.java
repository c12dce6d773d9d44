/*
 * Protobuf-lite builder that passes the given default message instance straight through to its
 * base builder.
 */
package app.proto4;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilderM extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoBuilderM(GeneratedMessageLite instance) {
        super(instance);
    }
}
