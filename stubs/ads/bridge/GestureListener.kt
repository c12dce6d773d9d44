// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members it calls.
package ads.bridge

import com.google.gson.n_2

interface GestureListener {
    suspend fun handleGesture(json: n_2)
}
