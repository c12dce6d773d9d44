// Stand-in for the ads SDK's shrunk internal type k0_2 (an ad lifecycle event): only the members the copied ads bridge code calls.
package dramerex

class k0_2(val event: String, val name: Any?, val value: Any?, val extra: Any?)
