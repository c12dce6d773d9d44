/*
 * Preset labelled "teardrop": INSTANCE gives every corner the ARC treatment, at size 1 on three
 * corners and 0.3 on the last, keeping the inherited getRatio.
 */
package app.shapes;

public final class TeardropShape extends ShapeAppearance {

    /**
     * In the order top-left, top-right, bottom-right, bottom-left, the 0.3 lands on the
     * bottom-left corner.
     */
    public static final TeardropShape INSTANCE = new TeardropShape(
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            1f,
            1f,
            1f,
            0.3f);

    public TeardropShape(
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
        return "teardrop";
    }
}
