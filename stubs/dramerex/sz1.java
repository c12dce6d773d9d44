// Stand-in for the ads SDK's shrunk internal type sz1: only the members the copied ads bridge code calls.
package dramerex;

public class sz1 {
}
