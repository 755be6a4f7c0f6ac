// Stand-in for GrowingIO's SDK (com.growingio.android.sdk): marks a method its build plugin
// instrumented. Nothing reads it.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
