/*
 * Protobuf-lite builder that only passes the given message to GeneratedMessageLite.Builder's
 * constructor.
 */
package app.rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DetailsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DetailsBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
