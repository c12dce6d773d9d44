package articleui

import androidx.appcompat.app.AppCompatActivity

/** Base of the old search's sponsored-articles list screen: an app-compat activity with an action bar. */
abstract class BaseWebArticlesListActivity : AppCompatActivity()
