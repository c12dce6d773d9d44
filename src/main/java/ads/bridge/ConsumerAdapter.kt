/*
 * Passes each accepted value, with the stored function, to one vo0 method that kind selects.
 */
package ads.bridge

import dramerex.vo0
import java.util.function.Consumer

class ConsumerAdapter(
    val function: (Any?) -> Unit,
    val kind: Int,
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Kinds 0 to 6 each select a fixed method; any other value, including negatives, falls
        // through to vo0.f.
        when (kind) {
            0 -> vo0.d(function, t)
            1 -> vo0.h(function, t)
            2 -> vo0.c(function, t)
            3 -> vo0.e(function, t)
            4 -> vo0.g(function, t)
            5 -> vo0.b(function, t)
            6 -> vo0.a(function, t)
            else -> vo0.f(function, t)
        }
    }
}
