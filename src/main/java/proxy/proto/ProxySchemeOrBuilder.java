/*
 * A marker interface that extends MessageLiteOrBuilder without declaring any methods of its own.
 */
package proxy.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProxySchemeOrBuilder
extends MessageLiteOrBuilder {
}
