/*
 * Preset ShapeAppearance labelled "cupertino" that gives all four corners the
 * CupertinoCornerTreatment singleton at size 1 and overrides getRatio to return the fixed RATIO of
 * 0.45. The constructor forwards its arguments unchanged, treatments then sizes, in the order
 * top-left, top-right, bottom-right, bottom-left.
 */
package app.shapes;

public final class CupertinoShape extends ShapeAppearance {

    public static final CupertinoShape INSTANCE = new CupertinoShape(
            CupertinoCornerTreatment.INSTANCE,
            CupertinoCornerTreatment.INSTANCE,
            CupertinoCornerTreatment.INSTANCE,
            CupertinoCornerTreatment.INSTANCE,
            1f,
            1f,
            1f,
            1f);

    public static final float RATIO = 0.45f;

    public CupertinoShape(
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

    /**
     * Every instance, not just INSTANCE, reports 0.45 whatever corner sizes were passed in.
     */
    @Override
    public float getRatio() {
        return RATIO;
    }

    @Override
    public String toString() {
        return "cupertino";
    }
}
