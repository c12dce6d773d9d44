package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.ralvolia.feature.review.manager.config.AppReviewConfig
import com.ralvolia.feature.review.manager.config.ReviewRemoteConfig

/**
 * Provides the review configuration: [id] 0 yields the [AppReviewConfig] read from
 * [ReviewRemoteConfig], any other id the common event scores of that config.
 */
class ReviewConfigDefinitions(
    val owner: Any?,
    val id: Int,
) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Any id other than 0 takes the scores from whatever AppReviewConfig the scope resolves, not
     * directly from ReviewRemoteConfig.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (id) {
            0 -> (scope.get<Any>(ReviewRemoteConfig::class, null, null) as ReviewRemoteConfig)
                .appReviewConfig
            else -> (scope.get<Any>(AppReviewConfig::class, null, null) as AppReviewConfig)
                .commonEventScores
        }
    }
}
