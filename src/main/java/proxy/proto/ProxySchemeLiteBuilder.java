/*
 * A protobuf lite builder that passes its message to the base builder and adds nothing;
 * ProxySchemeLiteBuilderV2 has identical content.
 */
package proxy.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProxySchemeLiteBuilder
extends GeneratedMessageLite.Builder
implements MessageLiteOrBuilder {
    public ProxySchemeLiteBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
