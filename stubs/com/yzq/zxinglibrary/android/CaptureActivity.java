// Stands in for the yzq zxing scanner's CaptureActivity (the camera scanner is not rebuilt): the
// code is typed in (or given as the "codedContent" extra of the starting intent) and returned as
// the activity's result under "codedContent", as the scanner returns what it read.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    private static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String given = getIntent().getStringExtra(CODED_CONTENT);
        if (given != null) {
            finishWith(given);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(this);
        code.setHint("二维码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(code.getText().toString());
            }
        });
        root.addView(code);
        root.addView(ok);
        setContentView(root);
    }

    private void finishWith(String content) {
        setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, content));
        finish();
    }
}
