/*
 * Tells protobuf whether an enum number maps to a known ProxyScheme by calling
 * ProxyScheme.forNumber and treating a null result as out of range.
 */
package proxy.proto;

import com.google.protobuf.Internal;

import org.chromium.net.impl.proto.ProxyScheme;

public final class ProxySchemeRangeVerifier
implements Internal.EnumVerifier {
    /**
     * A single shared instance, created once in the static initializer when the class loads.
     */
    public static final ProxySchemeRangeVerifier INSTANCE;

    static {
        ProxySchemeRangeVerifier proxySchemeRangeVerifier = new ProxySchemeRangeVerifier();
        INSTANCE = proxySchemeRangeVerifier;
    }

    @Override
    public final boolean isInRange(int number) {
        ProxyScheme proxyScheme = ProxyScheme.forNumber(number);
        return proxyScheme != null;
    }
}
