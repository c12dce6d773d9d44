// Stand-in for the ads SDK's shrunk internal type qn2: only the members the copied ads bridge code calls.
package dramerex;

public class qn2 {
}
