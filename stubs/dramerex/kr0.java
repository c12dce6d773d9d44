// Stand-in for the ads SDK's shrunk internal type kr0 (an enum with a wire number): only the members the copied ads bridge code calls.
package dramerex;

public interface kr0 {
    int getNumber();
}
