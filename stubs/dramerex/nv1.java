// Stand-in for the ads SDK's shrunk internal type nv1: only what the copied ads bridge code names.
package dramerex;

public class nv1 {
}
