// Stand-in for the crypto provider's engine type: KeyAgreementSpec only names it as the result of createEngine.
package engines;

public interface CryptoEngine {
}
