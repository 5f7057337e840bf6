// Stand-in for the User Messaging Platform's FormError (not served); the stand-in consent update never fails, so none is made.
package com.google.android.ump;

public final class FormError {
}
