/*
 * Holds the integer resource id for the binding reference tag in a mutable static field.
 */
package app.binding.ids;

public abstract class BindingReferenceIds {
   public static int binding_reference = 2131362008;
}
