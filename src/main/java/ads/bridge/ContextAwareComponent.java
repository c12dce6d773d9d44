/*
 * Final um subclass whose constructor only forwards a Context, a MarkerInterfaceB and a cn0.
 */
package ads.bridge;

import dramerex.cn0;
import dramerex.um;

import android.content.Context;

public final class ContextAwareComponent extends um {
    public ContextAwareComponent(Context context, MarkerInterfaceB marker, cn0 cn) {
        super(context, marker, cn);
    }
}
