/*
 * Contract for building an SP 800-90 DRBG from SecretParams and naming its algorithm.
 */
package app.crypto;

import org.bouncycastle.crypto.prng.drbg.SP80090DRBG;

public interface KeyAgreementSpec {
   SP80090DRBG createEngine(SecretParams params);

   String getAlgorithm();
}
