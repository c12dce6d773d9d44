package ads.bridge;

import dramerex.ff3;
import dramerex.xf1;

public abstract class ConfigWithEmptyLabel {
    /**
     * One shared instance, built once when this class is initialized.
     */
    public static final xf1 config = new xf1(ff3.d, ff3.d, "");
}
