/*
 * Converts content DTOs into the app's article, video and paginated-result models, filling
 * defaults where DTO fields are null. toArticle and toArticleDetail each build one model from one
 * DTO. toPageResult wraps a list that has already been mapped together with its page metadata, so
 * callers map the items first and wrap them afterwards. The object's only state is a shared ISO
 * date-time formatter.
 */
package article.mapping

import app.article.model.Article
import app.article.model.ArticleSource
import app.article.model.ContentBucket
import app.article.model.PaginatedResult
import app.article.model.Video
import app.article.model.VideoSource
import app.content.ArticleDto
import app.content.ContentPaginationDto
import app.content.ContentVideoDto
import io.fentevan.domain.model.ArticleType
import java.time.DateTimeException
import java.time.Instant
import java.time.format.DateTimeFormatter

object ArticleMapper {
    /**
     * Only toArticle uses this. A date-time without an offset or zone still parses, but
     * Instant.from then throws DateTimeException, so such a value ends up as 0.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    fun toArticle(dto: ArticleDto): Article = Article(
        id = dto.id,
        type = ArticleType.EXTERNAL,
        title = dto.title,
        description = dto.description,
        link = dto.link,
        imageUrl = dto.image?.url,
        datePublished = dto.datePublished.orEmpty()
            .takeIf { it.isNotBlank() }
            ?.let {
                // A null or blank date skips parsing and falls through to the elvis 0L. A parse or
                // conversion failure also gives 0L, so a missing date and an unreadable one look
                // the same to callers.
                try {
                    Instant.from(dateFormatter.parse(it)).toEpochMilli()
                } catch (e: DateTimeException) {
                    0L
                }
            }
            ?: 0L,
        source = ArticleSource(
            id = dto.source?.id,
            name = dto.source?.name ?: "Unknown",
            iconUrl = dto.source?.icon?.url,
            type = dto.source?.type,
        ),
        categories = dto.meta?.topics?.mapNotNull { it.topic?.name } ?: emptyList(),
        isFeatured = dto.isFeatured ?: false,
        isEvergreen = dto.isEvergreen ?: false,
        bucket = dto.meta?.bucket?.let { ContentBucket(it.id, it.name, it.slug) },
    )

    /**
     * Unlike toArticle, this reads thumbnail, source, icon and meta directly with no fallbacks. It
     * passes datePublished through unparsed and copies topics into a new ArrayList.
     */
    fun toArticleDetail(dto: ContentVideoDto): Video = Video(
        id = dto.id,
        title = dto.title,
        slug = dto.slug,
        description = dto.description,
        type = dto.type,
        url = dto.url,
        thumbnailUrl = dto.thumbnail.url,
        duration = dto.duration,
        attribution = dto.attribution,
        tags = dto.tags,
        datePublished = dto.datePublished,
        dateRevised = dto.dateRevised,
        source = VideoSource(
            id = dto.source.id,
            name = dto.source.name,
            type = dto.source.politicalBias.orEmpty(),
            iconUrl = dto.source.icon.url,
        ),
        bucket = dto.meta.bucket?.let { ContentBucket(it.id, it.name, it.slug) },
        seasonName = dto.meta.season?.name,
        topics = ArrayList(dto.meta.topics.mapNotNull { it.topic?.name }),
    )

    /**
     * Each field falls back on its own when only that field is null. With no pagination at all,
     * the result is a single page: page 1, pageCount 1 and total null. pageSize becomes the list
     * size, so 7 items give a pageSize of 7.
     */
    fun <T> toPageResult(
        pagination: ContentPaginationDto?,
        data: List<T>,
    ) = PaginatedResult(
        data = data,
        page = pagination?.page ?: 1,
        pageSize = pagination?.pageSize ?: data.size,
        pageCount = pagination?.pageCount ?: 1,
        total = pagination?.total,
    )
}
