// Stand-in for the ads SDK's shrunk internal type wi: only the members the copied ads bridge code calls.
package dramerex;

public class wi {
    public wi() {
    }
}
