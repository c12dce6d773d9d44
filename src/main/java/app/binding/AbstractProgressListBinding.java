/*
 * Abstract binding base for a list with a progress bar: it keeps both views from the subclass
 * constructor and an adapter field that the concrete setAdapter stores and executeBindings later
 * assigns to the recycler view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractProgressListBinding extends ViewDataBinding {

    public AbstractProgressListBinding(View root, ProgressBar progressBar, RecyclerView recyclerView) {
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
