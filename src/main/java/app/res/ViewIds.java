/*
 * Copies same-named R.id values into public static int fields that are not final, set together on
 * first use; they are separate from the same-named fields in Strings.
 */
package app.res;

public abstract class ViewIds {
  public static int cancel = R.id.cancel;
  public static int center = R.id.center;
  public static int email = R.id.email;
  public static int email_layout = R.id.email_layout;
  public static int icon = R.id.icon;
  public static int input = R.id.input;
  public static int input_layout = R.id.input_layout;
  public static int left = R.id.left;
  public static int right = R.id.right;
  public static int submit = R.id.submit;
  public static int title = R.id.title;
}
