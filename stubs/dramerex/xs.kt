// Stand-in for the ads SDK's shrunk internal type xs: only what the copied ads bridge code names (its logger's name).
package dramerex

class xs
