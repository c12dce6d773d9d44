/*
 * Returns the Drawables.ic_stat_dot resource as the default small notification icon; the class is
 * open so subclasses can return another.
 */
package com.ralvolia.feature.search.notification

import overrides.SmallIconProvider
import app.resources2.DrawableResources as Drawables

open class SearchBarCustomization : SmallIconProvider {

    override suspend fun getSmallIconResId(): Int {
        return Drawables.ic_stat_dot
    }

}
