/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package com.ralvolia.news.core.ui

import androidx.lifecycle.ViewModel

class NewsMainViewModel : ViewModel()
