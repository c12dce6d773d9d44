/*
 * Guava Function with eight behaviours picked by the opcode fixed at construction; any opcode
 * other than 0 to 6 takes the default. Cases 0 to 5 hand the input to a method on the target or to
 * one that takes it, and the default calls get with the input on an object reached through the
 * target's d and e fields.
 */
package ads.bridge;

import dramerex.fz2;
import dramerex.l93;
import dramerex.re_2;
import dramerex.sa2;
import dramerex.vi0;
import dramerex.ww2;
import dramerex.zw2;

public final class SwitchingFunction implements com.google.common.base.Function {
    public final int opcode;
    public final Object target;

    public SwitchingFunction(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.opcode;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return ((fz2) obj2).a((sa2) obj);
            case 1:
                return ((TransformStep) obj2).transform((sa2) obj);
            case 2:
                return ((l93) obj2).a((vi0) obj);
            case 3:
                return ((re_2) obj2).a((String) obj);
            case 4:
                return ww2.a((StageResult) obj2, (Void) obj);
            case 5:
                return ((zw2) obj2).a((StageResult) obj);
            case 6:
                ((com.google.common.cache.u_2) obj2).b.l(obj);
                // The input comes back unchanged, so this case acts only through the l call.
                return obj;
            default:
                return ((com.google.common.collect.C) ((com.google.common.collect.J3) ((com.google.common.collect.i_2) obj2).d).e)
                        .get(obj);
        }
    }
}
