// Stand-in for React Native (com.facebook.react): the RN engine is not rebuilt here, so the
// manager holds nothing; no JS bundle runs.
package com.facebook.react;

public class ReactInstanceManager {

    ReactInstanceManager() {
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }
}
