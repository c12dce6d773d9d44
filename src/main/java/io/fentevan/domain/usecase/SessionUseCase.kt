package io.fentevan.domain.usecase

import io.fentevan.repository.TrendingRepositoryImpl

/** Use case over the trending articles of the FenteVan API, bound as a single in Koin. */
class SessionUseCase(
    val trendingRepository: TrendingRepositoryImpl,
)
