/*
 * Lite protobuf builder with no setters of its own; callers use the inherited builder methods
 * only.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class RunQueryBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public RunQueryBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
