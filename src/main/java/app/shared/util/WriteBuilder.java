/*
 * Lite protobuf builder with no setters of its own; callers use the inherited builder methods
 * only.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WriteBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public WriteBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
