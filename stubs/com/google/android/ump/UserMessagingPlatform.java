// Plain stand-in for the User Messaging Platform's UserMessagingPlatform (no registry serves the real SDK): one
// ConsentInformation per application; a consent update reports success on the main looper and makes the form
// required; the form reports dismissed with no error on the main looper and, when it was required, records consent,
// after which canRequestAds answers true.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static Consent consent;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        Context application = context.getApplicationContext();
        if (consent == null || consent.application != application) {
            consent = new Consent(application);
        }
        return consent;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        Consent information = (Consent) getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            information.obtained = information.required;
            listener.onConsentFormDismissed(null);
        });
    }

    private static final class Consent implements ConsentInformation {
        private final Context application;
        private boolean required;
        private boolean obtained;

        private Consent(Context application) {
            this.application = application;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Every update here makes consent required and never calls onFailure. The SDK
                // instead decides from the user's region and stored consent, and it can report a
                // failure.
                required = true;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            return obtained;
        }
    }
}
