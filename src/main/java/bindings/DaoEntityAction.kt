package bindings

import androidx.sqlite.SQLiteConnection
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl

/**
 * Writes one entity through an insert adapter of [dao]; [id] 26 (the only one used) is the
 * weather_current row.
 */
class DaoEntityAction(
    val id: Int,
    val dao: WeatherDataDao_Impl,
    val entity: Any,
) : (SQLiteConnection) -> Any {
    override fun invoke(conn: SQLiteConnection): Any {
        dao.currentWeatherAdapter.insert(conn, entity)
        return Unit
    }
}
