/*
 * Stateless CornerTreatment singleton labelled "Sammy" that supplies a fixed inset of 0.14010102
 * and stretch of 0.4431717, inheriting everything else.
 */
package app.shapes;

public final class SammyCornerTreatment extends CornerTreatment {

    public static final SammyCornerTreatment INSTANCE = new SammyCornerTreatment();

    @Override
    public final float getInset() {
        return 0.14010102f;
    }

    @Override
    public final float getStretch() {
        return 0.4431717f;
    }

    @Override
    public final String toString() {
        return "Sammy";
    }

    @Override
    public final int hashCode() {
        return -1744241555;
    }

    /**
     * Any SammyCornerTreatment equals any other, consistent with the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SammyCornerTreatment)) {
            return false;
        }
        return true;
    }
}
