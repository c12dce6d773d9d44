package app.news.topics

/**
 * The news topics the search screen offers and the ones the user follows by default.
 */
interface NewsTopicsRepository
