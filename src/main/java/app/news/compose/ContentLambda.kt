package app.news.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty row content; emits nothing.
@Composable
fun RowScope.ContentLambda() {

}
