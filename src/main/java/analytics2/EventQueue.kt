/*
 * Pairs a lock object with an ArrayBlockingQueue that holds at most 512 elements.
 */
package analytics2

import com.amplitude.eventbridge.EventChannel

import java.util.concurrent.ArrayBlockingQueue

internal class EventQueue(channel: EventChannel) {
    private val lock: Any = Any()
    private val queue: ArrayBlockingQueue<Any> = ArrayBlockingQueue(512)
}
