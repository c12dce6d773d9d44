// Stand-in for the ads SDK's shrunk internal type pq0 (a trustless token result): only the members the copied ads bridge code calls.
package dramerex

class pq0(val token: String)
