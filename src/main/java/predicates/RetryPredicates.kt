package predicates

/** True for errors worth retrying: anything but VM errors, thread death, interrupts and linkage errors. */
fun nonFatal(throwable: Throwable): Boolean =
    !(throwable is VirtualMachineError ||
        throwable is ThreadDeath ||
        throwable is InterruptedException ||
        throwable is LinkageError)

/** Accepts every result. */
@Suppress("UNUSED_PARAMETER")
fun acceptAny(result: Any?): Boolean = true
