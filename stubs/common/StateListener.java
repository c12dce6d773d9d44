// Stand-in for the Open Measurement SDK's internal app-state listener base that
// app.omid.WindowFocusState (a copy of the SDK's window-focus state) extends and
// app.omid.AppStateNotifier creates: kind tells the listeners apart; by default a change is ignored
// and no session has focus.
package common;

public class StateListener {
    public final int kind;

    public StateListener(int kind) {
        this.kind = kind;
    }

    public void onForegroundChanged(boolean foregrounded) {
    }

    public boolean hasFocus() {
        return false;
    }
}
