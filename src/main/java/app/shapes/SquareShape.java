/*
 * Preset labelled "square": INSTANCE gives every corner the ARC treatment at size 0.16, and
 * getRatio returns the fixed RATIO, also 0.16, for every instance.
 */
package app.shapes;

public final class SquareShape extends ShapeAppearance {

    public static final SquareShape INSTANCE = new SquareShape(
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            0.16f,
            0.16f,
            0.16f,
            0.16f);

    /**
     * A separate literal from the 0.16 sizes in INSTANCE, so changing one does not change the
     * other.
     */
    public static final float RATIO = 0.16f;

    public SquareShape(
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
        return "square";
    }

    @Override
    public float getRatio() {
        return RATIO;
    }
}
