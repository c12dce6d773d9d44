// Stand-in for the ads SDK's shrunk internal type u02: only the members the copied ads bridge code calls.
package dramerex;

/** The kinds of creative a measurement session reports. */
public enum u02 {
    UNKNOWN,
    DISPLAY,
    VIDEO
}
