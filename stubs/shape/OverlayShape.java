// Stand-in for material-tap-target-prompt's prompt element type, which the served library keeps
// package-private (PromptUIElement), under the name app.ripple.RippleCircle implements: updated with
// the prompt's options and two progress values, hit-tested, and drawn.
package shape;

import android.graphics.Canvas;

import overlay.OverlayTarget;

public interface OverlayShape {
    void update(OverlayTarget target, float revealProgress, float alphaProgress);

    boolean contains(float x, float y);

    void draw(Canvas canvas);
}
