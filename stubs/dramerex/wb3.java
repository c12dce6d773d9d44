// Stand-in for the ads SDK's shrunk internal type wb3: only the members the copied ads bridge code calls.
package dramerex;

public class wb3 {
}
