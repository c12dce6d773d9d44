/*
 * Lite protobuf builder that adds no setters; only inherited builder methods such as build apply.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class OptionsBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public OptionsBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
