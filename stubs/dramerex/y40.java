// Stand-in for the ads SDK's shrunk internal type y40: only the members the copied ads bridge code calls.
package dramerex;

public class y40 {
}
