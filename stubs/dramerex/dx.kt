// Stand-in for the ads SDK's shrunk internal type dx (a consent value's type): only the members the copied ads bridge code calls.
package dramerex

enum class dx(@JvmField val a: Int) {
    STRING(1),
    BOOLEAN(2),
    NUMBER(3),
}
