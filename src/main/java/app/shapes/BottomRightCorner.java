/*
 * Stateless CornerGeometry singleton for the bottom-right corner, running from (1, 1) to (0, 1),
 * where BottomLeftCorner starts, with ratio 1 and span 0; among the four corner classes both
 * bottom corners have ratio 1 and both right corners span 0.
 */
package app.shapes;

public final class BottomRightCorner extends CornerGeometry {

    public static final BottomRightCorner INSTANCE = new BottomRightCorner();

    @Override
    public final float getStartX() {
        return 1.0f;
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
        return 1.0f;
    }

    @Override
    public final float getRatio() {
        return 1.0f;
    }

    @Override
    public final float getSpan() {
        return 0.0f;
    }

    @Override
    public final String toString() {
        return "BottomRight";
    }

    @Override
    public final int hashCode() {
        return 1486116458;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any BottomRightCorner equals any other, which keeps equals consistent with the constant
        // hashCode.
        if (!(other instanceof BottomRightCorner)) {
            return false;
        }
        return true;
    }
}
