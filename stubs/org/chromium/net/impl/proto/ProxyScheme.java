// Stand-in for Cronet's internal proto enum ProxyScheme (not in the served cronet jars): the proxy
// schemes of the served org.chromium.net.Proxy, under their numbers there; only forNumber is called.
package org.chromium.net.impl.proto;

import com.google.protobuf.Internal;

import org.chromium.net.Proxy;

public enum ProxyScheme implements Internal.EnumLite {
    HTTP(Proxy.HTTP),
    HTTPS(Proxy.HTTPS);

    private final int number;

    ProxyScheme(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }

    /** The scheme of that number, or null for a number that names none. */
    public static ProxyScheme forNumber(int number) {
        for (ProxyScheme scheme : values()) {
            if (scheme.number == number) {
                return scheme;
            }
        }
        return null;
    }
}
