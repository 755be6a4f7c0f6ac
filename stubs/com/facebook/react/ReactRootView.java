// Stand-in for React Native (com.facebook.react): a plain FrameLayout. The RN engine is not
// rebuilt here, so the JS module never renders; the view keeps the module name and its initial
// props.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {

    public String moduleName;

    public Bundle initialProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        this.moduleName = moduleName;
        this.initialProperties = initialProperties;
    }
}
