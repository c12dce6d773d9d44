package ads.bridge

import dramerex.r43

interface SafeRunner {
  fun runOrReport(label: String, block: () -> Any?): Any? {
    return try {
      block()
    } catch (e: Exception) {
      (this as r43).a(label, e)
      null
    }
  }

  companion object {
    @JvmStatic
    suspend fun invokeSafely(
      runner: SafeRunner,
      event: String,
      block: suspend () -> Any?,
    ): Any? {
      return try {
        block()
      } catch (e: Exception) {
        (runner as r43).a(event, e)
        null
      }
    }
  }
}
