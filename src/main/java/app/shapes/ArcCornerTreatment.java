/*
 * Corner treatment labelled "arc" whose only numeric override is a fixed, final sweep of
 * 0.44777152.
 */
package app.shapes;

public class ArcCornerTreatment extends CornerTreatment {

    @Override
    public String toString() {
        return "arc";
    }

    @Override
    public final float getSweep() {
        return 0.44777152f;
    }
}
