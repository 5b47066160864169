// Stand-in for the libzxing scan screen (com.xys.libzxing, not served). No camera can be had, so
// the preview is a placeholder view in res/layout/activity_capture and nothing is decoded from it;
// the manual input works: `i` is the code field, `j_2` its submit button, `l` the top-right button.
// a(Result, Bundle) is the callback a decoded frame reaches; a(long) would restart the preview.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.Result;
import com.lyzb.jbxsj.R;

public class CaptureActivity extends Activity {
    protected View j_2;
    protected EditText i;
    protected View l;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        i = (EditText) findViewById(R.id.capture_input_editText);
        j_2 = findViewById(R.id.capture_submit_button);
        l = findViewById(R.id.capture_top_right);
    }

    /** A decoded frame: the stood-in preview has no decoder to pause. */
    public void a(Result result, Bundle bundle) {
    }

    /** Restarts the preview after a delay: the stood-in preview has nothing to restart. */
    public void a(long delayMillis) {
    }
}
