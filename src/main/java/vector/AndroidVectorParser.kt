/*
 * Reads float attributes from a TypedArray while parsing a vector, returning the default when the
 * current XML element lacks the named attribute. It also ORs each array's changing-configuration
 * flags into config.
 */
package vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.core.content.res.TypedArrayUtils
import app.lottie.cache.AdLoadListener

internal data class AndroidVectorParser(
    @JvmField val xmlParser: XmlResourceParser,
    @JvmField var config: Int = 0,
) {

  @JvmField
  val floatPool: AdLoadListener = AdLoadListener(15).apply { values = FloatArray(64) }

  /**
   * Utility function to get named float attribute. Returns default value if attribute is not found.
   */
  internal fun TypedArray.getNamedFloat(name: String, index: Int, default: Float): Float {
    val value = if (TypedArrayUtils.hasAttribute(xmlParser, name)) getFloat(index, default) else default
    // Flags are merged even when the default is returned.
    addChangingConfigurations(changingConfigurations)
    return value
  }

  fun addChangingConfigurations(changingConfigurations: Int) {
    config = changingConfigurations or config
  }
}
