// Stand-in for the ads SDK's shrunk internal type gq: only what the copied ads bridge code names.
package dramerex;

public class gq {
}
