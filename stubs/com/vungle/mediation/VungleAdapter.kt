// Stand-in for the Vungle mediation adapter of the ads SDK (vendor repository, not served): only its
// class, by which ad requests address extras to it; no Vungle network is present to load from.
package com.vungle.mediation

class VungleAdapter
