// Stand-in for the ads SDK's shrunk internal type fz1: only the members the copied ads bridge code calls.
package dramerex;

public class fz1 {
}
