/*
 * A class with no members whose only constructor is private, so it cannot be instantiated.
 */
package com.ralvolia.news.launcher;

public final class ResourceIds {

  private ResourceIds() {
  }
}
