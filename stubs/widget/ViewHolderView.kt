// Stand-in for the image viewer's photo view (StfalconImageViewer, JitPack only, not served): the
// item view of gallery.ImageViewHolder, here a plain ImageView.
package widget

import android.content.Context
import android.widget.ImageView

open class ViewHolderView(context: Context) : ImageView(context)
