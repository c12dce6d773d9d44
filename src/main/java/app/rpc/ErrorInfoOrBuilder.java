/*
 * Marker type for a message or its builder, with no members of its own.
 */
package app.rpc;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ErrorInfoOrBuilder extends MessageLiteOrBuilder {
}
