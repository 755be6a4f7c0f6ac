// Stand-in for the React Native schedule screen (RN module "ScheduleModule"), which is not rebuilt
// here: it only shows the project uid it was opened with.
package com.brarotia.insite.rn;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Opened from ScheduleActivity with the project uid under "params_data".
 */
public class RNScheduleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("params_data"));
        setContentView(textView);
    }
}
