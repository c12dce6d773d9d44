package app.crypto;

import engines.CryptoEngine;

/**
 * Pairs an algorithm name with a factory for its engine.
 */
public interface KeyAgreementSpec {
   CryptoEngine createEngine(SecretParams params);

   String getAlgorithm();
}
