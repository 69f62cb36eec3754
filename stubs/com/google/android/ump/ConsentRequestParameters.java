// Plain stand-in for the User Messaging Platform's ConsentRequestParameters (no registry serves the real SDK): it
// carries nothing.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
