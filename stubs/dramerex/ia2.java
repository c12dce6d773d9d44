// Stand-in for the ads SDK's shrunk internal type ia2: only the members the copied ads bridge code calls.
package dramerex;

public enum ia2 {
    n,
    p,
    r
}
