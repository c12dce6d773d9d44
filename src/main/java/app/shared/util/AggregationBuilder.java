/*
 * Lite protobuf builder with no setters of its own, so callers use only inherited methods such as
 * build and mergeFrom.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AggregationBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public AggregationBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
