package com.ralvolia.core.push

/**
 * Reported when a received push notification cannot be parsed.
 */
class PushException(cause: Throwable) : Exception(cause)
