/*
 * Stateless CornerGeometry singleton for the bottom-left corner, running from (0, 1), where
 * BottomRightCorner ends, back to (0, 0), where TopLeftCorner starts, which closes the loop of the
 * four corner classes; ratio and span are both 1.
 */
package app.shapes;

public final class BottomLeftCorner extends CornerGeometry {

    public static final BottomLeftCorner INSTANCE = new BottomLeftCorner();

    @Override
    public final float getStartX() {
        return 0.0f;
    }

    @Override
    public final float getStartY() {
        return 1.0f;
    }

    @Override
    public final float getEndX() {
        return 0.0f;
    }

    @Override
    public final float getEndY() {
        return 0.0f;
    }

    @Override
    public final float getRatio() {
        return 1.0f;
    }

    @Override
    public final float getSpan() {
        return 1.0f;
    }

    @Override
    public final String toString() {
        return "BottomLeft";
    }

    @Override
    public final int hashCode() {
        return 1294682617;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on type, which together with the constant hashCode makes every
        // instance equal INSTANCE.
        if (!(other instanceof BottomLeftCorner)) {
            return false;
        }
        return true;
    }
}
