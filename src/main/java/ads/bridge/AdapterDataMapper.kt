/*
 * Maps each string to an adapter class name through AdResponseUtils, using the shared reference's
 * current element.
 */
package ads.bridge

import com.google.gson.n_2
import kotlin.jvm.internal.Ref
import java.util.function.UnaryOperator

class AdapterDataMapper(
    val adapterData: Ref.ObjectRef<n_2?>,
) : UnaryOperator<String> {
    override fun apply(t: String): String {
        // Throws NullPointerException if the reference still holds null when apply runs.
        return AdResponseUtils.getAdapterClassName(adapterData.element!!, t)
    }
}
