/*
 * Abstract base for the top card binding. It holds the frame container view and the index, handler
 * and shortcut variables that the subclass's setVariable writes and its executeBindings and click
 * handling read. It passes a null binding component and zero local fields to ViewDataBinding.
 */
package ui.binding;

import launcher.feed.cards.ContentHandler;
import launcher.feed.cards.TopCardItem;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WidgetContainerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameContainer;

    public Integer mIndex;
    public ContentHandler mHandler;
    public TopCardItem mShortcut;

    public WidgetContainerBinding(View rootView, android.widget.FrameLayout frameContainer) {
        super(null, rootView, 0);
        this.frameContainer = frameContainer;
    }

}
