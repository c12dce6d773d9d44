/*
 * Contract with eight overloads of handleRequest, each returning an untyped result and chosen at
 * compile time by the argument's static type. A bare null argument is ambiguous between the String
 * and SignalRequest overloads and needs a cast.
 */
package ads.bridge;

import dramerex.d11;
import dramerex.ha1;
import dramerex.hf2;
import dramerex.ij2;
import dramerex.xs2;

import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest;

public interface SignalRequestHandler {

  Object handleRequest(d11 bridge);

  Object handleRequest(hf2 request);

  Object handleRequest(SignalRequest signalRequest);

  Object handleRequest(ij2 request);

  Object handleRequest(String request);

  Object handleRequest(xs2 request);

  Object handleRequest(boolean enabled);

  Object handleRequest(ha1 request);
}
