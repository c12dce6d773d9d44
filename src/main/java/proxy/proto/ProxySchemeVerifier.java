/*
 * Maps an enum number to a ProxyScheme by returning forNumber's result unchanged, the same lookup
 * that ProxySchemeRangeVerifier checks for null.
 */
package proxy.proto;

import com.google.protobuf.Internal;

import org.chromium.net.impl.proto.ProxyScheme;

public final class ProxySchemeVerifier
implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return ProxyScheme.forNumber(number);
    }
}
