package com.ralvolia.core.search.data.repository

/**
 * How far the user is classified, sent with the sponsored content requests.
 */
enum class UserClass {
    /** Not classified yet: no user class has been stored for this install. */
    PSEUDO_NEW_USER,

    /** A user class has been stored for this install. */
    FULL_USER,
}
