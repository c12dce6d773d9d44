/*
 * Wraps an article repository, kept as a private property, alongside a source repository taken
 * only as a constructor parameter.
 */
package io.fentevan.domain.usecase

import io.fentevan.repository.ArticleRepositoryImpl
import io.fentevan.repository.SourceRepositoryImpl

class ArticleUseCase(
    private val articleRepository: ArticleRepositoryImpl,
    sourceRepository: SourceRepositoryImpl
)
