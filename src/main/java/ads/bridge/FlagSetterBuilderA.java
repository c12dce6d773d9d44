/*
 * Both setters call b(), OR a bit into wb_2.o's result on the wb_2 held in b_4, then store a qo.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.qo;
import dramerex.rp0;
import dramerex.wb_2;

public final class FlagSetterBuilderA extends pp0 {
  public FlagSetterBuilderA(rp0 rp0Var) {
    super(rp0Var);
  }

  public final void setPayload(qo qoVar) {
    b();
    wb_2 wb_2Var = (wb_2) this.b_4;
    wb_2Var.getClass();
    // A null qo throws NullPointerException here, before any bit is set.
    qoVar.getClass();
    wb_2.p(wb_2Var, wb_2.o(wb_2Var) | 8);
    wb_2.q(wb_2Var, qoVar);
  }

  public final void setMetadata(qo qoVar) {
    b();
    wb_2 wb_2Var = (wb_2) this.b_4;
    wb_2Var.getClass();
    qoVar.getClass();
    wb_2.p(wb_2Var, wb_2.o(wb_2Var) | 4);
    wb_2.r(wb_2Var, qoVar);
  }
}
