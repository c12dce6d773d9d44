// Stand-in for Compose UI's shrunk node helpers m_2: only h, which the placeholder node's
// animation pieces call to redraw the node on each frame.
package androidx.compose.ui.node

object m_2 {
    /** Invalidates the draw of [node], as DrawModifierNode.invalidateDraw does. */
    @JvmStatic
    fun h(node: DrawModifierNode) = node.invalidateDraw()
}
