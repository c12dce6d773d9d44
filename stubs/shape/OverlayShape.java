// Stand-in for material-tap-target-prompt's prompt element type, which the served library keeps
// package-private (PromptUIElement), under the name app.ripple.RippleCircle implements: updated with
// the prompt's options (the served PromptOptions) and two progress values, hit-tested, and drawn.
package shape;

import android.graphics.Canvas;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

public interface OverlayShape {
    void update(PromptOptions options, float revealProgress, float alphaProgress);

    boolean contains(float x, float y);

    void draw(Canvas canvas);
}
