// Stand-in for React Native (com.facebook.react): collects the settings of a ReactInstanceManager.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {

    public Application application;

    public Activity currentActivity;

    public String bundleAssetName;

    public String jsMainModulePath;

    public final List<ReactPackage> packages = new ArrayList<>();

    public boolean useDeveloperSupport;

    public LifecycleState initialLifecycleState;

    public ReactInstanceManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String name) {
        this.bundleAssetName = name;
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModulePath(String path) {
        this.jsMainModulePath = path;
        return this;
    }

    public ReactInstanceManagerBuilder addPackages(List<ReactPackage> packages) {
        this.packages.addAll(packages);
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean use) {
        this.useDeveloperSupport = use;
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
        this.initialLifecycleState = state;
        return this;
    }

    public ReactInstanceManager build() {
        return new ReactInstanceManager(this);
    }
}
