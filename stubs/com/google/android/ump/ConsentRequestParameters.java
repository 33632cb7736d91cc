// Stand-in for the consent platform (User Messaging Platform, an ad service): only the members the
// consent SDK calls. Callbacks come on the main thread.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
