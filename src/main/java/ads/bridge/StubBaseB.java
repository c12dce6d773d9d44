package ads.bridge;

/**
 * Base stub class for RemoteClientInterface implementations.
 *
 */
public abstract class StubBaseB extends RemoteBinderStub implements RemoteClientInterface {
  public static final int DEFAULT_FLAGS;

  static {
      DEFAULT_FLAGS = 0;
  }

  protected StubBaseB() {
      // The descriptor given to attachInterface here is always null.
      super(null);
  }
}
