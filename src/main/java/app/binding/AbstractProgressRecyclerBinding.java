/*
 * Abstract base for a recycler-with-progress layout, shaped like the progress list base: it holds
 * the progress bar and recycler view and a mutable adapter field, and requires subclasses to
 * implement setAdapter, which in ProgressRecyclerBinding records the adapter and schedules a
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public abstract class AbstractProgressRecyclerBinding extends ViewDataBinding {

    public AbstractProgressRecyclerBinding(View root, ProgressBar progressBar, RecyclerView recyclerView) {
        super(null, root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public RecyclerView.Adapter adapter;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public static final int DEFAULT_VALUE = 0;

    public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);
}
