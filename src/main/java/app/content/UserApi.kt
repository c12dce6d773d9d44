/*
 * Looks up a user by external id through a POST to users/external that sends no body.
 */
package app.content

interface UserApi {
    @http.HttpPost("users/external/{external_id}")
    suspend fun getExternalUser(
        @http.PathParam("external_id") externalId: String,
    ): app.content.ContentResponseDto<app.content.ContentUserDto>
}
