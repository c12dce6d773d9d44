/*
 * Supplies a view model for SearchActivity on each invoke by calling Koin's resolveViewModel with
 * the activity's ViewModelStore, default creation extras and Koin scope. The factory stores no
 * result, so any reuse of an instance across calls comes from the ViewModelStore, not from this
 * object.
 */
package app.search.actions;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel;
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel;
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;
import org.koin.viewmodel.GetViewModelKt;

/* Lazily resolves the search view model (type 0) or the search history view model (any other type). */
public final class SearchViewModelFactory implements Function0 {
    public final int type;
    public final SearchActivity activity;

    public SearchViewModelFactory(SearchActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                {
                    // Each call reads the store, extras and scope fresh from the activity rather
                    // than capturing them at construction.
                    ComponentActivity activity = this.activity;
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
                    // Passes null for key, qualifier and parameters.
                    return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore, null,
                            defaultViewModelCreationExtras, null, scope, null);
                }
            default:
                {
                    ComponentActivity activity = this.activity;
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
                    // Matches the type 0 branch except for the requested class, so a change to how
                    // resolution works must be made in both.
                    return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SearchHistoryViewModel.class), viewModelStore, null,
                            defaultViewModelCreationExtras, null, scope, null);
                }
        }
    }
}
