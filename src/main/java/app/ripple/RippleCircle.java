/*
 * Draws a circle overlay for a tap-target prompt. update scales the radius and paint alpha by two
 * progress values and rebuilds the circle path. contains hit-tests against that radius, and draw
 * paints the path, first adding a separate circle when visible is set.
 */
package app.ripple;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

import shape.OverlayShape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptUtils;

public final class RippleCircle implements OverlayShape
{
    public final PointF center;
    public final RectF bounds;
    public int duration;
    public float radius;
    public float maxRadius;
    public int maxAlpha;
    public final Paint paint;
    public Path path;

    /**
     * update never sets visible, drawAlpha or currentRadius; they control only the extra circle in
     * draw.
     */
    public boolean visible;
    public int drawAlpha;
    public float currentRadius;

    public RippleCircle()
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        center = new PointF();
        bounds = new RectF();
        path = new Path();
    }

    @Override
    public final void update(PromptOptions target, float progressA, float progressB)
    {
        // Example: maxAlpha 200 and progressB 0.5 give alpha 100; the cast truncates toward zero.
        int a = (int) (maxAlpha * progressB);
        paint.setAlpha(a);

        radius = maxRadius * progressA;

        // A new Path on each call drops the previous circle, so only the latest radius is drawn.
        path = new Path();
        final PointF point = center;
        path.addCircle(point.x, point.y, radius, Path.Direction.CW);
    }

    @Override
    public final boolean contains(float x, float y) {
        return PromptUtils.isPointInCircle(x, y, center, radius);
    }

    @Override
    public final void draw(Canvas canvas)
    {
        if (visible)
        {
            final Paint p1 = paint;
            final int prevAlpha = p1.getAlpha();
            final int prevColor = p1.getColor();
            // A zero colour is transparent black, so white (-1) is used for the extra circle
            // instead. Colour is restored before alpha because setColor also overwrites alpha,
            // which leaves the path drawn with the alpha set in update.
            if (prevColor == 0) {
                p1.setColor(-1);
            }
            p1.setAlpha(drawAlpha);
            final PointF point = center;
            canvas.drawCircle(point.x, point.y, currentRadius, p1);
            p1.setColor(prevColor);
            p1.setAlpha(prevAlpha);
        }

        final Paint p2 = paint;
        canvas.drawPath(path, p2);
    }

}
