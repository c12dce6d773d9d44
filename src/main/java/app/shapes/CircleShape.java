/*
 * Preset ShapeAppearance labelled "circle"; its constructor forwards all eight arguments
 * unchanged, so other combinations of treatments and sizes can also be built, and getRatio comes
 * from the parent.
 */
package app.shapes;

/**
 * A circle: arc corners at full size on every side.
 */
public final class CircleShape extends ShapeAppearance {

    public static final CircleShape INSTANCE = new CircleShape(
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            1f,
            1f,
            1f,
            1f);

    public CircleShape(
            CornerTreatment topLeftCorner,
            CornerTreatment topRightCorner,
            CornerTreatment bottomRightCorner,
            CornerTreatment bottomLeftCorner,
            float topLeftCornerSize,
            float topRightCornerSize,
            float bottomRightCornerSize,
            float bottomLeftCornerSize) {
        // Order matters: treatments first, then sizes, each going top-left, top-right,
        // bottom-right, bottom-left.
        super(topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner,
                topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize);
    }

    @Override
    public String toString() {
        return "circle";
    }
}
