/*
 * Adapts PackageManager's checksum-ready callback to a CallbackToFutureAdapter completer. When
 * checksums arrive, the list and the stored completer are handed together to re_2.a.
 */
package ads.bridge;

import dramerex.re_2;

import android.content.pm.PackageManager;

import java.util.List;

public final class ChecksumCallback implements PackageManager.OnChecksumsReadyListener {
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer;

    public ChecksumCallback(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onChecksumsReady(List checksums) {
        re_2.a(this.completer, checksums);
    }
}
