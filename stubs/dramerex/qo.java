// Stand-in for the ads SDK's shrunk internal type qo: only the members the copied ads bridge code calls.
package dramerex;

/** A message-typed field's value. */
public class qo {
}
