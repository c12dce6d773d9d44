// Stand-in for the ads SDK's shrunk internal type cg0: only the members the copied ads bridge code calls.
package dramerex;

public class cg0 {
}
