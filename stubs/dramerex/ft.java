// Stand-in for the ads SDK's shrunk internal type ft: only the members the copied ads bridge code calls.
package dramerex;

public class ft {
}
