/*
 * Copies R.styleable entries into fields that are not final: three int arrays, each followed by
 * int fields whose names start with that array's name. All are set once, in order, on first use of
 * the class.
 */
package app.res;

public abstract class Styleables {
  /**
   * Assigning an array copies only the reference, so this field and R.styleable.FadingEdgeLayout
   * share one array, and writing an element through either changes both.
   */
  public static int[] FadingEdgeLayout = R.styleable.FadingEdgeLayout;
  public static int FadingEdgeLayout_fel_edge = R.styleable.FadingEdgeLayout_fel_edge;
  public static int FadingEdgeLayout_fel_size_bottom = R.styleable.FadingEdgeLayout_fel_size_bottom;
  public static int FadingEdgeLayout_fel_size_left = R.styleable.FadingEdgeLayout_fel_size_left;
  public static int FadingEdgeLayout_fel_size_right = R.styleable.FadingEdgeLayout_fel_size_right;
  public static int FadingEdgeLayout_fel_size_top = R.styleable.FadingEdgeLayout_fel_size_top;
  public static int[] FlowRecyclerView = R.styleable.FlowRecyclerView;
  public static int FlowRecyclerView_frv_alignment = R.styleable.FlowRecyclerView_frv_alignment;
  public static int FlowRecyclerView_frv_autoMeasure = R.styleable.FlowRecyclerView_frv_autoMeasure;
  public static int[] ShapeFrameLayout = R.styleable.ShapeFrameLayout;
  public static int ShapeFrameLayout_sfl_background = R.styleable.ShapeFrameLayout_sfl_background;
  public static int ShapeFrameLayout_sfl_background_alpha = R.styleable.ShapeFrameLayout_sfl_background_alpha;
  public static int ShapeFrameLayout_sfl_radius = R.styleable.ShapeFrameLayout_sfl_radius;
}
