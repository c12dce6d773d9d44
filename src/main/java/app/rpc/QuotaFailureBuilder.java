/*
 * Protobuf-lite builder that adds nothing beyond handing the given message to
 * GeneratedMessageLite.Builder's constructor.
 */
package app.rpc;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class QuotaFailureBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public QuotaFailureBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
