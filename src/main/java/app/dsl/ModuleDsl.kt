package app.dsl

import androidx.work.ListenableWorker
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds Koin modules from the app's module declarations: each declaration is a one-argument
 * function that receives the [Module] and registers its definitions on it.
 */
object ModuleDsl {

    @JvmStatic
    fun module(declaration: (Any?) -> Any?, createdAtStart: Boolean): Module =
        org.koin.dsl.module(createdAtStart) { declaration(this) }

    /**
     * Runs a definition body, a two-argument function taking the resolving scope and the
     * parameters.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun call(body: Any, scope: Scope, parameters: ParametersHolder): Any? =
        (body as Function2<Any?, Any?, Any?>).invoke(scope, parameters)
}

/** A singleton whose instance comes from [body]. */
inline fun <reified T : Any> Module.singleBody(
    body: Any,
    qualifier: Qualifier? = null,
    createdAtStart: Boolean = false,
): KoinDefinition<T> = single(qualifier, createdAtStart) { params -> ModuleDsl.call(body, this, params) as T }

/** A factory: [body] builds a new instance on each lookup. */
inline fun <reified T : Any> Module.factoryBody(
    body: Any,
    qualifier: Qualifier? = null,
): KoinDefinition<T> = factory(qualifier) { params -> ModuleDsl.call(body, this, params) as T }

/**
 * A worker: found by its class (com.ralvolia.core.worker.KoinWorkerFactory) and as a
 * ListenableWorker named by its class name (app.worker.KoinWorkerFactory). The WorkerParameters
 * come in as the lookup's parameter.
 */
inline fun <reified T : ListenableWorker> Module.workerBody(body: Any) {
    factory<T> { params -> ModuleDsl.call(body, this, params) as T }
    factory<ListenableWorker>(named(T::class.java.name)) { params -> ModuleDsl.call(body, this, params) as T }
}
