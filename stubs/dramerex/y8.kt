// Stand-in for the ads SDK's shrunk internal type y8 (an adapter's start state): only what the copied ads bridge code names.
package dramerex

enum class y8 {
    NOT_READY,
    READY,
}
