// Stand-in for the prompt options that material-tap-target-prompt hands each prompt element on
// update, under the name shape.OverlayShape takes; app.ripple.RippleCircle reads none of them.
package overlay;

public interface OverlayTarget {
}
