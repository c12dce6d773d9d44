/*
 * Preset labelled "sharpSquare": INSTANCE puts ARC treatments on all corners but with size 0 on
 * each, and getRatio returns 0 for every instance.
 */
package app.shapes;

public final class SharpSquareShape extends ShapeAppearance {

    /**
     * The ARC treatment stays set at size 0, so these corners differ from SquareShape's only by
     * size, 0 versus 0.16.
     */
    public static final SharpSquareShape INSTANCE = new SharpSquareShape(
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            CornerTreatment.ARC,
            0f,
            0f,
            0f,
            0f);

    public SharpSquareShape(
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
        return "sharpSquare";
    }

    @Override
    public float getRatio() {
        return 0f;
    }
}
