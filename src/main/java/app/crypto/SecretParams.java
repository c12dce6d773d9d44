/*
 * Contract exposing raw key bytes together with an int key size.
 */
package app.crypto;

public interface SecretParams {

    byte[] getKeyBytes();

    int getKeySize();
}
