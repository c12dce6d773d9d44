// Stand-in for the ads SDK's shrunk internal type k93: only the members the copied ads bridge code calls.
package dramerex;

public class k93 {
}
