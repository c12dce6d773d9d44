/*
 * Preset labelled "diamond": INSTANCE uses the STRAIGHT preset treatment at size 1 on every
 * corner, and getRatio returns 0 for every instance. It differs from OctagonShape's instance only
 * in corner size (1 versus 0.5) and in overriding the ratio.
 */
package app.shapes;

public final class DiamondShape extends ShapeAppearance {

    public static final DiamondShape INSTANCE = new DiamondShape(
            PresetCornerTreatment.STRAIGHT,
            PresetCornerTreatment.STRAIGHT,
            PresetCornerTreatment.STRAIGHT,
            PresetCornerTreatment.STRAIGHT,
            1f,
            1f,
            1f,
            1f);

    public DiamondShape(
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
        return "diamond";
    }

    /**
     * Fixed at 0 whatever sizes the constructor was given.
     */
    @Override
    public float getRatio() {
        return 0f;
    }
}
