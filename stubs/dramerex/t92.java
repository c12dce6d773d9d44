// Stand-in for the ads SDK's shrunk internal type t92 (the binder that detaches a session): only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.DetachableBinderStub;

public class t92 extends DetachableBinderStub {
    public final u92 a;

    public t92(String descriptor, u92 owner) {
        super(descriptor);
        this.a = owner;
    }
}
