/*
 * Defines a Suggestion with a drawable icon, a theme tint attribute, an optional payload and a
 * click handler that returns a Boolean.
 */
package com.ralvolia.feature.search.api.suggest

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import app.suggest.Suggestion

data class CustomSuggestItem<T>(
    override val text: String,
    override val exclusions: List<String>,
    @DrawableRes val icon: Int,
    @AttrRes val tintAttr: Int,
    val item: T?,
    val onClick: (Context) -> Boolean,
) : Suggestion {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomSuggestItem<*>) return false

        if (text != other.text) return false
        if (exclusions != other.exclusions) return false
        if (icon != other.icon) return false
        if (tintAttr != other.tintAttr) return false
        if (item != other.item) return false
        // onClick is compared with equals, which for a plain lambda is usually identity, so items
        // built with separate but identical lambdas are unequal.
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * Folds the same six fields as equals as 31 * previous + next field's hash, so equal items
     * hash alike; a null item adds 0.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + exclusions.hashCode()
        result = 31 * result + icon
        result = 31 * result + tintAttr
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }
}
