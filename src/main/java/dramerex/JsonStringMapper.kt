/*
 * Function object that returns the result of k() on each l_2 it receives.
 */
package dramerex

import com.google.gson.l_2

object JsonStringMapper : (l_2) -> String {
	override fun invoke(it: l_2): String {
		return it.k()
	}
}
