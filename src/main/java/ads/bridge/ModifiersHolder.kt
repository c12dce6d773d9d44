/*
 * Passes an immutable map from names to string collections to nd1.
 */
package ads.bridge

import dramerex.nd1
import com.google.common.collect.ImmutableMap

class ModifiersHolder(modifiers: ImmutableMap<String, Collection<String>>) :
    nd1(modifiers)
