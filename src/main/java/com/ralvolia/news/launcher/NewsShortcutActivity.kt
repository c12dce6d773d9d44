/*
 * Declares the news shortcut activity, inheriting all behavior from ShortcutActivity.
 */
package com.ralvolia.news.launcher

import com.ralvolia.launcher3.ShortcutActivity

class NewsShortcutActivity : ShortcutActivity()
