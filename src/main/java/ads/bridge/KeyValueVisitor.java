/*
 * Callback that receives one key and value pair, both as raw byte arrays.
 */
package ads.bridge;

public interface KeyValueVisitor {
    void visit(byte[] key, byte[] value);
}
