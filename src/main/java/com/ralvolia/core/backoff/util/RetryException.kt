package com.ralvolia.core.backoff.util

/** Ends a retry run: the block's result kept failing validation. Never retried itself. */
class RetryException(message: String) : Exception(message)
