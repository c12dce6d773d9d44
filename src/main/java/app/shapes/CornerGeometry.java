package app.shapes;

/**
 * One corner of a unit square: the path from (startX, startY) to (endX, endY), with its ratio and
 * span. The four corners (TopLeftCorner, TopRightCorner, BottomLeftCorner, BottomRightCorner) extend it.
 */
public abstract class CornerGeometry {
    public abstract float getStartX();

    public abstract float getStartY();

    public abstract float getEndX();

    public abstract float getEndY();

    public abstract float getRatio();

    public abstract float getSpan();
}
