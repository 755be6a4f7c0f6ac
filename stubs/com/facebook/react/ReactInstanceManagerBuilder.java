// Stand-in for React Native (com.facebook.react): the settings of a ReactInstanceManager. No JS
// bundle runs here, so they are not kept.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.List;

/**
 * Setters here ignore their arguments and build checks nothing, unlike React Native, which keeps
 * and validates them.
 */
public class ReactInstanceManagerBuilder {

    public ReactInstanceManagerBuilder setApplication(Application application) {
        return this;
    }

    public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) {
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String name) {
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModulePath(String path) {
        return this;
    }

    public ReactInstanceManagerBuilder addPackages(List<ReactPackage> packages) {
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean use) {
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
        return this;
    }

    public ReactInstanceManager build() {
        return new ReactInstanceManager();
    }
}
