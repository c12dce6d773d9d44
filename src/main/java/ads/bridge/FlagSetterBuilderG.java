/*
 * setTimestamp calls b(), ORs 524288 into qb_2.o's value through qb_2.D, then stores the long
 * through qb_2.c0.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.qb_2;
import dramerex.rp0;

public final class FlagSetterBuilderG extends pp0 {

    public final void setTimestamp(long j) {
        b();
        qb_2 qb_2Var = (qb_2) this.b_4;
        qb_2.D(qb_2Var, qb_2.o(qb_2Var) | 524288);
        qb_2.c0(qb_2Var, j);
    }

    public FlagSetterBuilderG(rp0 rp0Var) {
        super(rp0Var);
    }
}
