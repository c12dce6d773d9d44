/*
 * A search bar card that inflates its own layout and binds its clear, magnifier, text and voice
 * children. It exposes the text field's hint and current contents. A SearchBarTextWatcher is
 * registered on the text field during construction.
 */
package com.ralvolia.feature.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView

import databinding.FeatureSearchViewEetSearchBarBinding

import resources.R

import watchers.SearchBarTextWatcher

class EetSearchBarView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs) {

    private val binding: FeatureSearchViewEetSearchBarBinding

    /**
     * Reads and writes go straight to the EditText; nothing is cached here.
     */
    var hint: CharSequence?
        get() = binding.searchText.hint
        set(value) {
            binding.searchText.hint = value
        }


    /**
     * Each read returns a new String snapshot of the field's current contents.
     */
    val text: String
        get() = binding.searchText.text.toString()

    init {
        // Inflate the layout and attach it to this view
        val view = LayoutInflater.from(context)
            .inflate(R.layout.feature_search_view_eet_search_bar, this, false)
        // The layout is inflated with attachToRoot false and then added here, so view is the
        // layout's own root rather than this card, which the ConstraintLayout cast below relies
        // on.
        addView(view)
        // Bind views using ViewBindings
        binding = run {
            var id = R.id.search_clear
            val searchClear = ViewBindings.findChildViewById<ImageView>(view, id)
            if (searchClear != null) {
                id = R.id.search_mag
                val searchMag = ViewBindings.findChildViewById<ImageView>(view, id)
                if (searchMag != null) {
                    id = R.id.search_text
                    val searchText = ViewBindings.findChildViewById<EditText>(view, id)
                    if (searchText != null) {
                        id = R.id.search_voice
                        val searchVoice = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (searchVoice != null) {
                            return@run FeatureSearchViewEetSearchBarBinding(
                                view as ConstraintLayout, searchClear, searchMag, searchText, searchVoice
                            )
                        }
                    }
                }
            }
            // This runs when any of the four children is missing, and id names the first one that
            // was not found.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // The watcher is registered only after binding is assigned, so it is attached to a fully
        // bound bar.
        binding.searchText.addTextChangedListener(SearchBarTextWatcher(this, 2))
    }

}
