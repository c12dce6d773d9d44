package app.weather2

/**
 * Store of hurricane data, bound to [HurricanesRepository] and handed to the hurricane repository.
 */
interface HurricaneLocalStore
