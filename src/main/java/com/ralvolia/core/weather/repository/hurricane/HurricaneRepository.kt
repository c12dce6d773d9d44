package com.ralvolia.core.weather.repository.hurricane

import app.weather2.HurricaneLocalStore

/**
 * Hurricane repository backed by the [HurricaneLocalStore] bound in the weather module.
 */
class HurricaneRepository(private val hurricaneLocalStore: HurricaneLocalStore)
