/*
 * Creates view models reflectively from their class, with one shared factory object.
 */
package lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T {
        // Needs a no-argument constructor; extras are ignored and reflection errors reach the
        // caller.
        return modelClass.java.getDeclaredConstructor().newInstance() as T
    }
}
