/*
 * Extends the lite protobuf builder without adding setters, so callers use only the inherited
 * build and mergeFrom.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StructuredQueryBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public StructuredQueryBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
