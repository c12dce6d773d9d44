// Stand-in for the ads SDK's shrunk internal type tt0: only the members the copied ads bridge code calls.
package dramerex;

public class tt0 {
}
