// Stand-in for ktor's shrunk string-values helper c_2 (ktor is not served): EmptyHeaders and EmptyParameters
// call g(values, body) for forEach, which hands each entry to body.
package io.ktor.util

import app.http.Headers
import app.http.Parameters

object c_2 {
    @JvmStatic
    fun g(values: Headers, body: (String, List<String>) -> Unit) {
        for ((name, list) in values.entries()) body(name, list)
    }

    @JvmStatic
    fun g(values: Parameters, body: (String, List<String>) -> Unit) {
        for ((name, list) in values.entries()) body(name, list)
    }
}
