// Plain stand-in for the Google Mobile Ads SDK's InitializationStatus (no registry serves the real SDK).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
