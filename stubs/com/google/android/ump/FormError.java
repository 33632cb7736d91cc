// Stand-in for the consent platform (User Messaging Platform, an ad service): only the members the
// consent SDK calls. Callbacks come on the main thread.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }
    public String getMessage() { return message; }
}
