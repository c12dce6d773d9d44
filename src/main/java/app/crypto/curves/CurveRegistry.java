package app.crypto.curves;

import java.util.Hashtable;

import org.bouncycastle.util.h_2;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public abstract class CurveRegistry {
    public static final Hashtable oidByName = new Hashtable();
    public static final Hashtable paramsByOid = new Hashtable();
    public static final Hashtable nameByOid = new Hashtable();

    static {
        // All three tables use the same OID key, so lookups by name and by OID agree. oidByName is
        // keyed by the h_2.c form of the name.
        Xc.a_2 p190v1 = new Xc.a_2(22);
        ASN1ObjectIdentifier c2PnbOid = FrpOids.frp256v1;
        nameByOid.put(c2PnbOid, "FRP256v1");
        oidByName.put(h_2.c("FRP256v1"), c2PnbOid);
        paramsByOid.put(c2PnbOid, p190v1);
    }
}
