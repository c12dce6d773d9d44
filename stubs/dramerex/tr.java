// Stand-in for the ads SDK's shrunk internal type tr: only the members the copied ads bridge code calls.
package dramerex;

/** An enum field's value. */
public interface tr {
    int getNumber();
}
