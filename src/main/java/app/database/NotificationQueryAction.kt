/*
 * Runs one of several reads, or one database setting, on the receiver given to invoke(). bindings
 * picks the branch, and id serves as row key, cache size or row limit depending on the branch.
 * Branch 0 turns one notification row into a Notification with its channel and up to three
 * actions. Branch 1 sets the statement cache size. Every other value returns MruEntry rows ordered
 * by launch_count_day, launch_ts or launch_count and capped at id rows. Each statement is closed
 * in a finally block, so it is released even when a lookup or parse throws.
 */
package app.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.database2.getString
import app.mru.MruComponentNames
import app.mru.MruEntry
import app.sqlite.SqliteDatabase
import com.ralvolia.core.notifications.data.model.Notification
import com.ralvolia.core.notifications.data.model.NotificationAction
import com.ralvolia.core.notifications.data.model.NotificationChannel
import io.fentevan.domain.usecase.AttestationCodec

/**
 * The Any? result lets one class serve every branch: invoke yields a Notification or null for
 * bindings 0, Unit for 1, and a list of MruEntry for any other value.
 */
class NotificationQueryAction(
    val id: Int,
    val bindings: Int

) : Function1<Any?, Any?> {
    /**
     * Discards the AppDatabaseDaos argument and fixes bindings at 0, so an instance made this way
     * always runs the notification lookup for the given id.
     */
    constructor(id: Int, unusedThis: AppDatabaseDaos) : this(id, 0)

    /**
     * thisRef must be a SQLiteConnection in every branch except 1, which needs a SqliteDatabase. A
     * receiver of the wrong type fails with ClassCastException at the cast. Values above 6 and
     * negative values fall to the else branch.
     */
    override fun invoke(thisRef: Any?): Any? {
        // Branches 2 and 4 run the same SQL, as do 3 and 6, and 5 and the else branch. They differ
        // only in how the code is written, so a change to one query has to be copied to its twin
        // to keep results alike.
        return when (bindings) {
            0 -> {
                // Casting first means a wrong receiver fails before any SQL is prepared.
                val connection = thisRef as SQLiteConnection

                // 1. Query the notification row, including its channel and action columns

                val notificationSql = "SELECT * FROM notification WHERE id=?"

                // The statement is prepared outside the try, so if prepare itself throws there is
                // nothing to close; from here on the finally block owns closing it.
                val notificationStatement = connection.prepare(notificationSql)

                try {
                    // Placeholder 1 is the id column match; widening the Int id to Long never
                    // changes its value.
                    notificationStatement.bindLong(1, id.toLong())

                    // All column positions are looked up by name before the first step(). A SELECT
                    // * result that lacks any listed column therefore throws here, even when no
                    // row would match.
                    val idIndex = getColumnIndexOrThrow(notificationStatement, "id")

                    val smallIconIndex = getColumnIndexOrThrow(notificationStatement, "small_icon")

                    val largeIconIndex = getColumnIndexOrThrow(notificationStatement, "large_icon")

                    val bigPictureIndex = getColumnIndexOrThrow(notificationStatement, "big_picture")

                    val autoCancelIndex = getColumnIndexOrThrow(notificationStatement, "auto_cancel")

                    val ongoingIndex = getColumnIndexOrThrow(notificationStatement, "ongoing")

                    val showWhenIndex = getColumnIndexOrThrow(notificationStatement, "show_when")

                    val priorityIndex = getColumnIndexOrThrow(notificationStatement, "priority")

                    val contentTitleIndex = getColumnIndexOrThrow(notificationStatement, "content_title")

                    val contentTextIndex = getColumnIndexOrThrow(notificationStatement, "content_text")

                    val contentIntentIndex = getColumnIndexOrThrow(notificationStatement, "content_intent")

                    val deleteIntentIndex = getColumnIndexOrThrow(notificationStatement, "delete_intent")

                    // Index retrieval for NotificationChannel data
                    val channelIdIndex = getColumnIndexOrThrow(notificationStatement, "channel_id")

                    val channelNameIndex = getColumnIndexOrThrow(notificationStatement, "channel_name")

                    val channelDescriptionIndex = getColumnIndexOrThrow(notificationStatement, "channel_description")

                    val channelImportanceIndex =
                        getColumnIndexOrThrow(notificationStatement, "channel_importance")

                    // NotificationAction indexes
                    val action1IconIdx = getColumnIndexOrThrow(notificationStatement, "action1_icon")

                    // Each action uses three columns, icon, label and intent, and that trio
                    // decides below whether the action exists at all.
                    val action1LabelIdx = getColumnIndexOrThrow(notificationStatement, "action1_label")

                    val action1IntentIdx = getColumnIndexOrThrow(notificationStatement, "action1_intent")

                    val action2IconIdx = getColumnIndexOrThrow(notificationStatement, "action2_icon")

                    val action2LabelIdx = getColumnIndexOrThrow(notificationStatement, "action2_label")

                    val action2IntentIdx = getColumnIndexOrThrow(notificationStatement, "action2_intent")

                    val action3IconIdx = getColumnIndexOrThrow(notificationStatement, "action3_icon")

                    val action3LabelIdx = getColumnIndexOrThrow(notificationStatement, "action3_label")

                    val action3IntentIdx = getColumnIndexOrThrow(notificationStatement, "action3_intent")


                    // step() is called once, so only the first matching row is used; when no row
                    // has this id, the else branch returns null instead of throwing.
                    if (notificationStatement.step()) {

                        // 2. Extract all primitive and simple data
                        val notificationId =
                            notificationStatement.getLong(idIndex).toInt()

                        // id and small_icon are read as 64-bit integers and narrowed with toInt(),
                        // which keeps only the low 32 bits; a stored 4294967297 would read back as
                        // 1.
                        val notificationSmallIcon =
                            notificationStatement.getLong(smallIconIndex).toInt()

                        // Each nullable column is tested with isNull before getString, so a NULL
                        // large_icon reaches AttestationCodec.parseUri as a null argument rather
                        // than being read as text.
                        val largeIcon =
                            AttestationCodec.parseUri(if (notificationStatement.isNull(largeIconIndex)) null else notificationStatement.getString(
                                largeIconIndex
                            ))

                        // big_picture follows the same NULL-to-null path as large_icon.
                        val bigPicture =
                            AttestationCodec.parseUri(if (notificationStatement.isNull(bigPictureIndex)) null else notificationStatement.getString(
                                bigPictureIndex
                            ))

                        // Booleans are stored as integers: 0 reads as false and any other value as
                        // true, so 1 and 2 both give true.
                        val autoCancel =
                            notificationStatement.getLong(autoCancelIndex)
                                .toInt() != 0 // Boolean
                        val ongoing =
                            notificationStatement.getLong(ongoingIndex)
                                .toInt() != 0 // Boolean
                        val showWhen =
                            notificationStatement.getLong(showWhenIndex)
                                .toInt() != 0 // Boolean

                        // priority is passed on after the toInt() narrowing, with no range check
                        // in this class.
                        val priority = notificationStatement.getLong(priorityIndex).toInt()

                        // content_title and content_text stay null when the column is NULL, and no
                        // default text is put in their place.
                        val contentTitle =
                            if (notificationStatement.isNull(contentTitleIndex)) null else notificationStatement.getString(
                                contentTitleIndex
                            )

                        val contentText =
                            if (notificationStatement.isNull(contentTextIndex)) null else notificationStatement.getString(
                                contentTextIndex
                            )

                        // 3. Parse the intents using AttestationCodec
                        val contentIntent =
                            AttestationCodec.parseIntentUri(if (notificationStatement.isNull(
                                    contentIntentIndex
                                )
                            ) null else notificationStatement.getString(contentIntentIndex))

                        // delete_intent goes through the same parseIntentUri call as
                        // content_intent, and its result is passed to Notification whether or not
                        // it is null.
                        val deleteIntent = AttestationCodec.parseIntentUri(
                            if (notificationStatement.isNull(deleteIntentIndex)) null else notificationStatement.getString(
                                deleteIntentIndex
                            )
                        )

                        // 4. Construct the nested NotificationChannel object

                        val channelId =
                            notificationStatement.getString(channelIdIndex) // String (Non-null)

                        // channel_id and channel_name are read with no isNull check, unlike
                        // channel_description, so the channel is built on the assumption that
                        // these columns are filled.
                        val channelName =
                            notificationStatement.getString(channelNameIndex) // String (Non-null)

                        val channelDescription =
                            if (notificationStatement.isNull(channelDescriptionIndex)) null else notificationStatement.getString(
                                channelDescriptionIndex
                            ) // String? (Nullable)

                        val channelImportance =
                            notificationStatement.getLong(channelImportanceIndex).toInt() // Int

                        // The channel is always built, even when the notification has no actions.
                        // Each of the three actions that follow is null only when its icon, label
                        // and intent columns are all NULL. If any one is set, all three are read,
                        // and a null result from parseIntentUri throws IllegalStateException. For
                        // example, a row with only action2_label set still reads action2_icon and
                        // action2_intent, and the missing intent aborts the whole read.
                        val channel = NotificationChannel(
                            id = channelId,
                            name = channelName,
                            description = channelDescription,
                            importance = channelImportance
                        )

                        // Action 1


                        val action1 = if (notificationStatement.isNull(action1IconIdx) && notificationStatement.isNull(
                                action1LabelIdx
                            ) && notificationStatement.isNull(action1IntentIdx)
                        ) null else NotificationAction(
                            icon = notificationStatement.getLong(action1IconIdx).toInt(),

                            label = notificationStatement.getString(action1LabelIdx),

                            intent = AttestationCodec.parseIntentUri(if (notificationStatement.isNull(
                                    action1IntentIdx
                                )
                            ) null else notificationStatement.getString(action1IntentIdx))
                                ?: throw IllegalStateException("Expected NON-NULL 'android.content.Intent', but it was NULL.")

                        )

                        // Action 2


                        val action2 = if (notificationStatement.isNull(action2IconIdx) && notificationStatement.isNull(
                                action2LabelIdx
                            ) && notificationStatement.isNull(action2IntentIdx)
                        ) null else NotificationAction(
                            icon = notificationStatement.getLong(action2IconIdx).toInt(),

                            label = notificationStatement.getString(action2LabelIdx),

                            intent = AttestationCodec.parseIntentUri(if (notificationStatement.isNull(
                                    action2IntentIdx
                                )
                            ) null else notificationStatement.getString(action2IntentIdx))
                                ?: throw IllegalStateException("Expected NON-NULL 'android.content.Intent', but it was NULL.")

                        )

                        // Action 3


                        val action3 = if (notificationStatement.isNull(action3IconIdx) && notificationStatement.isNull(
                                action3LabelIdx
                            ) && notificationStatement.isNull(action3IntentIdx)
                        ) null else NotificationAction(
                            icon = notificationStatement.getLong(action3IconIdx).toInt(),

                            label = notificationStatement.getString(action3LabelIdx),

                            intent = AttestationCodec.parseIntentUri(if (notificationStatement.isNull(
                                    action3IntentIdx
                                )
                            ) null else notificationStatement.getString(action3IntentIdx))
                                ?: throw IllegalStateException("Expected NON-NULL 'android.content.Intent', but it was NULL.")

                        )


                        // 5. Construct and return the final Notification object
                        Notification(
                            id = notificationId,

                            smallIcon = notificationSmallIcon,

                            largeIcon = largeIcon,

                            bigPicture = bigPicture,

                            autoCancel = autoCancel,

                            ongoing = ongoing,

                            showWhen = showWhen,

                            priority = priority,

                            contentTitle = contentTitle,

                            contentText = contentText,

                            contentIntent = contentIntent,

                            deleteIntent = deleteIntent,

                            channel = channel,

                            action1 = action1,

                            action2 = action2,

                            action3 = action3
                        )


                    } else {

                        // No row has this id, so the whole branch evaluates to null.
                        null

                    }

                } finally {
                    // Runs on every exit, whether the branch returns a Notification, returns null
                    // or throws, so the statement is closed in each case.
                    notificationStatement.close()
                }
            }

            // Here id is a cache size, not a row id, and the receiver is a SqliteDatabase rather
            // than a SQLiteConnection.
            1 -> {
                val db = thisRef as SqliteDatabase
                // The cache size comes straight from id with no bounds check in this class, so
                // whatever the caller put in id, including 0 or a negative number, is passed on.
                db.setMaxSqlCacheSize(id)
                // Unit gives this branch a value for the shared Any? result.
                Unit
            }

            // Returns at most id entries, with the largest launch_count_day first. id is bound as
            // the LIMIT, so id 5 yields up to five entries and id 0 an empty list. A negative id
            // such as -1 removes the cap, because SQLite treats a negative LIMIT as no limit.
            2 -> {
                val connection = thisRef as SQLiteConnection
                // Rows with equal launch_count_day have no tie-breaker, so their relative order is
                // not fixed by this query.
                val sql = "SELECT * FROM entry ORDER BY launch_count_day DESC LIMIT ?"
                val statement = connection.prepare(sql)
                // The list is created before the try, so a query with no rows returns it empty
                // rather than null.
                val list = ArrayList<MruEntry>()
                try {
                    statement.bindLong(1, id.toLong())
                    // The entry table's id column becomes the MruEntry id; the id field of this
                    // class is only the limit here and is not compared with it.
                    val componentNameIdIndex = getColumnIndexOrThrow(statement, "id")
                    val componentNameIndex = getColumnIndexOrThrow(statement, "component_name")
                    val launchCountIndex = getColumnIndexOrThrow(statement, "launch_count")
                    val launchCountDayIndex = getColumnIndexOrThrow(statement, "launch_count_day")
                    val launchTimestampIndex = getColumnIndexOrThrow(statement, "launch_ts")
                    val typeIndex = getColumnIndexOrThrow(statement, "user_type")
                    // Each step() moves to the next row in ORDER BY order and adds one MruEntry,
                    // so the list keeps the query's ordering.
                    while (statement.step()) {
                        val componentNameId = statement.getLong(componentNameIdIndex)
                        // component_name is read as text and handed to
                        // MruComponentNames.parseComponentName, and its result is stored in the
                        // entry unchanged.
                        val componentString = statement.getString(componentNameIndex)
                        val componentName =
                            MruComponentNames.parseComponentName(componentString)

                        // toInt() keeps only the low 32 bits of the stored Long, so a launch_count
                        // of 2147483648 would read as -2147483648; launch_count_day and user_type
                        // are narrowed the same way.
                        val launchCount = statement.getLong(launchCountIndex).toInt()
                        // launch_count_day fills the fourth constructor argument, the slot the
                        // other branches pass as launchCountDaily.
                        val launchCountDay = statement.getLong(launchCountDayIndex).toInt()
                        // launch_ts stays a Long with no narrowing.
                        val launchTimestamp = statement.getLong(launchTimestampIndex)
                        val type = statement.getLong(typeIndex).toInt()
                        // Arguments are positional here, so their order must match MruEntry's
                        // parameters, which branches 3 to 6 name as id, componentName,
                        // launchCount, launchCountDaily, launchTs and userType.
                        val item = MruEntry(
                            componentNameId,
                            componentName,
                            launchCount,
                            launchCountDay,
                            launchTimestamp,
                            type
                        )
                        list.add(item)
                    }
                } finally {
                    statement.close()
                }
                // Returned after the finally has closed the statement.
                list
            }

            // Uses the same row mapping as branch 2 but orders by launch_ts, largest value first.
            // Branch 6 runs the identical query.
            3 -> {
                // _result is assigned only after the loop finishes, so a normal return always
                // carries a list, possibly empty; if anything throws, the exception leaves the
                // method and this null is never returned.
                var _result: Any? = null
                val _connection = thisRef as SQLiteConnection
                val _sql: String = "SELECT * FROM entry ORDER BY launch_ts DESC LIMIT ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // The LIMIT is the only placeholder, so _argIndex never moves past 1.
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, id.toLong())
                    // Column positions are looked up once per call, before the loop, rather than
                    // once per row.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfComponentName: Int = getColumnIndexOrThrow(_stmt, "component_name")
                    val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_stmt, "launch_count")
                    val _cursorIndexOfLaunchCountDay: Int = getColumnIndexOrThrow(_stmt, "launch_count_day")
                    val _cursorIndexOfLastLaunchTimestamp: Int = getColumnIndexOrThrow(_stmt, "launch_ts")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "user_type")
                    val _result_1: MutableList<MruEntry> = mutableListOf<MruEntry>()
                    while (_stmt.step()) {

                        // --- Field Extraction Logic ---
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_cursorIndexOfId)

                        val _tmpComponentNameString: String
                        _tmpComponentNameString = _stmt.getString(_cursorIndexOfComponentName)
                        // Parse the stored string back into a ComponentName
                        val _tmpComponentName =
                            MruComponentNames.parseComponentName(_tmpComponentNameString)
                        val _tmpLaunchCount: Int = _stmt.getLong(_cursorIndexOfLaunchCount).toInt()
                        // launch_count_day feeds the launchCountDaily parameter.
                        val _tmpLaunCountHrs: Int = _stmt.getLong(_cursorIndexOfLaunchCountDay).toInt()
                        val _tmpLaunchTimestamp: Long = _stmt.getLong(_cursorIndexOfLastLaunchTimestamp)
                        val _tmpType: Int = _stmt.getLong(_cursorIndexOfType).toInt()
                        // Named arguments make this call independent of the parameter order that
                        // branch 2 relies on.
                        val _item = app.mru.MruEntry(
                            id = _tmpId,
                            componentName = _tmpComponentName,
                            launchCount = _tmpLaunchCount,
                            launchCountDaily = _tmpLaunCountHrs,
                            launchTs = _tmpLaunchTimestamp,
                            userType = _tmpType
                        )
                        _result_1.add(_item)
                    }
                    _result = _result_1
                } finally {
                    _stmt.close()
                }
                _result
            }

            // Runs exactly the SQL of branch 2, with the largest launch_count_day first and id as
            // the cap; a change to either belongs in both.
            4 -> {
                var _result: Any? = null
                val _connection = thisRef as SQLiteConnection
                val _sql: String = "SELECT * FROM entry ORDER BY launch_count_day DESC LIMIT ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    // With bindings 4 and id 3 this yields at most three entries, those with the
                    // three largest launch_count_day values.
                    _stmt.bindLong(_argIndex, id.toLong())
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfComponentName: Int = getColumnIndexOrThrow(_stmt, "component_name")
                    val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_stmt, "launch_count")
                    val _cursorIndexOfLaunchCountDay: Int = getColumnIndexOrThrow(_stmt, "launch_count_day")
                    val _cursorIndexOfLastLaunchTimestamp: Int = getColumnIndexOrThrow(_stmt, "launch_ts")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "user_type")
                    val _result_1: MutableList<MruEntry> = mutableListOf<MruEntry>()
                    // An empty entry table leaves step() false at once, and the branch returns an
                    // empty list.
                    while (_stmt.step()) {

                        // --- Field Extraction Logic ---
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_cursorIndexOfId)

                        val _tmpComponentNameString: String
                        _tmpComponentNameString = _stmt.getString(_cursorIndexOfComponentName)
                        // Parse the stored string back into a ComponentName
                        val _tmpComponentName =
                            MruComponentNames.parseComponentName(_tmpComponentNameString)
                        val _tmpLaunchCount: Int = _stmt.getLong(_cursorIndexOfLaunchCount).toInt()
                        val _tmpLaunCountHrs: Int = _stmt.getLong(_cursorIndexOfLaunchCountDay).toInt()
                        val _tmpLaunchTimestamp: Long = _stmt.getLong(_cursorIndexOfLastLaunchTimestamp)
                        val _tmpType: Int = _stmt.getLong(_cursorIndexOfType).toInt()
                        val _item = app.mru.MruEntry(
                            id = _tmpId,
                            componentName = _tmpComponentName,
                            launchCount = _tmpLaunchCount,
                            launchCountDaily = _tmpLaunCountHrs,
                            launchTs = _tmpLaunchTimestamp,
                            userType = _tmpType
                        )
                        _result_1.add(_item)
                    }
                    _result = _result_1
                } finally {
                    _stmt.close()
                }
                _result
            }

            // Orders by launch_count, largest first. The else branch runs the same query, so
            // bindings 5 and any unlisted value return the same rows.
            5 -> {
                var _result: Any? = null
                val _connection = thisRef as SQLiteConnection
                val _sql: String = "SELECT * FROM entry ORDER BY launch_count DESC LIMIT ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    // SQLite applies the limit after sorting, so the result is the top id rows by
                    // launch_count over the whole table, not the first id rows stored.
                    _stmt.bindLong(_argIndex, id.toLong())
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfComponentName: Int = getColumnIndexOrThrow(_stmt, "component_name")
                    val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_stmt, "launch_count")
                    val _cursorIndexOfLaunchCountDay: Int = getColumnIndexOrThrow(_stmt, "launch_count_day")
                    val _cursorIndexOfLastLaunchTimestamp: Int = getColumnIndexOrThrow(_stmt, "launch_ts")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "user_type")
                    val _result_1: MutableList<MruEntry> = mutableListOf<MruEntry>()
                    while (_stmt.step()) {

                        // --- Field Extraction Logic ---
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_cursorIndexOfId)

                        val _tmpComponentNameString: String
                        _tmpComponentNameString = _stmt.getString(_cursorIndexOfComponentName)
                        // Parse the stored string back into a ComponentName
                        val _tmpComponentName =
                            MruComponentNames.parseComponentName(_tmpComponentNameString)
                        // launch_count is the sort key here and is also copied into launchCount,
                        // so the list comes out in descending launchCount order as long as the
                        // values fit in an Int.
                        val _tmpLaunchCount: Int = _stmt.getLong(_cursorIndexOfLaunchCount).toInt()
                        val _tmpLaunCountHrs: Int = _stmt.getLong(_cursorIndexOfLaunchCountDay).toInt()
                        val _tmpLaunchTimestamp: Long = _stmt.getLong(_cursorIndexOfLastLaunchTimestamp)
                        val _tmpType: Int = _stmt.getLong(_cursorIndexOfType).toInt()
                        val _item = app.mru.MruEntry(
                            id = _tmpId,
                            componentName = _tmpComponentName,
                            launchCount = _tmpLaunchCount,
                            launchCountDaily = _tmpLaunCountHrs,
                            launchTs = _tmpLaunchTimestamp,
                            userType = _tmpType
                        )
                        _result_1.add(_item)
                    }
                    _result = _result_1
                } finally {
                    _stmt.close()
                }
                _result
            }

            // Duplicates branch 3: largest launch_ts first, capped at id rows.
            6 -> {
                var _result: Any? = null
                val _connection = thisRef as SQLiteConnection
                val _sql: String = "SELECT * FROM entry ORDER BY launch_ts DESC LIMIT ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, id.toLong())
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfComponentName: Int = getColumnIndexOrThrow(_stmt, "component_name")
                    val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_stmt, "launch_count")
                    val _cursorIndexOfLaunchCountDay: Int = getColumnIndexOrThrow(_stmt, "launch_count_day")
                    val _cursorIndexOfLastLaunchTimestamp: Int = getColumnIndexOrThrow(_stmt, "launch_ts")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "user_type")
                    val _result_1: MutableList<MruEntry> = mutableListOf<MruEntry>()
                    // No second ORDER BY key is given, so entries with equal launch_ts come back
                    // in an order the query does not fix.
                    while (_stmt.step()) {

                        // --- Field Extraction Logic ---
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_cursorIndexOfId)

                        val _tmpComponentNameString: String
                        _tmpComponentNameString = _stmt.getString(_cursorIndexOfComponentName)
                        // Parse the stored string back into a ComponentName
                        val _tmpComponentName =
                            MruComponentNames.parseComponentName(_tmpComponentNameString)
                        val _tmpLaunchCount: Int = _stmt.getLong(_cursorIndexOfLaunchCount).toInt()
                        val _tmpLaunCountHrs: Int = _stmt.getLong(_cursorIndexOfLaunchCountDay).toInt()
                        // launch_ts feeds launchTs unchanged, so the entries come out in
                        // descending launchTs order.
                        val _tmpLaunchTimestamp: Long = _stmt.getLong(_cursorIndexOfLastLaunchTimestamp)
                        val _tmpType: Int = _stmt.getLong(_cursorIndexOfType).toInt()
                        val _item = app.mru.MruEntry(
                            id = _tmpId,
                            componentName = _tmpComponentName,
                            launchCount = _tmpLaunchCount,
                            launchCountDaily = _tmpLaunCountHrs,
                            launchTs = _tmpLaunchTimestamp,
                            userType = _tmpType
                        )
                        _result_1.add(_item)
                    }
                    _result = _result_1
                } finally {
                    _stmt.close()
                }
                _result
            }

            else -> {
                // Reached for any bindings value not listed above, such as 7 or -2, and runs the
                // launch_count query of branch 5.
                var _result: Any? = null
                val _connection = thisRef as SQLiteConnection
                val _sql: String = "SELECT * FROM entry ORDER BY launch_count DESC LIMIT ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    // With id 10 this returns at most ten entries; binding the Int id as a Long
                    // cannot overflow.
                    _stmt.bindLong(_argIndex, id.toLong())
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _cursorIndexOfComponentName: Int = getColumnIndexOrThrow(_stmt, "component_name")
                    val _cursorIndexOfLaunchCount: Int = getColumnIndexOrThrow(_stmt, "launch_count")
                    val _cursorIndexOfLaunchCountDay: Int = getColumnIndexOrThrow(_stmt, "launch_count_day")
                    val _cursorIndexOfLastLaunchTimestamp: Int = getColumnIndexOrThrow(_stmt, "launch_ts")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "user_type")
                    val _result_1: MutableList<MruEntry> = mutableListOf<MruEntry>()
                    while (_stmt.step()) {

                        // --- Field Extraction Logic ---
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_cursorIndexOfId)

                        val _tmpComponentNameString: String
                        _tmpComponentNameString = _stmt.getString(_cursorIndexOfComponentName)
                        // Parse the stored string back into a ComponentName
                        val _tmpComponentName =
                            MruComponentNames.parseComponentName(_tmpComponentNameString)
                        val _tmpLaunchCount: Int = _stmt.getLong(_cursorIndexOfLaunchCount).toInt()
                        val _tmpLaunCountHrs: Int = _stmt.getLong(_cursorIndexOfLaunchCountDay).toInt()
                        val _tmpLaunchTimestamp: Long = _stmt.getLong(_cursorIndexOfLastLaunchTimestamp)
                        val _tmpType: Int = _stmt.getLong(_cursorIndexOfType).toInt()
                        val _item = app.mru.MruEntry(
                            id = _tmpId,
                            componentName = _tmpComponentName,
                            launchCount = _tmpLaunchCount,
                            launchCountDaily = _tmpLaunCountHrs,
                            launchTs = _tmpLaunchTimestamp,
                            userType = _tmpType
                        )
                        _result_1.add(_item)
                    }
                    _result = _result_1
                } finally {
                    // Closed on every path out of the try, including a throw from
                    // parseComponentName or a missing column.
                    _stmt.close()
                }
                _result
            }
        }
    }
}
