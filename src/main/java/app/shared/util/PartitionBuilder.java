/*
 * Lite protobuf builder that declares only a constructor and inherits every other method from its
 * base class.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PartitionBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public PartitionBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
