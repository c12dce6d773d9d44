/*
 * Lite protobuf builder tagged with LiteBuilderType and built from the given default message
 * instance.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class TypedLiteBuilder extends GeneratedMessageLite.Builder implements LiteBuilderType {
    public TypedLiteBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
