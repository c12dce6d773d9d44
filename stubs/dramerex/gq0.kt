// Stand-in for the ads SDK's shrunk internal type gq0: only the members the copied ads bridge code calls.
package dramerex

object gq0 {
    /** Response keys the parser didn't know, kept for the debug log. */
    @JvmField
    val unknownKeys: MutableList<String> = mutableListOf()

    @JvmStatic
    fun a(key: a1_2) {
        unknownKeys.add(key.key)
    }
}
