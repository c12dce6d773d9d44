// Stand-in for the ads SDK's shrunk internal type ff3: only the members the copied ads bridge code calls.
package dramerex;

/** Field kinds of a map entry's key and value. */
public enum ff3 {
    d,
    MESSAGE
}
