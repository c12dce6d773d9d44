/*
 * One Function1 used for two mappings, selected by kind. Kind 0 turns a wallpapers request into a
 * load started on the IO dispatcher and seeds it with the model currently shown. Any other kind
 * turns a position into a PlaceholderItem labelled with the current category.
 */
package com.ralvolia.feature.wallpapers.ui;

import androidx.compose.runtime.e1_2;

import com.ralvolia.core.network.Loading;
import com.ralvolia.core.network.NetworkResult;
import com.ralvolia.core.network.NetworkSuccess;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

public final class UiModelMapper
implements Function1 {
    public final int kind;
    /**
     * A WallpapersViewModel for kind 0 or an e1_2 state holding the category for other kinds;
     * invoke casts by kind, so a mismatched pair throws ClassCastException.
     */
    public final Object source;

    public UiModelMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: {
                WallpapersViewModel wallpapersViewModel = (WallpapersViewModel) this.source;
                WallpapersRequest wallpapersRequest = (WallpapersRequest) argument;
                WallpapersUiModel previousModel;
                NetworkResult currentState;
                // pages after the first keep the data already loaded
                if (wallpapersRequest.page != 1 && (currentState = (NetworkResult) wallpapersViewModel.wallpaperUiState.d()) != null) {
                    // Data is reused from Loading and NetworkSuccess states; any other state type
                    // yields null, so the load then starts with no previous model.
                    previousModel = (WallpapersUiModel) (currentState instanceof Loading ? ((Loading) currentState).data
                            : currentState instanceof NetworkSuccess ? ((NetworkSuccess) currentState).data : null);
                } else {
                    previousModel = null;
                }
                // The view model, request and previous model are handed to the loading block,
                // which runs on Dispatchers.IO through i_2.h.
                return androidx.lifecycle.i_2.h(Dispatchers.getIO(),
                        new WallpapersViewModel$uiModel$1$1(wallpapersViewModel, wallpapersRequest, previousModel, null), 2);
            }
            default: {
                e1_2 categoryState = (e1_2) this.source;
                int position = (Integer) argument;
                String value;
                // A null category becomes "", e.g. position 3 with no category gives
                // PlaceholderItem(3, "").
                return new PlaceholderItem(position, (value = (String) categoryState.getValue()) == null ? "" : value);
            }
        }
    }
}
