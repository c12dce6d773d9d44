/*
 * Lite protobuf builder without setters of its own; only the inherited builder methods apply.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ExistsBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public ExistsBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
