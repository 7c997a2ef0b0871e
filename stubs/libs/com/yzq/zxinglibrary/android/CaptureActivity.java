// Stand-in for yzq's zxing library CaptureActivity (com.yzq.zxinglibrary.android), the code scanner (a camera device):
// it waits for a code; the content handed to decoded() is returned as extra "codedContent"; back cancels.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Ignores the zxingConfig extra; the library's scanner applies it.
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText("将二维码/条码放入框内，即可自动扫描");
        setContentView(view);
    }

    /** The camera saw a code with this content. */
    public void decoded(String content) {
        setResult(RESULT_OK, new Intent().putExtra("codedContent", content));
        finish();
    }
}
