package app.dispatch

/**
 * The light color of a color option, read for a given context. Kind 0, the only one, gives the
 * ARGB of a [CustomColor]; the context is not needed for it.
 */
class OptionColorFunction(val option: ReloadBehavior, val kind: Int) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? = (option as CustomColor).argb
}
