/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package com.ralvolia.news.core.push;

public final class PushUtils {}
