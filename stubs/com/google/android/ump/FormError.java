// Plain stand-in for the User Messaging Platform's FormError (no registry serves the real SDK): the stand-ins
// never report one.
package com.google.android.ump;

public class FormError {
    private FormError() {
    }
}
