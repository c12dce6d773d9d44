/*
 * Holds no members, and the private constructor blocks creating instances.
 */
package com.ralvolia.news.core;

public final class ResourceIds {
  private ResourceIds() {
  }
}
