// Stand-in for the ads SDK's shrunk internal type ij2: only the members the copied ads bridge code calls.
package dramerex;

/** The ad formats a request is made for. */
public enum ij2 {
    APP_OPEN,
    ICON,
    INTERSTITIAL,
    REWARDED_INTERSTITIAL
}
