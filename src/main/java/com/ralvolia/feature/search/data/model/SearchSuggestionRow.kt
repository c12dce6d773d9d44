package com.ralvolia.feature.search.data.model

import android.content.ComponentName
import androidx.compose.runtime.internal.StabilityInferred
import weather.WeatherSuggestion

/**
 * Base sealed class for the six representations of a search suggestion row.
 * Each subclass fixes [type] to one of the TYPE_* constants.
 *
 * @param id Row ID.
 * @param date Row timestamp.
 * @param query Raw query string; nullable.
 * @param display Human-readable label shown to the user.
 * @param data Subclass-specific payload ([SponsoredSite], [WeatherSuggestion], [ComponentName],
 *             or [Unit]).
 * @param type One of the TYPE_* discriminator constants.
 */
@StabilityInferred(parameters = 1)
sealed class SearchSuggestionRow<T>(
	val id: Long,
	val date: Long,
	val query: String?,
	val display: String,
	val data: T,
	@Type
	val type: String
) {
	
	/**
	 * SOURCE retention means this marker is gone after compilation, so nothing can check at
	 * runtime that a type value is one of the TYPE_* constants.
	 */
	@Retention(
		AnnotationRetention.SOURCE
	)
	annotation class Type
	
	/**
	 * Deep-equality check. Compares all six fields, including [data] via its own [equals].
	 *
	 * @param other Candidate value; any object of another class returns false.
	 * @return True if every field of the two objects is equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Comparing exact classes means rows of different subclasses are never equal, even when
		// all six fields match.
		if (javaClass != other?.javaClass) return false
		
		other as SearchSuggestionRow<*>
		
		// Compare all fields
		if (id != other.id) return false
		if (date != other.date) return false
		if (query != other.query) return false
		if (display != other.display) return false
		// For AppFeatureSuggestion this compares ComponentName values, so two rows built from the
		// same package and class names are equal.
		if (data != other.data) return false
		if (type != other.type) return false
		
		return true
	}
	
	/**
	 * Combines all six fields using a multiply-by-31 rolling hash.
	 *
	 * @return Integer hash code consistent with [equals].
	 */
	override fun hashCode(): Int {
		// Generate hashcode using all fields
		var result = id.hashCode()
		// Int arithmetic wraps on overflow, which is acceptable for a hash. For example, fields
		// hashing to 1 and 2 combine to 31 * 1 + 2 = 33.
		result = 31 * result + date.hashCode()
		result = 31 * result + (query?.hashCode() ?: 0)
		result = 31 * result + display.hashCode()
		// The null branch covers a nullable T; every subclass shown passes a non-null payload.
		result = 31 * result + (data?.hashCode() ?: 0)
		result = 31 * result + type.hashCode()
		return result
	}
	
	/**
	 * Returns a debug string containing all six field values.
	 *
	 * @return Formatted debug string.
	 */
	override fun toString(): String =
		"SearchSuggestionRow(id=$id, date=$date, query=$query, display='$display', " +
		"data=$data, type='$type')"
	
	/**
	 * Row for a query from the recent-search history. Carries no payload ([data] is [Unit]).
	 *
	 * @param id Row ID.
	 * @param date Row timestamp.
	 * @param query The query string.
	 * @param display Label shown to the user.
	 */
	@StabilityInferred(parameters = 1)
	class RecentSearchSuggestion(id: Long, date: Long, query: String?, display: String) :
		SearchSuggestionRow<Unit>(
			id,
			date,
			query,
			display,
			Unit,
			TYPE_RECENT_SEARCH
		)
	
	/**
	 * Row for a sponsored site suggestion. [data] is the [SponsoredSite] payload.
	 *
	 * @param id Row ID.
	 * @param date Row timestamp.
	 * @param query Query this suggestion was associated with; nullable.
	 * @param display Human-readable suggestion label.
	 * @param site [SponsoredSite] payload.
	 */
	@StabilityInferred(parameters = 1)
	class SponsoredSiteSuggestion(
		id: Long,
		date: Long,
		query: String?,
		display: String,
		site: SponsoredSite
	) : SearchSuggestionRow<SponsoredSite>(
		id,
		date,
		query,
		display,
		site,
		TYPE_SITE_SUGGESTION
	)
	
	/**
	 * Row for a weather-conditions suggestion. [data] is the [WeatherSuggestion] payload.
	 *
	 * @param id Row ID.
	 * @param date Row timestamp.
	 * @param query The query that triggered the weather suggestion; nullable.
	 * @param display Human-readable label.
	 * @param weatherSuggestion [WeatherSuggestion] payload.
	 */
	@StabilityInferred(parameters = 1)
	class WeatherSearchSuggestion(
		id: Long,
		date: Long,
		query: String?,
		display: String,
		weatherSuggestion: WeatherSuggestion
	) : SearchSuggestionRow<WeatherSuggestion>(id, date, query, display, weatherSuggestion, TYPE_WEATHER_CONDITIONS)
	
	/**
	 * Row for an app-feature suggestion. [data] is a [ComponentName] built from
	 * [packageName] and [className].
	 *
	 * @param id Row ID.
	 * @param date Row timestamp.
	 * @param query The query that triggered this app-feature suggestion; nullable.
	 * @param display Human-readable feature label shown to the user.
	 * @param packageName Android package name (e.g. `"com.example.app"`).
	 * @param className Fully-qualified activity class name (e.g. `"com.example.app.SettingsActivity"`).
	 */
	@StabilityInferred(parameters = 1)
	class AppFeatureSuggestion(
		id: Long,
		date: Long,
		query: String?,
		display: String,
		packageName: String,
		className: String
	) : SearchSuggestionRow<ComponentName>(
		id,
		date,
		query,
		display,
		ComponentName(packageName, className),
		TYPE_APP_FEATURE
	)
	
	/**
	 * Trending rows carry no payload ([data] is Unit) and differ from recent-search rows only by
	 * [type] and class.
	 */
	@StabilityInferred(parameters = 1)
	class TrendingSearchSuggestion(id: Long, date: Long, query: String?, display: String) :
		SearchSuggestionRow<Unit>(
			id,
			date,
			query,
			display,
			Unit,
			TYPE_TRENDING_SEARCH
		)
	
	/**
	 * Autocomplete rows likewise carry Unit and differ only by [type] and class.
	 */
	@StabilityInferred(parameters = 1)
	class AutoCompleteSuggestion(id: Long, date: Long, query: String?, display: String) :
		SearchSuggestionRow<Unit>(
			id,
			date,
			query,
			display,
			Unit,
			TYPE_AUTO_COMPLETE
		)
	
	/**
	 * These strings feed [type] and so equals and hashCode; changing one changes the identity of
	 * every row of that kind.
	 */
	companion object {
		const val TYPE_RECENT_SEARCH = "recent_search"
		const val TYPE_SITE_SUGGESTION = "site_suggestion"
		const val TYPE_AUTO_COMPLETE = "auto_complete"
		const val TYPE_TRENDING_SEARCH = "trending_search"
		const val TYPE_WEATHER_CONDITIONS = "weather_conditions"
		const val TYPE_APP_FEATURE = "app_feature"
		
	}
}
