// Stand-in for StfalconImageViewer's shrunk recycling pager adapter c_2 (JitPack only, not served):
// the base gallery.ImageAdapter extends; the adapter calls none of its members.
package com.stfalcon.imageviewer.common.pager

open class c_2
