package requests

/** A request for the offer wall's drawer offers (feature.cpa.ui.vm.getCpaDrawerOffers); its callers read no field of it. */
class DrawerOffersRequest
