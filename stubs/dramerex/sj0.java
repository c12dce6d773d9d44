// Stand-in for the ads SDK's shrunk internal type sj0: only what the copied ads bridge code names.
package dramerex;

public class sj0 {
}
