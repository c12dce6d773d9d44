// Stand-in for the ads SDK's shrunk internal type ku2 (a traced call's policy setting): only the members the copied ads bridge code calls.
package dramerex;

public final class ku2 {
    public final pr0 a;
    public final Object b;
    public final int c;

    public ku2(pr0 policy, Object extra, int flags) {
        this.a = policy;
        this.b = extra;
        this.c = flags;
    }
}
