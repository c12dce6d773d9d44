// Stand-in for the ads SDK's shrunk internal type j4: only what the copied ads bridge code names.
package dramerex;

public class j4 {
}
