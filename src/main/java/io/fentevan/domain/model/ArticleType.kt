package io.fentevan.domain.model

/** Where an article comes from: the external (national) feed or the local feed. */
enum class ArticleType {
    EXTERNAL,
    LOCAL,
}
