package actionsheet

import android.graphics.drawable.Drawable

/** One row of an action sheet: the menu item [id] reported on selection, its [title] and [icon]. */
data class ActionItem(
    val id: Int,
    val title: String,
    val icon: Drawable? = null,
)
