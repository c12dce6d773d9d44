/*
 * Mutable holder pairing a view with an index and a timestamp.
 */
package app.visibility;

import android.view.View;

public final class ViewSnapshot {
    public int index;
    public long timestamp;
    public View view;
}
