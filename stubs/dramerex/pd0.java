// Stand-in for the ads SDK's shrunk internal type pd0: only the members the copied ads bridge code calls.
package dramerex;

public class pd0 {
}
