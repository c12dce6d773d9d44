package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c0_2;

public abstract class AbstractProgressListBinding extends ViewDataBinding {

    public AbstractProgressListBinding(View root, ProgressBar progressBar, RecyclerView recyclerView) {
        super(null, root, 0);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public c0_2 adapter;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public static final int DEFAULT_VALUE = 0;

    public abstract void setAdapter(@Nullable c0_2 adapter);
}
