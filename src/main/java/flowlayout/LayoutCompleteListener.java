/*
 * Global layout listener with two modes chosen by kind. Kind 0 is built from a FlowLayoutManager
 * and its RecyclerView and refreshes the manager's LayoutCache. Kind 1 is built from any view and
 * a callback and invokes that callback. Either mode unregisters itself from the view's
 * ViewTreeObserver before doing its work, so it acts on only one layout pass.
 */
package flowlayout;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.core.ui.recyclerview.flow.lm.FlowLayoutManager;

import flowcache.LayoutCache;

import kotlin.jvm.functions.Function0;

/**
 * One-shot global layout listener: resets the flow layout cache or runs a callback
 */
public final class LayoutCompleteListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;
    public final View view;
    /**
     * 0 selects the cache refresh; any other value takes the callback path, which casts target to
     * Function0.
     */
    public final int kind;

    public LayoutCompleteListener(FlowLayoutManager layoutManager, RecyclerView view) {
        this.kind = 0;
        this.target = layoutManager;
        this.view = view;
    }

    public LayoutCompleteListener(View view, Function0 onComplete) {
        this.kind = 1;
        this.view = view;
        this.target = onComplete;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                RecyclerView recyclerView = (RecyclerView) this.view;
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                FlowLayoutManager layoutManager = (FlowLayoutManager) this.target;
                layoutManager.layoutListener = null;

                LayoutCache state = layoutManager.layoutCache;
                // The cache's content width is taken from measureHelper first, then its lines are
                // cleared and rebuild runs.
                state.contentWidth = layoutManager.measureHelper.getContentWidth();
                state.lines.clear();
                state.rebuild();
                break;
            default:
                View view = this.view;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((Function0) this.target).invoke();
        }
    }
}
