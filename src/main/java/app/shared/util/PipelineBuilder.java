/*
 * Lite builder with no setters of its own, exposed to readers through PipelineOrBuilder.
 */
package app.shared.util;

import com.google.protobuf.GeneratedMessageLite;

public final class PipelineBuilder
    extends GeneratedMessageLite.Builder
    implements
    PipelineOrBuilder {
  public PipelineBuilder(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }
}
