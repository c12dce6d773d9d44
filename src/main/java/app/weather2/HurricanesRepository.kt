/*
 * Keeps a HurricanesApi and implements HurricaneLocalStore without adding any members.
 */
package app.weather2

import com.ralvolia.core.data.weather.api.HurricanesApi

class HurricanesRepository(private val hurricanesApi: HurricanesApi): HurricaneLocalStore {

}
