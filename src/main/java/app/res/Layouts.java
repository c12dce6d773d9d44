package app.res;

/**
 * Holds a single layout ID, copied into a non-final static like the other resource classes.
 */
public abstract class Layouts {
  public static int dialog_feedback_input = R.layout.dialog_feedback_input;
}
