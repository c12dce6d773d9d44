/*
 * Adds nothing to the lite protobuf builder it extends; callers rely on build, clear and
 * mergeFrom.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ValueBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public ValueBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
