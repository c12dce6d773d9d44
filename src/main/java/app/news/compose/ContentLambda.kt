package app.news.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content; emits nothing.
@Composable
fun RowScope.ContentLambda() {

}

/** The empty row content as a composable value, which the lowered holder TabBarLambdas wraps. */
object ContentLambda {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = { ContentLambda() }
}
