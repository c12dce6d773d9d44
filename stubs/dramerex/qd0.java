// Stand-in for the ads SDK's shrunk internal type qd0 (a component the SDK's supplier makes): only what the copied ads bridge code names.
package dramerex;

public class qd0 {
}
