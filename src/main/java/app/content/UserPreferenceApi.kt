/*
 * Sets or removes a user's preference for a source or a topic, with both path values required.
 */
package app.content

interface UserPreferenceApi {
    /**
     * Update calls POST an optional UserPreferenceRequest body and return a UserPreferenceDto
     * inside a ContentResponseDto.
     */
    @http.HttpPost("users/{userRef}/preferences/sources/{sourceId}")
    suspend fun updateSourcePreference(
        @http.PathParam("userRef") userRef: String,
        @http.PathParam("sourceId") sourceId: String,
        @http.BodyParam request: app.content.UserPreferenceRequest?,
    ): app.content.ContentResponseDto<app.content.UserPreferenceDto>

    /**
     * Deletes return a bare retrofit2 Response<Unit>, so the outcome comes from its status rather
     * than a wrapped body.
     */
    @http.HttpDelete("users/{userRef}/preferences/sources/{sourceId}")
    suspend fun deleteSourcePreference(
        @http.PathParam("userRef") userRef: String,
        @http.PathParam("sourceId") sourceId: String,
    ): retrofit2.Response<Unit>

    /**
     * This has the same shape as the source update but is addressed by topicId.
     */
    @http.HttpPost("users/{userRef}/preferences/topics/{topicId}")
    suspend fun updateTopicPreference(
        @http.PathParam("userRef") userRef: String,
        @http.PathParam("topicId") topicId: String,
        @http.BodyParam request: app.content.UserPreferenceRequest?,
    ): app.content.ContentResponseDto<app.content.UserPreferenceDto>

    @http.HttpDelete("users/{userRef}/preferences/topics/{topicId}")
    suspend fun deleteTopicPreference(
        @http.PathParam("userRef") userRef: String,
        @http.PathParam("topicId") topicId: String,
    ): retrofit2.Response<Unit>
}
