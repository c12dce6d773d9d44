// Stand-in for the ads SDK's shrunk internal type fi: only the members the copied ads bridge code calls.
package dramerex;

public class fi {
}
