package search.models

/** A text row of an article: its [title]. */
class TitleModel(val title: String?)
