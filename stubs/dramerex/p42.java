// Stand-in for the ads SDK's shrunk internal type p42: only the members the copied ads bridge code calls.
package dramerex;

public class p42 {
}
