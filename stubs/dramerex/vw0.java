// Stand-in for the ads SDK's shrunk internal type vw0: only what the copied ads bridge code names.
package dramerex;

public class vw0 {
}
