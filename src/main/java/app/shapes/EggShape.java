/*
 * Preset labelled "egg" whose INSTANCE gives every corner the ARC treatment, with size 1 on the
 * top two corners and 0.75 on the bottom two, and whose getRatio returns the fixed RATIO of 0.85.
 */
package app.shapes;

public final class EggShape extends ShapeAppearance {

    /**
     * Sizes follow the constructor's order top-left, top-right, bottom-right, bottom-left, so the
     * last two values, 0.75, apply to bottom-right and bottom-left.
     */
    public static final EggShape INSTANCE = new EggShape(
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            1f,
            1f,
            0.75f,
            0.75f);

    public static final float RATIO = 0.85f;

    public EggShape(
            CornerTreatment topLeftCorner,
            CornerTreatment topRightCorner,
            CornerTreatment bottomRightCorner,
            CornerTreatment bottomLeftCorner,
            float topLeftCornerSize,
            float topRightCornerSize,
            float bottomRightCornerSize,
            float bottomLeftCornerSize) {
        super(topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner,
                topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize);
    }

    @Override
    public String toString() {
        return "egg";
    }

    @Override
    public float getRatio() {
        return RATIO;
    }
}
