// Stand-in for room's shrunk statement helper a_2: app.database.NotificationQueryAction finds each column with
// h(statement, name); hands on to the served SQLiteStatementUtil.getColumnIndexOrThrow.
package androidx.room.util;

import androidx.sqlite.SQLiteStatement;

public final class a_2 {
    private a_2() {
    }

    public static int h(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
