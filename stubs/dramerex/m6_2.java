// Stand-in for the ads SDK's shrunk internal type m6_2: only what the copied ads bridge code names.
package dramerex;

public class m6_2 {
}
