/*
 * Implements the first registration step, in which the user enters an invite code by typing it,
 * pasting it from the clipboard or scanning it, and Next checks the code with the server before
 * moving on. init keeps Next enabled only while the field has text. A successful check starts
 * RegisterActivity with request code 400, and the scanner uses request code 2210; onActivityResult
 * handles both. When the started step returns RESULT_OK, or an ON_REGISTER_CODE event arrives,
 * this screen closes too, so completion is passed back to whoever opened it.
 */
package cn.callazo.jucat.ui.act;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.activity.RegisterActivity;
import cn.callazo.jucat.app.activity.ScanActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Register1Act extends BaseActivity {

    /**
     * Filled in by Register1Act_ViewBinding. Despite its name, it holds the invite code that Next
     * sends to getCheckInviter.
     */
    @BindView(R.id.a_r_s_edtPhone)
    EditText edtPhone;
    @BindView(R.id.a_r_s_btnGetCode)
    TextView btnGetCode;
    @BindView(R.id.a_r_s_btnNext)
    Button btnNext;

    /**
     * Runs on the main thread because it calls finish() and shows toasts. ON_REGISTER_CODE closes
     * this step. An ON_SCAN_RESET event with an empty payload only shows the scan-failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_REGISTER_CODE) {
            finish();
        }
        if (event.type == SimpleEventType.ON_SCAN_RESET) {
            String result = event.strEvent;
            if (!TextUtils.isEmpty(result)) {
                String[] codes = result.split("code=");
            } else {
                ToastUtil.makeToast(getString(R.string.scan_smyc));
            }
        }
    }


    @Override
    public boolean autoBindEvent() {
        return true;
    }

    @Override
    public void init() {
        setTitle("");
        // Next starts disabled with the drawable whose name ends in an underscore, and the watcher
        // below always switches the enabled state and the drawable together.
        btnNext.setEnabled(false);
        btnNext.setBackgroundResource(R.drawable.login_btn_shape_);

        // The field is cleared before the watcher is attached, so this setText fires no watcher
        // callback.
        edtPhone.setText("");
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The test is on the untrimmed text, so whitespace alone enables Next. The trimmed
            // check in onViewClicked then catches that case with a toast instead of a server call.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(edtPhone.getText().toString())) {
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.login_btn_shape);
                } else {
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.login_btn_shape_);
                }
            }
        });
    }

    /**
     * Copies clipboard text into the field; a null or empty clipboard leaves the field as it is.
     * setText fires the watcher, so a non-empty paste enables Next.
     */
    private void doPaste() {
        String text = ClipBoardUtil.paste();
        if (!TextUtils.isEmpty(text)) {
            edtPhone.setText(text);
        }
    }


    /**
     * Asks the server whether the code is valid. Only on success does it open RegisterActivity
     * with the code under "inviteCode", using request code 400 so that onActivityResult can pass a
     * completed registration back. Errors are toasted, except when the message equals the fixed
     * string compared below, which stays silent.
     */
    public void getCheckInviter(final String code) {

        Api.api().getCheckInviter(code, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                Intent intent = new Intent(mActivity, RegisterActivity.class);
                intent.putExtra("inviteCode", code);
                startActivityForResult(intent, 400);
            }

            @Override
            public void onError(ApiError error) {
                if (!TextUtils.equals(error.errorMsg, "未知错误")) {
                    ToastUtil.makeToast(error.errorMsg);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Scanner result: with a null Intent there is nothing to read, so the method returns
            // early.
            case 2210:
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                String result = bundle.getString("result");
                if (!TextUtils.isEmpty(result)) {
                    // Example: a scan of "r?code=AB12" splits into ["r?", "AB12"], and AB12 is
                    // filled in. If there are two "code=" markers, only the text between them is
                    // used.
                    String[] codes = result.split("code=");
                    // The code after "code=" (or the whole scan result when there is none) goes into
                    // the field, and the watcher then enables Next.
                    edtPhone.setText(codes.length > 1 ? codes[1] : result);
                } else {
                    ToastUtil.makeToast(getString(R.string.scan_smyc));
                }

                break;
            // RegisterActivity finished with RESULT_OK, so this step reports success to its own
            // caller and closes. Any other result leaves this step open for another try.
            case 400:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.a_register_step1_layout;
    }


    @OnClick({R.id.a_r_s_btnGetCode,//粘贴
            R.id.a_r_s_btnNext,
            R.id.a_r_s_ivScan,//扫一扫
            R.id.a_regs_step1_tvYqm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_r_s_ivScan://扫一扫
                // The scanner starts inside the storage-permission callback, and that request is
                // itself made inside the camera-permission callback, so the camera permission is
                // asked for first and storage second.
                PermissionUtils.requestPermission(mActivity, Manifest.permission.CAMERA, R.string.please_open_camera_permission,
                        isGranted -> PermissionUtils.requestPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.please_open_write_sdcard_permission,
                                granted -> {
                                    Intent intent = new Intent(mActivity, ScanActivity.class);
                                    startActivityForResult(intent, 2210);
                                }));
                break;
            case R.id.a_r_s_btnGetCode://粘贴
                doPaste();
                break;
            case R.id.a_r_s_btnNext:
                // The text is trimmed, so surrounding spaces are neither sent nor counted, and an
                // all-space entry gets the prompt toast.
                String phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    App.toast(mActivity, getString(R.string.regiater_qsryqm));
                    return;
                } else {
                    getCheckInviter(phone);
                }
                break;

            case R.id.a_regs_step1_tvYqm:
                // Fills the pop-up layout returned by UtilsPopWindow with the invite-code
                // explanation text and styles its button. The dialogs list is handed to that
                // helper.
                List<Dialog> dialogs = new ArrayList<>();
                View contentView = UtilsPopWindow.showVIewPopUpWindow(mActivity, dialogs);
                TextView dialog_view_tvTitle = contentView.findViewById(R.id.dialog_view_tvTitle);
                TextView dialog_view_vip_tvCont = contentView.findViewById(R.id.dialog_view_vip_tvCont);
                TextView dialog_view_btnKnow = contentView.findViewById(R.id.dialog_view_btnKnow);
                dialog_view_tvTitle.setText(getString(R.string.regiater_myyqm));
                dialog_view_vip_tvCont.setText(getString(R.string.dialog_yqm));
                dialog_view_btnKnow.setText(getString(R.string.regiater_wzdl));
                dialog_view_btnKnow.setBackground(getResources().getDrawable(R.drawable.shape_bg_know_z));
                dialog_view_btnKnow.setBackgroundResource(R.drawable.shape_bg_know_z);
                dialog_view_btnKnow.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }
}
