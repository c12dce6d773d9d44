package app.decor

import io.ktor.util.d_2

class PredicateMarginsDecoration @JvmOverloads constructor(
        spaceLeft: Int,
        spaceTop: Int,
        spaceRight: Int,
        spaceBottom: Int,
        val callback: (position: Int) -> Any? = d_2(2),
) : MarginsDecoration(spaceLeft, spaceTop, spaceRight, spaceBottom) {
    /**
     * callback must return a Boolean for every position, or the cast throws.
     */
    override fun shouldApply(position: Int): Boolean = callback(position) as Boolean
}
