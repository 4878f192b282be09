/*
 * Shows a live camera preview through ZXingView that keeps looking for QR codes, and also lets the
 * user pick one gallery image to decode instead. Decoded text from either source reaches
 * onScanQRCodeSuccess, which vibrates, puts the text into the "result" extra with RESULT_OK and
 * closes the screen. The camera follows the lifecycle: started and spotting in onStart, stopped in
 * onStop, released in onDestroy. An ON_SCAN_RESET event, handled on the main thread, closes the
 * screen without setting a result.
 */
package cn.callazo.jucat.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.utill.ImageUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.utils.BitmapUtils;
import cn.callazo.jucat.utils.FileUtil;

import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = ScanActivity.class.getSimpleName();
    // 打开相册的请求码
    public static final int REQUESTCODE_CHOICE_PHOTO = 10001;
    //选择二维码
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    /**
     * Assigned by ScanActivity_ViewBinding from R.id.zxingview; init and the lifecycle methods use
     * it without a null check.
     */
    @BindView(R.id.zxingview)
    ZXingView mZXingView;

    /**
     * 收到扫描重置事件时关闭页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_SCAN_RESET) {
            finish();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_scan_layout;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public void init() {
        mZXingView.setDelegate(this);
        // Decode the whole preview frame rather than only the area inside the drawn box, so a code
        // lying partly outside the box can still be read.
        mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(false);
        addRight();
    }

    /**
     * Puts a text button into the base class's right menu. Tapping it asks at runtime for camera
     * and storage access; once granted, it opens the Matisse picker limited to one image under
     * request code 300, which onActivityResult handles. Denial only shows a toast and leaves the
     * scanner running.
     */
    private void addRight() {
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_text, null, false);
        textView.setText(getString(R.string.scan_xc));
        addRightMenu(textView);
        textView.setOnClickListener(v -> {
            AndPermission.with(this)
                    .runtime()
                    .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(permissions -> {
                        Matisse.from(mActivity)
                                .choose(MimeType.ofImage())//只显示图片
                                .countable(true)//有序选择图片
                                .maxSelectable(1)//最大选择数量为1
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//调整布局方向
                                .thumbnailScale(0.85f)//缩放比例
                                .imageEngine(new GlideEngine())//图片加载引擎
                                .showPreview(false)//是否选择预览
                                .forResult(300);//请求码

                    })
                    .onDenied(permissions -> {
                        App.toast(mActivity, "授权失败");
                    })
                    .start();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开摄像头开始预览，但是并没有开始识别

        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * 震动效果
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A fixed 200 ms pulse as feedback on a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        initIntent(result);
    }

    /**
     * Finishing right after setResult is what delivers the text to the activity that started this
     * one; it reads the decoded text from the "result" extra.
     */
    void initIntent(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n" + getString(R.string.scan_dksgd);
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, getString(R.string.find_pass_dkxjcc));
        ToastUtil.makeToast(getString(R.string.find_pass_dkxjcc));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting resumes on every return to this screen, whatever the request code or result, so
        // the live scan continues even if the user cancels the picker.
        mZXingView.startSpotAndShowRect();
        //打开相册去识别二维码
        if (requestCode == REQUESTCODE_CHOICE_PHOTO && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                //获取图片的路径：
                String imagePath = ImageUtils.getImageAbsolutePath(mActivity, uri);
                mZXingView.decodeQRCode(imagePath);
            }
        }
        //选择照片回调
        if (requestCode == 300 && resultCode == RESULT_OK) {
            // With maxSelectable(1) the list holds the one chosen image, so index 0 is its only
            // entry; the bitmap read from that Uri is decoded, and the outcome comes back through
            // the delegate set in init.
            List<Uri> mSelected = Matisse.obtainResult(data);
            Log.d("Matisse", "mSelected: " + mSelected);
            FileUtil.getRealFilePath(mActivity, mSelected.get(0));
            Bitmap bitmap = BitmapUtils.getBitmapFromUri(ScanActivity.this, mSelected.get(0));
            mZXingView.decodeQRCode(bitmap);
        }
    }

}
