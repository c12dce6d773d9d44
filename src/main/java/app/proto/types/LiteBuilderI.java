/*
 * Protobuf lite builder with no setters of its own; it only hands the default instance to the base
 * builder.
 */
package app.proto.types;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

final public class LiteBuilderI extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public LiteBuilderI(final GeneratedMessageLite<?, ?> defaultInstance) {
        super(defaultInstance);
    }
}
