package com.ralvolia.core.crash.exception

/**
 * Reported once the app has crashed repeatedly; [lastMessage] is the message of the last crash.
 */
class MultipleExceptionsException(val lastMessage: String) : Exception("multiple exceptions, last: $lastMessage")
