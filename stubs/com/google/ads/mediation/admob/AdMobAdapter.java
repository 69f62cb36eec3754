// Plain stand-in for the AdMob mediation adapter class (no registry serves the real SDK): only its name is used,
// as the key of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
