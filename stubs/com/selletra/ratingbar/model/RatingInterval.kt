// Stand-in for the Compose rating bar library published under com.selletra.ratingbar (JitPack only,
// not served by Maven Central): the step a rating is rounded to.
package com.selletra.ratingbar.model

/** Full: whole stars; Half: half-star steps. */
enum class RatingInterval {
    Full,
    Half,
}
