/*
 * Builds a Firestore Function call from a name, positional arguments appended in order and named
 * options held in a map, copying the instance before each change.
 */
package app.shared.util;

import com.google.firestore.v1.Function;
import com.google.firestore.v1.Value;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FunctionBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public FunctionBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final void addArg(Value value) {
    copyOnWrite();
    ((Function) instance).addArgs(value);
  }

  public final void putOption(String key, Value value) {
    // A null key or value throws NullPointerException here, before copyOnWrite, so the builder is
    // left unchanged. A repeated key replaces the earlier option.
    key.getClass();
    value.getClass();
    copyOnWrite();
    ((Function) instance).getMutableOptionsMap().put(key, value);
  }

  public final void setName(String value) {
    copyOnWrite();
    ((Function) instance).setName(value);
  }
}
