/*
 * Abstract binding base for a post detail screen: an app bar with a toolbar and title, a featured
 * image, a progress indicator, a results list and a bottom actions bar, all passed in by
 * subclasses. The list adapter is the only bindable value, and subclasses decide how setAdapter
 * reaches the list. The web view is not held in a field but looked up each time it is needed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.feature.search2.ui.post.view.BottomActionsBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralvolia.news.launcher.R;

public abstract class PostDetailBinding extends androidx.databinding.ViewDataBinding {

  public PostDetailBinding(
      View _root,
      AppBarLayout appBar,
      BottomActionsBar actionsBar,
      ImageView featuredImage,
      CircularProgressIndicator progressBar,
      RecyclerView resultsList,
      MaterialToolbar toolbar,
      TextView toolbarTitle) {
    super(null, _root, 0);
    this.appBar = appBar;
    this.actionsBar = actionsBar;
    this.featuredImage = featuredImage;
    this.progressBar = progressBar;
    this.resultsList = resultsList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter<?> adapter);

  @Nullable
  public RecyclerView.Adapter<?> adapter;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomActionsBar actionsBar;

  @NonNull
  public final ImageView featuredImage;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /** The article's web view, looked up in the root (the layout's article_web_view). */
  @Nullable
  public android.webkit.WebView getArticleWebView() {
    // Searches the root's hierarchy on every call, so it returns null when the layout holds no
    // view with that id.
    return getRoot().findViewById(R.id.article_web_view);
  }

}
