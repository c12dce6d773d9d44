/*
 * gRPC stub bound to a channel and call options. AbstractStub calls build to return copies that
 * carry changed options, such as a deadline, over the same channel.
 */
package app.shared.util;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

public final class FirestoreStub
    extends AbstractStub<FirestoreStub> {
  public FirestoreStub(
      Channel channel, CallOptions callOptions) {
    super(channel, callOptions);
  }

  @Override
  protected FirestoreStub build(Channel channel, CallOptions callOptions) {
    return new FirestoreStub(channel, callOptions);
  }
}
