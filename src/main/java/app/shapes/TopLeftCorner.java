/*
 * Stateless CornerGeometry singleton for the top-left corner, running from (0, 0) to (1, 0) with
 * ratio 0 and span 1; its end is TopRightCorner's start, so the four corner classes chain
 * top-left, top-right, bottom-right, bottom-left around the unit square.
 */
package app.shapes;

public final class TopLeftCorner extends CornerGeometry {

    public static final TopLeftCorner INSTANCE = new TopLeftCorner();

    @Override
    public final float getStartX() {
        return 0.0f;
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
        return 0.0f;
    }

    @Override
    public final float getRatio() {
        return 0.0f;
    }

    @Override
    public final float getSpan() {
        return 1.0f;
    }

    @Override
    public final String toString() {
        return "TopLeft";
    }

    @Override
    public final int hashCode() {
        return -450600139;
    }

    /**
     * Type-only equality, paired with the constant hashCode, makes every instance equal INSTANCE.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TopLeftCorner)) {
            return false;
        }
        return true;
    }
}
