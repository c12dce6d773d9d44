/*
 * Holds a CpaOffersApi instance and declares no methods or logic.
 */
package cpa.offers

import search.api.CpaOffersApi

class CpaOffersService(
  val api: CpaOffersApi
)
