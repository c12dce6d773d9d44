/*
 * Writes one Notification through its owner's adapters. bindings 0 inserts it with
 * notificationInsertAdapter. Any other value passes it to entityWriteAdapter, which
 * AppDatabaseDaos builds with bindings 0, a delete of the notification row by id.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import com.ralvolia.core.notifications.data.model.Notification

class NotificationWriteAction(
    val owner: AppDatabaseDaos,
    val entity: Notification,
    val bindings: Int
) : Function1<Any?, Any?> {

    override fun invoke(thisRef: Any?): Any? {
        return when (bindings) {
            0 -> owner.notificationInsertAdapter.insert(thisRef as SQLiteConnection, entity)

            else -> {
                owner.entityWriteAdapter.handle(thisRef as SQLiteConnection, entity)
                Unit
            }

        }
    }
}
