package searchconfig

/**
 * The remote config keys of the old search, each with its in-app default: the sponsored results
 * stay off, and the ad positions are unset (0), until the remote config says otherwise.
 */
enum class SearchConfigParam(val key: String, val defaultValue: Any?) {
    SEARCH_TABOOLA_ENABLED("search_taboola_enabled", false),
    TABOOLA_START_POSITION("taboola_start_position", 0L),
    TABOOLA_REPEAT_POSITION("taboola_repeat_position", 0L),
    TEST_ROCKY_ROAD("test_rocky_road", false),
}
