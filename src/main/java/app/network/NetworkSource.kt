package app.network

/**
 * The module declaration that owns the content-API definitions (NetworkDefinitions).
 */
interface NetworkSource
