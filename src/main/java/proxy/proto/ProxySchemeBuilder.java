/*
 * A protobuf lite builder that passes its message to the base builder and adds no methods of its
 * own.
 */
package proxy.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ProxySchemeBuilder extends GeneratedMessageLite.Builder implements ProxySchemeOrBuilder {
    public ProxySchemeBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
