// Stand-in for the crypto provider's shrunk parameter type Slice: Value2 only stores one as its value.
// Kept: no served BouncyCastle key-parameter class takes one lone parameter object, marks itself private and
// stores it, and nothing calls Value2(Slice), so no build or run shows which type it stands for.
package slice;

public class Slice {
}
