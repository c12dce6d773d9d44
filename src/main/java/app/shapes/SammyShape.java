/*
 * Preset labelled "sammy" whose INSTANCE gives all four corners the SammyCornerTreatment singleton
 * at size 1, keeping the inherited getRatio. The constructor forwards its eight arguments
 * unchanged, treatments then sizes, each going top-left, top-right, bottom-right, bottom-left, so
 * other combinations can be built too.
 */
package app.shapes;

public final class SammyShape extends ShapeAppearance {

    public static final SammyShape INSTANCE = new SammyShape(
            SammyCornerTreatment.INSTANCE,
            SammyCornerTreatment.INSTANCE,
            SammyCornerTreatment.INSTANCE,
            SammyCornerTreatment.INSTANCE,
            1f,
            1f,
            1f,
            1f);

    public SammyShape(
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
        return "sammy";
    }
}
