// Stand-in for the ads SDK's shrunk internal type sw2 (a component the SDK's supplier makes): only what the copied ads bridge code names.
package dramerex;

public class sw2 {
}
