// Stand-in for the ads SDK's shrunk internal type j43: only what the copied ads bridge code names.
package dramerex;

public class j43 {
}
