/*
 * Fills an analytics parameter map from a throwable. Kinds 0 to 2 record only the top-level
 * message. Any other kind records the innermost cause's message and the place it was thrown.
 */
package app.delegates

class ErrorEventFiller(private val throwable: Throwable, private val kind: Int) : Function1<MutableMap<String, Any?>, Unit> {
    override operator fun invoke(params: MutableMap<String, Any?>) {
        when(kind) {
            // A null message becomes an empty string, so the key is always present.
            0, 1, 2 -> { params.put("error_message", throwable.message ?: "") }
            else -> {
                // Report the root cause's message and where it was thrown
                var target = throwable
                while (target.cause != null)target = target.cause!!

                var className = ""
                params.put("error_message", "${target.message?:""}")

                target = throwable
                while (target.cause != null)target = target.cause!!
                // The first stack frame gives a location such as Foo:run:42 with the simple class
                // name. Without frames, the exception's full class name is used.
                if(!target.stackTrace.isNullOrEmpty()) { target.stackTrace[0].let { h -> className = "${h.className.substringAfterLast('.')}:${h.methodName}:${h.lineNumber}" } }else {
                    className = target.javaClass.name
                }
                params.put("class_name", className)
            }
        }

    }
}
