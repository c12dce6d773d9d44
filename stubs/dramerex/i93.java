// Stand-in for the ads SDK's shrunk internal type i93: only the members the copied ads bridge code calls.
package dramerex;

public class i93 {
}
