/*
 * Static screen that shows activity_forbidden_1 with the title hidden; it loads no data and holds
 * no state.
 */
package com.brarotia.insite.ui.login;

import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaActivity;

public class OverTiemActivity extends BrarotiaActivity {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_forbidden_1;
    }

    @Override
    public void initView() {
        hideTitle();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }
}
