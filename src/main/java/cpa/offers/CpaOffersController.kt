/*
 * Holds a CpaOffersService for the controller to use and declares no other members.
 */
package cpa.offers

class CpaOffersController(
  val cpaOffersService: CpaOffersService
)
