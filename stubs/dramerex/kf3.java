// Stand-in for the ads SDK's shrunk internal type kf3 (a component the SDK's supplier makes): only what the copied ads bridge code names.
package dramerex;

public class kf3 {
}
