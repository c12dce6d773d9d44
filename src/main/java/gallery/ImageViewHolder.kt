/*
 * Ties each view holder to its adapter and its item view.
 */
package gallery

import widget.ViewHolderView

class ImageViewHolder(private val adapter: ImageAdapter, private val itemView: ViewHolderView) :
    com.stfalcon.imageviewer.common.pager.b_2(itemView)
