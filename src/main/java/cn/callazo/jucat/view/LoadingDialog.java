/*
 * Shows a loading dialog whose layout and message the caller picks, and the layout must contain a
 * TextView with id tips_loading_msg. The constructor only stores both values, and they are applied
 * in onCreate when the dialog is first shown.
 */
package cn.callazo.jucat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.callazo.jucat.R;

public class LoadingDialog extends AlertDialog {

    private int layoutResId;
    private TextView tips_loading_msg;
    private String message = null;
    public LoadingDialog(Context context, int layoutResId, String content) {
        super(context);
        this.layoutResId = layoutResId;
        this.message = content;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window background removes the default dialog frame around the layout.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(layoutResId);
        tips_loading_msg = (TextView) findViewById(R.id.tips_loading_msg);
        tips_loading_msg.setText(message);
    }
}
