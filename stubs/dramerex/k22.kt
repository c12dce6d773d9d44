// Stand-in for the ads SDK's shrunk internal type k22 (how an OMID session's events are reported): only what the copied ads bridge code names.
package dramerex

enum class k22 {
    NONE,
    JAVASCRIPT,
}
