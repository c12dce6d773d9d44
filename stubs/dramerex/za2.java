// Stand-in for the ads SDK's shrunk internal type za2 (a component the SDK's factory makes): only what the copied ads bridge code names.
package dramerex;

public class za2 {
}
