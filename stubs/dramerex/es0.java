// Stand-in for the ads SDK's shrunk internal type es0: only the members the copied ads bridge code calls.
package dramerex;

public class es0 {
}
