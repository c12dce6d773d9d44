// Stand-in for the ads SDK's shrunk internal type q8_2: only the members the copied ads bridge code calls.
package dramerex;

public class q8_2 {
}
