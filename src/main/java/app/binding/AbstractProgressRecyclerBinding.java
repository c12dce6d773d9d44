package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0_2;

/**
 * Base that holds the progress bar, the list and the adapter. Subclasses decide how setAdapter
 * marks the binding dirty.
 */
@SuppressWarnings("unused")
public abstract class AbstractProgressRecyclerBinding extends ViewDataBinding {

    public AbstractProgressRecyclerBinding(View root, ProgressBar progressBar, RecyclerView recyclerView) {
        super(null, root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public c0_2 adapter;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Null is allowed here, as the annotation states.
     */
    public abstract void setAdapter(@Nullable c0_2 adapter);
}
