package ads.bridge;

import dramerex.bf3;
import dramerex.ff3;
import dramerex.xf1;

public abstract class DefaultDescriptorHolder {
    public static final xf1 DEFAULT_DESCRIPTOR;

    static {
        bf3 type = ff3.d;
        DEFAULT_DESCRIPTOR = new xf1(type, type, "");
    }
}
