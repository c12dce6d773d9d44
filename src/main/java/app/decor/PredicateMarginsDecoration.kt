/*
 * PredicateMarginsDecoration casts callback's result to Boolean for each position to decide
 * whether the spacing applies; the default accepts every position.
 */
package app.decor

class PredicateMarginsDecoration @JvmOverloads constructor(
        spaceLeft: Int,
        spaceTop: Int,
        spaceRight: Int,
        spaceBottom: Int,
        val callback: (position: Int) -> Any? = { true },
) : MarginsDecoration(spaceLeft, spaceTop, spaceRight, spaceBottom) {
    override fun shouldApply(position: Int): Boolean = callback(position) as Boolean
}
