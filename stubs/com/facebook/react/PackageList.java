// Stand-in for React Native's autolinking list (com.facebook.react.PackageList), which RN
// generates per app. The app links no native module packages, so the list is empty.
package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;

public class PackageList {

    public PackageList(Application application) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
