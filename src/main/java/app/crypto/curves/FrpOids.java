package app.crypto.curves;

import yc.q_2;

public interface FrpOids {
    /**
     * CurveRegistry stores the FRP256v1 name and parameters under this OID.
     */
    q_2 frp256v1 = new q_2("1.2.250.1.223.101.256.1");
}
