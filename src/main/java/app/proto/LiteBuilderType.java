/*
 * Marker interface that adds no members to MessageLiteOrBuilder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteBuilderType extends MessageLiteOrBuilder {
}
