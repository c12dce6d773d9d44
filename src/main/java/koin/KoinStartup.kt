package koin

import org.koin.dsl.KoinAppDeclaration

/**
 * Implemented by the Application: supplies the Koin configuration that
 * com.ralvolia.core.common.KoinNoThrowInitializer starts through androidx.startup.
 */
interface KoinStartup {
    fun onKoinStartup(): KoinAppDeclaration
}
