// Stand-in for the name under which app.ripple.RippleCircle calls material-tap-target-prompt's point
// in circle test: hands on to the served PromptUtils.isPointInCircle.
package util;

import android.graphics.PointF;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptUtils;

public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    public static boolean isInCircle(float x, float y, PointF center, float radius) {
        return PromptUtils.isPointInCircle(x, y, center, radius);
    }
}
