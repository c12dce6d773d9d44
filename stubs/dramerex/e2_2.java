// Stand-in for the ads SDK's shrunk internal type e2_2: only the members the copied ads bridge code calls.
package dramerex;

public class e2_2 {
}
