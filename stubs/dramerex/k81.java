// Stand-in for the ads SDK's shrunk internal type k81: only what the copied ads bridge code names.
package dramerex;

public class k81 {
}
