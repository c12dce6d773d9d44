package app.res;

/**
 * Holds layout IDs, copied into a non-final static like the other resource classes.
 */
public abstract class Layouts {
  public static int dialog_feedback_input = R.layout.dialog_feedback_input;
  public static int blank_space_binding = R.layout.blank_space_binding;
}
