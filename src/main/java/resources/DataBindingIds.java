package resources;

/** The layouts of the core UI module's data-binding mapper. */
public abstract class DataBindingIds {
  public static int blank_space_binding = R.layout.blank_space_binding;
  public static int stub_databinding_item = R.layout.stub_databinding_item;
}
