// Stand-in for React Native (com.facebook.react): a package of native modules. The RN engine is
// not rebuilt here.
package com.facebook.react;

public interface ReactPackage {
}
