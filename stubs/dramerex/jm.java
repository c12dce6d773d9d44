// Stand-in for the ads SDK's shrunk internal type jm: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.VisibilityListener;
import java.util.Optional;

public class jm {
    public jm(String name, h1_2 config, ft clock, z43 adContext, Optional extras, e2_2 environment, le0 logger,
            VisibilityListener visibilityListener, p42 loader, qn2 reporter, s42 adSize) {
    }
}
