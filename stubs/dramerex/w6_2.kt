// Stand-in for the ads SDK's shrunk internal type w6_2 (its ad formats): only the members the copied ads bridge code calls.
package dramerex

enum class w6_2 {
    UNKNOWN,
    APP_OPEN,
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED,
    REWARDED_INTERSTITIAL,
}
