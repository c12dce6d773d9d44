// Stand-in for the ads SDK's shrunk internal type ig1 (an ad event): only the members the copied ads bridge code calls.
package dramerex

class ig1(val event: String, val name: String, val value: Any?, val extra: Any?)
