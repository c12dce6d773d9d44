package articleui

import androidx.appcompat.app.AppCompatActivity

/** Base of the old search's article screen: an app-compat activity with an action bar. */
abstract class BaseWebArticleActivity : AppCompatActivity()
