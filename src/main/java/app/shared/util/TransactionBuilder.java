/*
 * Lite protobuf builder that declares only a constructor and inherits every other method from its
 * base class.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TransactionBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public TransactionBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
