/*
 * Forwards a view click, together with the position stored at construction, to a target whose
 * listener type is chosen by kind.
 */
package listener;

import android.view.View;

import app.binding.DataBindingTarget;
import app.listeners2.OnItemClickListener;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int position;

    public ClickDispatcher(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // kind selects which listener type the target is
        switch (kind) {
            case 0:
                ((ItemClickListener) target).onItemClick(position, view);
                break;
            case 1:
                ((DataBindingTarget) target).onItemClick(position, view);
                break;
            // Any kind other than 0 or 1 lands here. A target of the wrong type for its kind fails
            // with ClassCastException only when clicked, not when the dispatcher is built.
            default:
                ((OnItemClickListener) target).onItemClick(position, view);
                break;
        }
    }
}
