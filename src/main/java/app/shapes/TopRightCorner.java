/*
 * Stateless CornerGeometry singleton for the top-right corner, running from (1, 0), where
 * TopLeftCorner ends, to (1, 1), where BottomRightCorner starts; ratio and span are both 0.
 */
package app.shapes;

public final class TopRightCorner extends CornerGeometry {

    public static final TopRightCorner INSTANCE = new TopRightCorner();

    @Override
    public final float getStartX() {
        return 1.0f;
    }

    @Override
    public final float getStartY() {
        return 0.0f;
    }

    @Override
    public final float getEndX() {
        return 1.0f;
    }

    @Override
    public final float getEndY() {
        return 1.0f;
    }

    @Override
    public final float getRatio() {
        return 0.0f;
    }

    @Override
    public final float getSpan() {
        return 0.0f;
    }

    @Override
    public final String toString() {
        return "TopRight";
    }

    @Override
    public final int hashCode() {
        return -1078041426;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any TopRightCorner equals any other, keeping equals consistent with the constant
        // hashCode.
        if (!(other instanceof TopRightCorner)) {
            return false;
        }
        return true;
    }
}
