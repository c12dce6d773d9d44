/*
 * Protobuf-lite builder that adds nothing beyond handing the given message to
 * GeneratedMessageLite.Builder's constructor.
 */
package app.rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PreconditionFailureBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PreconditionFailureBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
