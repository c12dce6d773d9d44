/*
 * Protobuf-lite builder that only passes the given message to GeneratedMessageLite.Builder's
 * constructor.
 */
package app.rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StatusBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StatusBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
