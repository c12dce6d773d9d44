/*
 * Preset labelled "squircle" whose INSTANCE gives all four corners the SQUIRCLE preset treatment
 * at size 1, keeping the inherited getRatio. Its constructor forwards the eight arguments
 * unchanged, treatments then sizes, in the order top-left, top-right, bottom-right, bottom-left.
 */
package app.shapes;

public final class SquircleShape extends ShapeAppearance {

    public static final SquircleShape INSTANCE = new SquircleShape(
            PresetCornerTreatment.SQUIRCLE,
            PresetCornerTreatment.SQUIRCLE,
            PresetCornerTreatment.SQUIRCLE,
            PresetCornerTreatment.SQUIRCLE,
            1f,
            1f,
            1f,
            1f);

    public SquircleShape(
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
        return "squircle";
    }
}
