package requests

/** A request for the offer wall's market offers (feature.cpa.ui.vm.getMarketOffers); its callers read no field of it. */
class MarketOffersRequest
