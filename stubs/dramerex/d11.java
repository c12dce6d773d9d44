// Stand-in for the ads SDK's shrunk internal type d11: only the members the copied ads bridge code calls.
package dramerex;

public class d11 {
}
