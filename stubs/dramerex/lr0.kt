// Stand-in for the ads SDK's shrunk internal type lr0 (the kinds of message an ad's page sends): only what the copied ads bridge code names.
package dramerex

enum class lr0 {
    GMSG_DELAY_PAGE_LOADED,
}
