package app.shared.util;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.a_2;

/**
 * Passes the channel and call options unchanged to the superclass constructor.
 */
public final class FirestoreStub
    extends a_2 {
  public FirestoreStub(
      Channel channel, CallOptions callOptions) {
    super(channel, callOptions);
  }
}
