package com.ralvolia.core.admob.model

/**
 * Load state a banner reports to its host.
 */
enum class AdState {
    Loading,
    Loaded,
    Error,
}
