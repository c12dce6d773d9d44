// Stand-in for the ads SDK's shrunk internal type z43: only the members the copied ads bridge code calls.
package dramerex;

public class z43 {
}
