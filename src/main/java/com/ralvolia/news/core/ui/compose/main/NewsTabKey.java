/*
 * Declares an empty marker interface with no members, so implementing it adds no behaviour.
 */
package com.ralvolia.news.core.ui.compose.main;

public interface NewsTabKey {
}
