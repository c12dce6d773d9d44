package app.crypto.curves;

import java.util.Hashtable;

import org.bouncycastle.util.Strings;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public abstract class CurveRegistry {
    public static final Hashtable oidByName = new Hashtable();
    public static final Hashtable paramsByOid = new Hashtable();
    public static final Hashtable nameByOid = new Hashtable();

    static {
        // All three tables use the same OID key, so lookups by name and by OID agree. oidByName is
        // keyed by the Strings.toLowerCase form of the name.
        org.bouncycastle.asn1.x9.X9ECParametersHolder p190v1 = org.bouncycastle.asn1.anssi.ANSSINamedCurves.getByOIDLazy(FrpOids.frp256v1);
        ASN1ObjectIdentifier c2PnbOid = FrpOids.frp256v1;
        nameByOid.put(c2PnbOid, "FRP256v1");
        oidByName.put(Strings.toLowerCase("FRP256v1"), c2PnbOid);
        paramsByOid.put(c2PnbOid, p190v1);
    }
}
