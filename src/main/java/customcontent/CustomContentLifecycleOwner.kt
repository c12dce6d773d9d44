package customcontent

/**
 * A launcher that wants to hear when its custom content page is shown or hidden. The counts say
 * how many times the page has been shown or hidden so far.
 */
interface CustomContentLifecycleOwner {
    fun onCustomContentShown(showCount: Int) {}

    fun onCustomContentHidden(hideCount: Int) {}
}
