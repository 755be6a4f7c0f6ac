// Stand-in for React Native (com.facebook.react): the RN engine is not rebuilt here, so the
// manager only holds what it was built with; no JS bundle runs.
package com.facebook.react;

public class ReactInstanceManager {

    public final ReactInstanceManagerBuilder settings;

    ReactInstanceManager(ReactInstanceManagerBuilder settings) {
        this.settings = settings;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }
}
