// Stand-in for the ads SDK's shrunk internal type jr0 (the names of traced calls): only what the copied ads bridge code names.
package dramerex;

public enum jr0 {
    CUI_NAME_SIGNAL
}
