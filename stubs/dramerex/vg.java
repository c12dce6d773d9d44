// Stand-in for the ads SDK's shrunk internal type vg: only the members the copied ads bridge code calls.
package dramerex;

public class vg {
}
