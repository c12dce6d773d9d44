/*
 * Static helpers for X.509 data. They turn an Extensions block into read-only sets of critical or
 * non-critical OIDs, compare two algorithm identifiers, and convert a generalized time to a Date.
 * Null extensions map to a shared empty set rather than null.
 */
package app.cert;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extensions;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bouncycastle.util.Properties;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1GeneralizedTime;
import org.bouncycastle.asn1.ASN1Null;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;

public abstract class CertUtil {
    /**
     * A read-only empty set, built once in the static block and returned whenever extensions are
     * absent.
     */
    public static final Set emptySet;
    public static final List emptyList;

    static {
        HashSet hashSet = new HashSet();
        emptySet = Collections.unmodifiableSet(hashSet);
        ArrayList arrayList = new ArrayList();
        emptyList = Collections.unmodifiableList(arrayList);
    }

    public static Set getCriticalExtensionOids(Extensions extensions) {
        if (extensions == null) {
            return emptySet;
        }
        // The OID array is copied into a new HashSet and wrapped, so callers get a read-only view;
        // repeated OIDs in the array collapse to one entry.
        HashSet hashSet = new HashSet(Arrays.asList(extensions.getCriticalExtensionOIDs()));
        return Collections.unmodifiableSet(hashSet);
    }

    public static Set getNonCriticalExtensionOids(Extensions extensions) {
        if (extensions == null) {
            return emptySet;
        }
        HashSet hashSet = new HashSet(Arrays.asList(extensions.getNonCriticalExtensionOIDs()));
        return Collections.unmodifiableSet(hashSet);
    }

    /**
     * Identifiers match only when their OIDs are equal, and the parameters then decide. Without
     * the override property, an absent parameter equals only another absent one, so absent against
     * DERNull gives false; with the property set, that same pair gives true.
     */
    public static boolean isEquivalent(AlgorithmIdentifier first, AlgorithmIdentifier second) {
        ASN1ObjectIdentifier firstAlgorithm = first.getAlgorithm();
        ASN1Encodable firstParameters = first.getParameters();
        ASN1ObjectIdentifier secondAlgorithm = second.getAlgorithm();
        ASN1Encodable secondParameters = second.getParameters();
        if (!firstAlgorithm.equals(secondAlgorithm)) {
            return false;
        }
        // The NULL-equivalence branch below runs only when this override is set.
        boolean bl = Properties.isOverrideSet("org.bouncycastle.x509.allow_absent_equiv_NULL");
        if (bl) {
            // an absent parameter counts the same as an explicit NULL
            ASN1Null nullValue = DERNull.INSTANCE;
            if (firstParameters == null) {
                return secondParameters == null || secondParameters.equals(nullValue);
            }
            if (secondParameters == null) {
                return firstParameters == null || firstParameters.equals(nullValue);
            }
        }
        // This line is reached when the override is off or both parameters are present. With the
        // first parameter absent, equals is called with null, which gives false, so only two
        // absent parameters match.
        return firstParameters != null ? firstParameters.equals(secondParameters) : secondParameters == null || secondParameters.equals(firstParameters);
    }

    /**
     * A parse failure is wrapped in an IllegalStateException that carries the parser message, so
     * callers do not handle the checked ParseException.
     */
    public static Date getDate(ASN1GeneralizedTime time) {
        try {
            return time.getDate();
        } catch (ParseException parseException) {
            IllegalStateException illegalStateException = new IllegalStateException("unable to recover date: " + parseException.getMessage());
            throw illegalStateException;
        }
    }
}
