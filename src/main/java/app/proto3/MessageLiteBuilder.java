/*
 * Concrete protobuf-lite builder that passes the given message instance straight to
 * GeneratedMessageLite.Builder and adds no fields or methods of its own.
 */
package app.proto3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageLiteBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public MessageLiteBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

}
