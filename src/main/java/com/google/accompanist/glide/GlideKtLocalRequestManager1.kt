package com.google.accompanist.glide

import com.bumptech.glide.RequestManager

/**
 * Default value for the local [RequestManager]: none is provided.
 */
private val LocalRequestManager1: () -> RequestManager? = { null }
