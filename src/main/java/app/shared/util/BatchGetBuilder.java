/*
 * Lite protobuf builder that adds no setters; only inherited builder methods such as build apply.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class BatchGetBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public BatchGetBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
