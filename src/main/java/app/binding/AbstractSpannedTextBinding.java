/*
 * Abstract binding base holding one TextView and a mutable TextItem model that subclasses such as
 * BulletTextBinding read when binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cpa.items.TextItem;

abstract public class AbstractSpannedTextBinding extends ViewDataBinding {

    public AbstractSpannedTextBinding(View root, TextView textView) {
        super(null, root, 0);
        this.textView = textView;
    }

    public final TextView textView;
    public TextItem model;
}
