package app.cert;

import x509.AlgorithmId;
import x509.ExtensionSet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bouncycastle.util.Properties;

import asn1.Asn1Encodable;
import asn1.Asn1Null;
import asn1.Asn1Primitive;
import asn1.Asn1Time;
import asn1.ObjectIdentifier;

public abstract class CertUtil {
    /**
     * Shared unmodifiable empty results, returned when there are no extensions.
     */
    public static final Set emptySet;
    public static final List emptyList;

    static {
        HashSet hashSet = new HashSet();
        emptySet = Collections.unmodifiableSet(hashSet);
        ArrayList arrayList = new ArrayList();
        emptyList = Collections.unmodifiableList(arrayList);
    }

    /**
     * Returns an unmodifiable set of the critical extension OIDs. Null extensions return the
     * shared empty set.
     */
    public static Set getCriticalExtensionOids(ExtensionSet extensions) {
        if (extensions == null) {
            return emptySet;
        }
        HashSet hashSet = new HashSet(Arrays.asList(extensions.getOids(true)));
        return Collections.unmodifiableSet(hashSet);
    }

    /**
     * Returns the non-critical OIDs, following the same rules as the critical set.
     */
    public static Set getNonCriticalExtensionOids(ExtensionSet extensions) {
        if (extensions == null) {
            return emptySet;
        }
        HashSet hashSet = new HashSet(Arrays.asList(extensions.getOids(false)));
        return Collections.unmodifiableSet(hashSet);
    }

    /**
     * The algorithms must match first. When the allow_absent_equiv_NULL override is set, an absent
     * parameter matches an explicit NULL. Otherwise the parameters must be equal, and two absent
     * parameters match.
     */
    public static boolean isEquivalent(AlgorithmId first, AlgorithmId second) {
        Asn1Primitive firstAlgorithm = first.algorithm;
        Asn1Encodable firstParameters = first.parameters;
        ObjectIdentifier secondAlgorithm = second.algorithm;
        Asn1Encodable secondParameters = second.parameters;
        if (!firstAlgorithm.isEqualTo(secondAlgorithm)) {
            return false;
        }
        boolean bl = Properties.isOverrideSet("org.bouncycastle.x509.allow_absent_equiv_NULL");
        if (bl) {
            // an absent parameter counts the same as an explicit NULL
            Asn1Null nullValue = Asn1Null.INSTANCE;
            if (firstParameters == null) {
                return secondParameters == null || secondParameters.equals(nullValue);
            }
            if (secondParameters == null) {
                return firstParameters == null || firstParameters.equals(nullValue);
            }
        }
        return firstParameters != null ? firstParameters.equals(secondParameters) : secondParameters == null || secondParameters.equals(firstParameters);
    }

    /**
     * Rethrows ParseException as IllegalStateException, so callers never handle a checked
     * exception.
     */
    public static Date getDate(Asn1Time time) {
        try {
            return time.getDate();
        } catch (ParseException parseException) {
            IllegalStateException illegalStateException = new IllegalStateException("unable to recover date: " + parseException.getMessage());
            throw illegalStateException;
        }
    }
}
