/*
 * Lists the widget kinds, each paired with its string identifier.
 */
package io.fentevan.api

enum class WidgetType(val value: String) {
    COUNTDOWN(value = "widget/countdown"),
    SOURCE_SELECT(value = "widget/source-select"),
    TOPIC_SELECT(value = "widget/topic-select");

    companion object
}
