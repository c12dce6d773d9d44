/*
 * Logs a failed consent-information update as a Timber error. CommonHelpers.concatWithInt joins
 * the error code, fixed message text, a separator and the form error's message into one line.
 */
package com.ralvolia.core.ads.consent;

import ads.bridge.CommonHelpers;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import timber.log.Timber;

public final class ConsentInfoFailureLogger implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Timber.Forest.e(CommonHelpers.concatWithInt(formError.getErrorCode(), "requestConsentInfoUpdate: failed to load consent info, ", ", ", formError.getMessage()));
    }
}
