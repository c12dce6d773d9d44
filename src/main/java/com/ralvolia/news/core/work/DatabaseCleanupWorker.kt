/*
 * Clears stored article state through the repository exposed by the injected use case, reporting
 * success when the call returns and failure when it throws.
 */
package com.ralvolia.news.core.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.fentevan.domain.usecase.ArticleStateUseCase
import timber.log.Timber

@HiltWorker
class DatabaseCleanupWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val manageArticle: ArticleStateUseCase
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Any exception from the clear call is caught, logged and turned into Result.failure()
        // rather than propagating out of the worker.
        return runCatching {
            manageArticle.repository.clearArticleState()
        }.map {
            Result.success()
        }.onFailure {
            Timber.e(it, "doWork: failed to cleanup article state")
        }.getOrDefault(
            Result.failure()
        )
    }
}
