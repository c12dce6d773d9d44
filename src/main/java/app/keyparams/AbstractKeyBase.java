/*
 * Empty abstract type that lets subclasses be passed as BouncyCastle CipherParameters.
 */
package app.keyparams;

public abstract class AbstractKeyBase implements org.bouncycastle.crypto.CipherParameters {
}
