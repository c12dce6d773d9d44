// Stand-in for the crypto provider's shrunk curve-parameters holder Xc.a_2: CurveRegistry builds one with a
// curve number and stores it; it calls no member.
package Xc;

public class a_2 {
    public final int curve;

    public a_2(int curve) {
        this.curve = curve;
    }
}
