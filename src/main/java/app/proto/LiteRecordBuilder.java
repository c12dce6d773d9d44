/*
 * Lite protobuf builder with no added members; it is built from the default message instance
 * passed to the base Builder.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteRecordBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LiteRecordBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
