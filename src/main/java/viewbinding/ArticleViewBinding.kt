package viewbinding

import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * View binding of feature_search_activity_web_article, the old search's article screen. [variant]
 * tells which of the shared article layouts it binds (1: the web article).
 */
class ArticleViewBinding(
    private val rootView: CoordinatorLayout,
    val appbar: AppBarLayout,
    val heroImage: ImageView,
    val recyclerView: RecyclerView,
    val shareButton: FloatingActionButton,
    val toolbar: MaterialToolbar,
    val toolbarTitle: TextView,
    val variant: Int,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView
}
