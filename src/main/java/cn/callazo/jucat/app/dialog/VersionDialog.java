/*
 * Shows an update prompt built from a VersionBean, then either downloads and installs an APK or
 * opens the update URL with a VIEW intent. On creation it compares any existing Jucat.apk in
 * external storage with the remote file size on a background thread. Download callbacks and the
 * size check report back only by posting codes to the handler, which updates the action button.
 * Code 1 means progress, 2 a failed download, 3 ready to install and 4 ready to download. The
 * button's click handler branches on its current label, so that text also serves as the dialog's
 * state.
 */
package cn.callazo.jucat.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.VersionBean;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VersionDialog extends Dialog {
    private TextView
            tvTitle, tvDesc, btnUpdate, tvCancel;

    private LinearLayout ll;

    private VersionBean data;

    /**
     * Written by the download callback before it posts message 1, then read by the handler, so the
     * shown percent is whatever value is current when the message runs.
     */
    private int progress;

    public VersionDialog(Context context, VersionBean data) {
        super(context, R.style.mDialog);
        this.data = data;
    }

    /**
     * A Handler built with no arguments attaches to the looper of the thread that creates the
     * dialog, so work from other threads touches the button only on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Example: with progress at 42 the button is disabled and reads "42%".
                case 1:
                    btnUpdate.setEnabled(false);
                    btnUpdate.setText(progress + "%");
                    break;
                case 2:
                    btnUpdate.setEnabled(true);
                    btnUpdate.setText("重新下载");
                    break;
                // This exact label is what the click handler tests for to choose installing over
                // downloading.
                case 3:
                    btnUpdate.setEnabled(true);
                    btnUpdate.setText("安装");
                    break;
                // Restores the localized update label, enabling a fresh download.
                case 4:
                    btnUpdate.setEnabled(true);
                    btnUpdate.setText(getContext().getResources().getText(R.string.dialog_view_ljgx));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        getContext().getApplicationContext().getResources().getDisplayMetrics();
        // Together with setCancelable(false), the back key and outside taps cannot close the
        // dialog, leaving the cancel view as the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tvTitle = (TextView) findViewById(R.id.d_update_tvTitle);
        tvDesc = (TextView) findViewById(R.id.d_update_tvDes);
        btnUpdate = (TextView) findViewById(R.id.d_update_tvDo);
        tvCancel = (TextView) findViewById(R.id.d_update_tvCancel);

        tvTitle.setText(data.getTitle());
        tvDesc.setText(listToString1(data.getContent()));


        // Hiding the cancel view when is_force is 1 removes the user's only means of dismissing
        // the dialog.
        if (data.getIs_force() == 1) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }

        // Stays disabled until the size check below posts code 3 or 4.
        btnUpdate.setEnabled(false);
        btnUpdate.setText("正在比对本地文件是否完整");

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();

            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (btnUpdate.getText().toString().equals("安装")) {
                    AppUtils.installAPK(getContext());
                } else {
                    // Only URLs ending in ".apk" are downloaded in the app; any other URL is
                    // handed to toUri.
                    if (data.getUrl().endsWith(".apk")) {
                        AppUtils.downloadFile(getContext(), data, new DownLoadListener() {
                            @Override
                            public void progress(int pro) {
                                progress = pro;
                                handler.sendEmptyMessage(1);
                            }

                            @Override
                            public void downError() {
                                handler.sendEmptyMessage(2);
                            }

                            @Override
                            public void downSuccess() {
                                handler.sendEmptyMessage(3);
                            }
                        });
                    } else {
                        toUri(getContext(), data.getUrl());
                    }
                }
            }
        });

        // The APK is expected directly in the external storage root under the name Jucat.apk, and
        // the directory is created only when it is absent.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
        }
        final File apkFile = new File(path, "Jucat.apk");
        if (apkFile.exists()) {
            // Compare the local file size with the remote one off the main thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Equal lengths post 3, offering installation; a size mismatch or an
                        // IOException posts 4, offering a new download.
                        if (apkFile.length() == AppUtils.getFileLenght(data.getUrl())) {
                            handler.sendEmptyMessage(3);
                        } else {
                            handler.sendEmptyMessage(4);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(4);
                    }
                }
            }).start();
        } else {
            // No local file, so the dialog goes straight to the download state.
            handler.sendEmptyMessage(4);
        }


    }

    /**
     * Trims the URL and fires the standard VIEW action, so the system picks whichever app handles
     * that URI.
     */
    private void toUri(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url.trim());
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * Joins the entries with newlines and no trailing newline; for example ["a", "b", "c"] gives
     * "a\nb\nc", and a null or empty list gives an empty string.
     */
    public static String listToString1(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + "\n");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }
}
