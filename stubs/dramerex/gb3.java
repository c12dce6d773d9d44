// Stand-in for the ads SDK's shrunk internal type gb3 (a component the SDK's factory makes): only what the copied ads bridge code names.
package dramerex;

public class gb3 {
}
