/*
 * Extends the lite protobuf builder without adding setters, so build and mergeFrom are its whole
 * interface.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProjectionBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public ProjectionBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
