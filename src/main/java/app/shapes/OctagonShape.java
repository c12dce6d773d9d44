/*
 * Preset labelled "octagon" whose INSTANCE gives all four corners the STRAIGHT treatment at size
 * 0.5, and which, unlike DiamondShape, keeps the inherited getRatio. The constructor forwards all
 * eight arguments unchanged, treatments first, then sizes.
 */
package app.shapes;

public final class OctagonShape extends ShapeAppearance {

    /**
     * Size 0.5 here, against DiamondShape's 1, is the only corner-level difference between the two
     * presets.
     */
    public static final OctagonShape INSTANCE = new OctagonShape(
            PresetCornerTreatment.STRAIGHT,
            PresetCornerTreatment.STRAIGHT,
            PresetCornerTreatment.STRAIGHT,
            PresetCornerTreatment.STRAIGHT,
            0.5f,
            0.5f,
            0.5f,
            0.5f);

    public OctagonShape(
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
        return "octagon";
    }
}
