// Stand-in for the ads SDK's shrunk internal type h1_2: only the members the copied ads bridge code calls.
package dramerex;

public class h1_2 {
}
