/*
 * Has the same content as ProxySchemeLiteBuilder: a protobuf lite builder that hands its message
 * to the base builder and adds nothing.
 */
package proxy.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProxySchemeLiteBuilderV2
extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
    public ProxySchemeLiteBuilderV2(GeneratedMessageLite lite) {
        super(lite);
    }
}
