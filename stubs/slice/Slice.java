// Stand-in for the crypto provider's shrunk parameter type Slice: Value2 only stores one as its value.
package slice;

public class Slice {
}
