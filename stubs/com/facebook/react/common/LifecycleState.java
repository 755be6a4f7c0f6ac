// Stand-in for React Native (com.facebook.react.common): host lifecycle states.
package com.facebook.react.common;

public enum LifecycleState {
    RESUMED
}
