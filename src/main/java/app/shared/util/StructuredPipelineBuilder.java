/*
 * Builds a StructuredPipeline by setting its pipeline and adding named options, copying the
 * instance before each change.
 */
package app.shared.util;

import com.google.firestore.v1.Pipeline;
import com.google.firestore.v1.StructuredPipeline;
import com.google.firestore.v1.Value;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StructuredPipelineBuilder
    extends GeneratedMessageLite.Builder
    implements
    MessageLiteOrBuilder {
  public StructuredPipelineBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public final void setPipeline(Pipeline value) {
    copyOnWrite();
    ((StructuredPipeline) instance).setPipeline(value);
  }

  public final void putOption(String key, Value value) {
    // A null key or value throws NullPointerException before any copy is made, and putting an
    // existing key replaces its option.
    key.getClass();
    value.getClass();
    copyOnWrite();
    ((StructuredPipeline) instance).getMutableOptionsMap().put(key, value);
  }
}
