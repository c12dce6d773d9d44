/*
 * Abstract binding for a search screen with a toolbar, a search bar and a fragment container. It
 * keeps final references to those views plus a nullable SearchViewModel, and each subclass defines
 * in setViewModel how the model reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public abstract class SearchScreenBaseBinding extends ViewDataBinding {
   @Nullable
   public SearchViewModel viewModel;
   @NonNull
   public final ImageView backIcon;
   @NonNull
   public final FragmentContainerView fragmentContainer;
   @NonNull
   public final MaterialCardView searchBar;
   @NonNull
   public final ImageView searchClear;
   @NonNull
   public final EditText searchInput;
   @NonNull
   public final ImageView searchMagIcon;
   @NonNull
   public final ImageView searchMicIcon;
   @NonNull
   public final MaterialToolbar toolbar;

   public SearchScreenBaseBinding(
      @NonNull View root,
      ImageView backIcon,
      FragmentContainerView fragmentContainer,
      MaterialCardView searchBar,
      ImageView searchClear,
      EditText searchInput,
      ImageView searchMagIcon,
      ImageView searchMicIcon,
      MaterialToolbar toolbar
   ) {
      // No binding component and zero local fields: this base tracks nothing observable, so views
      // refresh only when a rebind is requested.
      super(null, root, 0);
      this.backIcon = backIcon;
      this.fragmentContainer = fragmentContainer;
      this.searchBar = searchBar;
      this.searchClear = searchClear;
      this.searchInput = searchInput;
      this.searchMagIcon = searchMagIcon;
      this.searchMicIcon = searchMicIcon;
      this.toolbar = toolbar;
   }

   /**
    * Accepts null; how the model reaches the input and the clear icon is decided by the subclass.
    */
   public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
