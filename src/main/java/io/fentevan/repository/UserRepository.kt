package io.fentevan.repository

/**
 * The platform user of this install. The only implementation is [UserRepositoryImpl]; callers
 * that need its members cast to it.
 */
interface UserRepository {
    /** The platform user's ref, or null before registration. */
    fun getUserRef(): String?
}
