package app.shapes

/**
 * Continuous corner: the control points sit further from the vertex than for a plain arc, so the
 * straight sides flow into the corner without a visible joint.
 */
class CupertinoCornerTreatment private constructor() : CornerTreatment() {

    override fun getSweep(): Float = 0.25f

    override fun getStretch(): Float = 0.3f

    override fun toString(): String = "cupertino"

    companion object {
        @JvmField
        val INSTANCE = CupertinoCornerTreatment()
    }
}
