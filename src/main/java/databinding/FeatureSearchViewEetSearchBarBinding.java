/*
 * Groups the search bar's root and its four children. EetSearchBarView finds them and passes them
 * to the constructor, which only stores them, and getRoot returns the ConstraintLayout. Three
 * children are ImageViews, so only the argument order keeps clear, magnifier and voice apart.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of feature_search_view_eet_search_bar, looked up by EetSearchBarView and handed in ready.
 */
public final class FeatureSearchViewEetSearchBarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView searchClear;
    public final ImageView searchMag;
    public final EditText searchText;
    public final ImageView searchVoice;

    public FeatureSearchViewEetSearchBarBinding(
            ConstraintLayout rootView,
            ImageView searchClear,
            ImageView searchMag,
            EditText searchText,
            ImageView searchVoice) {
        this.rootView = rootView;
        this.searchClear = searchClear;
        this.searchMag = searchMag;
        this.searchText = searchText;
        this.searchVoice = searchVoice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
