/*
 * Final pp0 subclass that adds nothing and hands its rp0 to the superclass.
 */
package ads.bridge;

import dramerex.pp0;
import dramerex.rp0;

public final class ConfigBuilder extends pp0 {
    public ConfigBuilder(rp0 rp) {
        super(rp);
    }
}
