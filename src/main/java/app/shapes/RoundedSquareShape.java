/*
 * Preset labelled "roundedSquare": INSTANCE gives every corner the ARC treatment at size 0.6, and
 * getRatio returns the fixed RATIO, also 0.6, for every instance whatever sizes were passed in.
 */
package app.shapes;

public final class RoundedSquareShape extends ShapeAppearance {

    public static final RoundedSquareShape INSTANCE = new RoundedSquareShape(
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            0.6f,
            0.6f,
            0.6f,
            0.6f);

    /**
     * Equal to the corner size used by INSTANCE, but the two are separate literals, so changing
     * one leaves the other as it is.
     */
    public static final float RATIO = 0.6f;

    public RoundedSquareShape(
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
        return "roundedSquare";
    }

    @Override
    public float getRatio() {
        return RATIO;
    }
}
