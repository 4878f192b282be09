/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, phone, Alipay,
 * WeChat, email, QQ, signature, address and real-name status. On start the screen fetches the user
 * record, fills every row through updateUI and saves it through UserManager. Sex and birthday are
 * changed in place through modify. Most other rows open an edit screen under request code 101, and
 * a RESULT_OK reply triggers a fresh fetch. The avatar row opens the picture selector under code
 * 909; the chosen image is re-encoded as JPEG and uploaded by uploadHead, which updates the cached
 * user and posts a refresh event.
 */
package cn.callazo.jucat.ui.act;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.Contant;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.Interface.DataCallBack;
import cn.callazo.jucat.app.activity.AdressActivity;
import cn.callazo.jucat.app.activity.GlideEngine;
import cn.callazo.jucat.app.activity.RealNameSuccessActivity;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.UploadBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.errors.ResultException;
import cn.callazo.jucat.app.utill.ByteUtills;
import cn.callazo.jucat.app.utill.ImageUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.core.RetrofitClient;
import cn.callazo.jucat.entities.UserInfo;
import cn.callazo.jucat.response.BaseEntity;
import cn.callazo.jucat.response.BaseResponse;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.GetPathFromUri;
import cn.callazo.jucat.utils.LoadingUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.InputWxDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人资料
 */
public class PersonalInfoAct extends BaseActivity {

    @BindView(R.id.tvwTitle)
    TextView tvwTitle;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.rltAvatar)
    RelativeLayout rltAvatar;
    @BindView(R.id.tvwNickname)
    TextView tvwNickname;
    @BindView(R.id.rltNickname)
    RelativeLayout rltNickname;
    @BindView(R.id.tvwSex)
    TextView tvwSex;
    @BindView(R.id.rltSex)
    RelativeLayout rltSex;
    @BindView(R.id.tvwBirthday)
    TextView tvwBirthday;
    @BindView(R.id.rltBirthday)
    RelativeLayout rltBirthday;
    @BindView(R.id.tvwMobilePhone)
    TextView tvwMobilePhone;
    @BindView(R.id.rltMobilePhone)
    RelativeLayout rltMobilePhone;
    @BindView(R.id.tvwAlipay)
    TextView tvwAlipay;
    @BindView(R.id.rltAliPay)
    RelativeLayout rltAliPay;
    @BindView(R.id.tvwWechat)
    TextView tvwWechat;
    @BindView(R.id.rltWechat)
    RelativeLayout rltWechat;
    @BindView(R.id.tvwEmail)
    TextView tvwEmail;
    @BindView(R.id.rltEmail)
    RelativeLayout rltEmail;
    @BindView(R.id.tvwQQ)
    TextView tvwQQ;
    @BindView(R.id.rltQQNumber)
    RelativeLayout rltQQNumber;
    @BindView(R.id.rltNote)
    RelativeLayout rltNote;
    @BindView(R.id.rltAddress)
    RelativeLayout rltAddress;
    @BindView(R.id.a_setting_rltSmrz)
    RelativeLayout rltSmrz;
    @BindView(R.id.tvwSmrz)
    TextView tvwSmrz;


    @Override
    public int layoutId() {
        return R.layout.act_personal_info;
    }

    /**
     * Last record returned by requestUserInfo, null until the first fetch succeeds; the Alipay row
     * passes it unchanged to ModifyAlipayAct.
     */
    public UserInfo userInfo;
    /**
     * Cached signature text handed to SettingNoteAct; updateUI only overwrites it with a non-empty
     * value, so an empty server value keeps the previous text.
     */
    String intro = "";

    @Override
    public void init() {
        // The view setup runs before the request so the back button is ready while the fetch is in
        // flight; getUser_2() must already be non-null here or building the uid throws.
        initView();
        requestUserInfo(App.get().getUser_2().getUid() + "");
    }

    private void initView() {
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setImageResource(R.mipmap.ic_back_w);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the same anim_no pair used on every launch and finish in this screen, so leaving
        // it also runs without the default window animation.
        overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only the real-name label from the cached App user each time the screen
        // returns, so a status change made on another screen shows without a new fetch.
        // Attestation values other than 0 and 1 leave the label as it was; a missing user shows
        // the not-verified text.
        if (App.get().getUser_2() != null) {
            if (App.get().getUser_2().getIs_attestation() == 1) {
                tvwSmrz.setText(getResources().getText(R.string.smrz_yrz));
            } else if (App.get().getUser_2().getIs_attestation() == 0) {
                tvwSmrz.setText(getResources().getText(R.string.smrz_wrz));
            }
        } else {
            tvwSmrz.setText(getResources().getText(R.string.smrz_wrz));
        }
    }

    /**
     * Sends a single-field update: type 1 sends field "sex" and type 2 sends field "birthday"; any
     * other type sends no field key. The uid, token and loginTime come from the cached App user,
     * so that user must be non-null.
     */
    private void modify(int type, final String content) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        if (type == 1) {
            params.put("field", "sex");
        } else if (type == 2) {
            params.put("field", "birthday");
        }
        params.put("value", content);
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        try {
            // The map is replaced by the result of ByteUtills.getMapFromGet; if that throws
            // UnsupportedEncodingException, the unconverted map is sent instead.
            params = ByteUtills.getMapFromGet(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        App.get().getJuCatService().user_get_request_setField(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse result = response.body();
                if (result != null) {
                    // Only a success code rewrites the sex label, using the same 0/1/2 codes as
                    // popDialog's choice list. Birthday values are second timestamps, which match
                    // none of these three strings here.
                    if (result.code == Contant.SUCCESS) {
                        if (content.equalsIgnoreCase("0")) {
                            tvwSex.setText("保密");
                        } else if (content.equalsIgnoreCase("1")) {
                            tvwSex.setText("女");
                        } else if (content.equalsIgnoreCase("2")) {
                            tvwSex.setText("男");
                        }
                    }
                    // Any parsed body produces a toast, whatever the code: the server's taskMsg
                    // when present, otherwise the default success text. A null body or a network
                    // failure shows the failure text. The label set earlier by popDialog is not
                    // rolled back on failure.
                    App.toast(mActivity, TextUtils.isEmpty(result.taskMsg) ? "设置成功" : result.taskMsg);
                } else {
                    App.toast(mActivity, "设置失败");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "设置失败");
            }
        });
    }


    @OnClick({R.id.btnBack, R.id.rltAvatar, R.id.rltNickname, R.id.rltSex, R.id.rltBirthday,
            R.id.rltMobilePhone, R.id.rltAliPay, R.id.rltWechat, R.id.rltEmail, R.id.rltQQNumber,
            R.id.rltNote, R.id.rltAddress, 2131300273, R.id.a_setting_rltSmrz})
    public void onViewClicked(View view) {
        // Each row is dispatched by view id; rows that edit remote data open a screen under
        // request code 101 so onActivityResult can re-fetch when that screen returns RESULT_OK.
        switch (view.getId()) {
            case R.id.a_setting_rltSmrz:
                // A verified user (attestation 1) goes to the success screen, and an unverified
                // one (0) goes to getAttestationPayStatus with argument 2. A missing cached user
                // opens the login screen with request code 100.
                if (App.get().getUser_2() != null) {  //保存过的用户
                    if (App.get().getUser_2().getIs_attestation() == 1) {
                        tvwSmrz.setText(getResources().getText(R.string.smrz_yrz));
                        startActivity(new Intent(mActivity, RealNameSuccessActivity.class));
                    } else if (App.get().getUser_2().getIs_attestation() == 0) {
                        getAttestationPayStatus(2);
                    }
                } else {
                    startActivityForResult(new Intent(mActivity, LoginAct.class), 100);
                }
                // Runs after every branch above, so the no-animation transition also covers the
                // login and success screens.
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                break;
            case R.id.btnBack:
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                finish();
                break;
            case R.id.rltAvatar:
                takePhoto();
                break;
            case R.id.rltNickname:
                startActivityForResult(new Intent(mActivity, SettingInfoAct.class).putExtra("type", "1"), 101);
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                break;
            case R.id.rltSex:
                // Turns the visible label back into the code that popDialog pre-checks: 女 is 1, 男
                // is 2, 保密 is 0, and an empty label also gives 0. Any other non-empty text opens
                // no dialog.
                if (!TextUtils.isEmpty(tvwSex.getText().toString().trim())) {
                    if (tvwSex.getText().equals("女")) {
                        popDialog(1);
                    } else if (tvwSex.getText().equals("男")) {
                        popDialog(2);
                    } else if (tvwSex.getText().equals("保密")) {
                        popDialog(0);
                    }
                } else {
                    popDialog(0);
                }
                break;
            case R.id.rltBirthday:
                showDatePickDlg();
                break;
            case R.id.rltMobilePhone:
                // The phone number currently displayed is passed along as the "phone" extra, so
                // the change screen starts from the value the user sees.
                startActivityForResult(new Intent(mActivity, ChangePhoneAct.class).putExtra("phone", tvwMobilePhone.getText().toString()), 101);
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                break;
            case R.id.rltAliPay:
                // An empty Alipay label opens the setup screen, which reports back under 101. A
                // filled label opens the modify screen without a result code, so returning from it
                // does not trigger a re-fetch.
                if (TextUtils.isEmpty(tvwAlipay.getText().toString())) {
                    startActivityForResult(new Intent(mActivity, SettingAlipayAct.class), 101);
                } else {
                    startActivity(new Intent(mActivity, ModifyAlipayAct.class).putExtra("userInfo", userInfo));
                }
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                break;
            case R.id.rltWechat:
                // SettingInfoAct is shared by several rows, and the "type" extra picks the field:
                // "1" for the nickname, "4" for WeChat, "2" for email and "3" for QQ.
                startActivityForResult(new Intent(mActivity, SettingInfoAct.class).putExtra("type", "4"), 101);
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                break;
            case R.id.rltEmail:
                startActivityForResult(new Intent(mActivity, SettingInfoAct.class).putExtra("type", "2"), 101);
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                break;
            case R.id.rltQQNumber:
                startActivityForResult(new Intent(mActivity, SettingInfoAct.class).putExtra("type", "3"), 101);
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                break;
            //修改个性签名
            case R.id.rltNote:
                // Passes the cached intro so the signature editor starts with the current text; a
                // RESULT_OK reply re-fetches and may replace intro.
                startActivityForResult(new Intent(mActivity, SettingNoteAct.class).putExtra("intro", intro), 101);
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                break;
            case R.id.rltAddress:
                // Opens the address screen with address_id 0 and no result code, so this screen
                // does not re-fetch when it returns.
                startActivity(new Intent(mActivity, AdressActivity.class).putExtra("address_id", 0));
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
                break;
        }
    }

    /**
     * sex_t is both the pre-checked index and a sex code, because the array order 保密, 女, 男 matches
     * codes 0, 1 and 2. Picking an item updates the label at once and sends modify(1, which)
     * without closing the dialog, so each tap sends its own request. The confirm button only
     * dismisses the dialog.
     */
    private void popDialog(final int sex_t) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择性别");
        final String[] sex = {"保密", "女", "男"};
        builder.setSingleChoiceItems(sex, sex_t,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvwSex.setText(sex[which]);
                        modify(1, which + "");
                    }
                });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    protected void showDatePickDlg() {
        // The picker opens on today's date, not on the stored birthday.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so the value is shifted by one before display.
                // The four branches zero-pad the month and day for the label: picking 2000, month
                // 2, day 5 shows "2000-03-05".
                int month_t = month + 1;
                if (month_t < 10 && dayOfMonth < 10) {
                    tvwBirthday.setText(year + "-0" + month_t + "-0" + dayOfMonth);
                } else if (month_t < 10) {
                    tvwBirthday.setText(year + "-0" + month_t + "-" + dayOfMonth);
                } else if (dayOfMonth < 10) {
                    tvwBirthday.setText(year + "-" + month_t + "-0" + dayOfMonth);
                } else {
                    tvwBirthday.setText(year + "-" + month_t + "-" + dayOfMonth);
                }
                // Unlike the label, the string parsed here is unpadded ("2000-3-5" in the example
                // above). The millisecond result is divided by 1000 so the server receives a
                // birthday in seconds, the same unit updateUI multiplies back by 1000.
                long timeStamp = AppUtil.formatStringToDate(year + "-" + month_t + "-" + dayOfMonth, "yyyy-MM-dd");
                modify(2, timeStamp / 1000 + "");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    private void initWxDialog() {
        if (App.get().getUser_2() != null && TextUtils.isEmpty(App.get().getUser_2().getWechatPay())) {
            final InputWxDialog inputWxDialog = new InputWxDialog(this);
            Window dialogWindow = inputWxDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialogWindow.setAttributes(lp);
            inputWxDialog.setIsCancelable(false).
                    setChooseListener(new InputWxDialog.ChooseListener() {
                        @Override
                        public void onChoose(final String wx) {
                            inputWxDialog.dismiss();
                            get_request_set_user_wx(wx);
                        }
                    }).show();
        }
    }

    private void get_request_set_user_wx(final String wx) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("wx", wx);
        App.get().getJuCatService().get_request_set_user_wx(params.get("uid"), params.get("wx"))
                .enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                        BaseEntity entity = response.body();
                        if (entity != null) {
                            if (entity.code == Contant.SUCCESS) {
                                App.get().getUser_2().setWechatPay(wx);
                                setSaveUser(App.get().getUser_2());
                                App.toast(mActivity, entity.msg);
                            } else {
                                App.toast(mActivity, TextUtils.isEmpty(entity.msg) ?
                                        getString(R.string.intenet_recived_des_hqxisb) : entity.msg);
                            }
                        } else {
                            App.toast(mActivity, getString(R.string.intenet_recived_des_hqxisb));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        App.toast(mActivity, "接口异常");
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes in use: 101 comes from the edit screens, 300 from a Matisse picker and 909
        // from PictureSelector started by takePhoto. Code 101 re-fetches the whole user record
        // instead of patching single rows.
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    requestUserInfo(App.get().getUser_2().getUid() + "");
                }
                break;
            case 300:
                if (resultCode == RESULT_OK) {
                    // Only the first Matisse Uri is used. It is turned into a file path before
                    // upload, since uploadHead works on file paths only.
                    mSelected = Matisse.obtainResult(data);
                    Log.d("Matisse", "mSelected: " + mSelected);
                    //进行头像的上传
                    String path = GetPathFromUri.getPath(mActivity, mSelected.get(0));
                    uploadHead(path);

                }
                break;
            case 909:
                // Runs without a resultCode check; upload only proceeds when the selector returns
                // a non-empty list, and then only its first item is used.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (Lists.isNotEmpty(selectList)) {
                    LocalMedia localMedia = selectList.get(0);
                    String cutPath = localMedia.getCutPath();
                    String localPath = null;
                    // Picks the most processed file: cropped but not compressed gives the crop
                    // path; any compressed result gives the compressed path (the second condition
                    // already covers crop plus compress); otherwise the original path is used.
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        localPath = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        localPath = localMedia.getCompressPath();
                    } else {
                        localPath = localMedia.getPath();
                    }
                    //进行头像的上传
                    uploadHead(localPath);

                }
                break;
        }
    }

    /**
     * Resolves a Uri to a file path. A Uri with no scheme or a file scheme gives its own path; a
     * content Uri is queried for the MediaStore DATA column; a null Uri returns null.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the provider lacks the DATA column, leaving
                    // data null for the fallback below.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        //为了兼容高版本手机
        if (TextUtils.isEmpty(data) &&
                uri != null) {
            String fileUri = uri.toString();
            // Fallback when no path was found: keeps the last segment, leading slash included, so
            // a Uri ending in "/IMG_1.jpg" gives "/IMG_1.jpg". That name is looked for in the
            // public Pictures directory first. Otherwise the app-specific Pictures path is
            // returned without checking that the file exists.
            data = fileUri.substring(fileUri.lastIndexOf("/"));
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File beforeFile = new File(file, data);
            if (beforeFile.exists()) {
                data = beforeFile.getAbsolutePath();
            } else {
                File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                data = new File(externalFilesDir, data).getAbsolutePath();
            }
        }
        return data;
    }

    private void updateUI(UserInfo userInfo) {
        //头像 ,特殊处理一下
        String avatarUrl = userInfo.getAvatar();
        if (!userInfo.getAvatar().startsWith("http")) {
            avatarUrl = "http://" + userInfo.getAvatar();
        }
        UserManager.getInstance().loadHeadImage(getApplicationContext(), ivAvatar, avatarUrl);
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            tvwNickname.setText(userInfo.getNickname());
        } else {
            tvwNickname.setText("");
        }
        // Sex codes 0, 1 and 2 map to 保密, 女 and 男; any other value leaves the previous label in
        // place.
        if (userInfo.getSex() == 0) {
            tvwSex.setText("保密");
        } else if (userInfo.getSex() == 1) {
            tvwSex.setText("女");
        } else if (userInfo.getSex() == 2) {
            tvwSex.setText("男");
        }
        // The birthday is stored as seconds: empty or "0" shows blank, and any other value is
        // multiplied by 1000 and formatted as yyyy-MM-dd. A non-numeric value would make
        // Long.parseLong throw.
        if (!TextUtils.isEmpty(userInfo.getBirthday())) {
            if (userInfo.getBirthday().equalsIgnoreCase("0")) {
                tvwBirthday.setText("");
            } else {
                tvwBirthday.setText(AppUtil.formatDateToString(Long.parseLong(userInfo.getBirthday()) * 1000, "yyyy-MM-dd"));
            }
        } else {
            tvwBirthday.setText("");
        }
        if (!TextUtils.isEmpty(userInfo.getMobile())) {
            tvwMobilePhone.setText(userInfo.getMobile());
        } else {
            tvwMobilePhone.setText("");
        }
        if (!TextUtils.isEmpty(userInfo.getAlipay())) {
            tvwAlipay.setText(userInfo.getAlipay());
        } else {
            tvwAlipay.setText("");
        }
        if (!TextUtils.isEmpty(userInfo.getEmail())) {
            tvwEmail.setText(userInfo.getEmail());
        } else {
            tvwEmail.setText("");
        }
        if (!TextUtils.isEmpty(userInfo.getQq())) {
            tvwQQ.setText(userInfo.getQq());
        } else {
            tvwQQ.setText("");
        }
        if (!TextUtils.isEmpty(userInfo.getIntro())) {
            intro = userInfo.getIntro();
        }
        if (!TextUtils.isEmpty(userInfo.getWechatPay())) {
            tvwWechat.setText(userInfo.getWechatPay());
        } else {
            tvwWechat.setText("");
        }
        //判断是否实名认证
        if (userInfo.getIs_attestation() == 1) {   //是
            tvwSmrz.setText(getResources().getText(R.string.smrz_yrz));
        } else if (userInfo.getIs_attestation() == 0) {
            tvwSmrz.setText(getResources().getText(R.string.smrz_wrz));
        }

    }


    /**
     * Fetches the full profile with the cached token and loginTime; the map goes through the same
     * ByteUtills conversion as modify, falling back to the raw map on an encoding error.
     */
    private void requestUserInfo(String uid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        try {
            params = ByteUtills.getMapFromGet(params);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RetrofitClient.getService_(mActivity).user_get_request_index_(params).enqueue(new DataCallBack<UserInfo>() {
            @Override
            public void onResponse(Call<BaseEntity<UserInfo>> call, Response<BaseEntity<UserInfo>> response) {
                // The loading dialog is dismissed on both outcomes. A body with data refreshes the
                // UI and saves the record through UserManager; a null body shows a generic error
                // toast, and a body with null data changes nothing.
                dismissLoadingDialog();
                BaseEntity<UserInfo> bean = response.body();
                if (bean != null) {
                    userInfo = bean.data;
                    if (userInfo != null) {
                        updateUI(userInfo);
                        UserManager.getInstance().setSaveUser(userInfo);
                    }
                } else {
                    ToastUtil.makeToast(getString(R.string.intenet_recived_des_hqxisb));
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<UserInfo>> call, Throwable t) {
                super.onFailure(call, t);
                dismissLoadingDialog();
                LogUtils.e(t);
                // On failure the base callback runs first. A ResultException has its ApiError
                // logged as JSON; nothing is shown to the user.
                if (t instanceof ResultException) {
                    ResultException e = (ResultException) t;
                    Log.e("ApiError", GsonUtil.toJson(e.getApiError()));
                    if (e != null) {
                        ApiError error = e.getApiError();
                    }
                }
            }
        });
    }


    //图片转成base64
    public static String imageToBase64(File imgParh) {

        InputStream in = null;
        byte[] data = null;

        try {
            in = new FileInputStream(new File(String.valueOf(imgParh)));
            // The buffer is sized from available() and filled with one read; the bytes are encoded
            // with NO_WRAP, so the result is a single Base64 line. Any exception on the way
            // returns null.
            data = new byte[in.available()];
            in.read(data);
            return Base64.encodeToString(data, Base64.NO_WRAP);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    private void uploadImg(String img) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("img", img);
        params.put("type", "1");
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");

        LoadingUtils.getInstance().dialogShow(this, "上传中");
    }


    /**
     * Uris returned by the Matisse picker under request code 300; only the first one is uploaded.
     */
    List<Uri> mSelected;

    //头像上传
    public void uploadHead(String path) {
        // 获取图片
        File file = new File(path);
        // A path that does not point to an existing file makes this method return without any
        // message or request.
        if (file.exists()) {
            //手动压缩一下
            Bitmap scaleBitmap = ImageUtils.getScaleBitmap(path);
            // A null scaled bitmap means the image could not be decoded; the user gets a toast and
            // nothing is uploaded.
            if (scaleBitmap == null) {
                ToastUtil.makeToast("图片不存在");
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //进行100%的保存
            scaleBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            //大于100kb
            int count_b = baos.toByteArray().length / 1024;
            // The first encode at quality 100 sets the size in whole KB.
            int quality = 100;
            // Re-encodes in steps of 10 until the JPEG is 100 KB or less, or quality reaches 10.
            // Each pass resets the stream first, so only the latest encoding remains. Example: 350
            // KB at 100, 240 KB at 90, 160 KB at 80 and 95 KB at 70 stops at quality 70. At most
            // nine re-encodes happen, and the last one can still be above 100 KB.
            while (count_b > 100 && quality > 10) {
                quality -= 10;
                baos.reset();
                scaleBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//把压缩后的数据存放到baos中
                count_b = baos.toByteArray().length / 1024;
            }
            try {
                // Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray
                // below still returns the final encoding. The bitmap is recycled only after all
                // compress calls have finished with it.
                baos.flush();
                baos.close();
                if (!scaleBitmap.isRecycled()) {
                    scaleBitmap.recycle();
                    System.gc();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] imgBuff = baos.toByteArray();

            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), imgBuff);
            // The upload is a multipart form field named "file" with the source file's name, but
            // its bytes are the re-encoded JPEG, not the file on disk.
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            // 获取接口
            Api.api().<UploadBean>uploadImgFileNew(App.get().getUser_2().getUid(), 3, body, new SimpleRequestListener<UploadBean>() {
                // The uid and the fixed value 3 go with the multipart body to uploadImgFileNew.
                // After a successful upload, storage permission is requested to clear the
                // selector's cache folder whatever URL came back; a denial only shows a toast.
                @Override
                public void onSuccess(UploadBean data) {
                    //删除图片缓存
                    AndPermission.with(mActivity)
                            .runtime()
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onGranted(permissions -> {
                                //临时文件删除
                                PictureFileUtils.deleteAllCacheDirFile(mActivity);
                            })
                            .onDenied(permissions -> {
                                App.toast(mActivity, "授权失败");
                            })
                            .start();
                    // A non-empty URL updates the cached App user, saves it, reloads the avatar
                    // and posts ON_RUSE_HEAD so other screens refresh their head image. An empty
                    // URL only reloads the view with that empty value, and nothing is saved.
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        String avatar = data.getUrl();
                        App.get().getUser_2().setAvatar(avatar);
                        setSaveUser(App.get().getUser_2());
                        UserManager.getInstance().loadHeadImage(getApplicationContext(), ivAvatar, avatar);
                        //L头像的时候通知一下其他页面进行刷新
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_RUSE_HEAD);
                    } else {
                        UserManager.getInstance().loadHeadImage(getApplicationContext(), ivAvatar, data.getUrl());
                    }
                }

                @Override
                public void onStart() {
                    // The loading dialog spans the upload: onStart shows it and onFinish hides it.
                    // Errors only show the ApiError's display message.
                    showLoadingDialog(mActivity, true);
                }

                @Override
                public void onFinish() {
                    dismissLoadingDialog();
                }

                @Override
                public void onError(ApiError e) {
                    ToastUtil.makeToast(e.getErrorShowMsg());
                }
            });
        }
    }

    private void getUpdateAvatar(final String url) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", App.get().getUser_2().getUid() + "");
        params.put("field", "avatar");
        params.put("value", url);
        params.put("token", App.get().getUser_2().getToken());
        params.put("loginTime", App.get().getUser_2().getLogin_time() + "");
        App.get().getJuCatService().user_get_request_setField(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                dismissLoadingDialog();
                BaseResponse result = response.body();
                if (result != null) {
                    if (result.code == Contant.SUCCESS) {
                        App.get().getUser_2().setAvatar(url);
                        setSaveUser(App.get().getUser_2());
                        UserManager.getInstance().loadHeadImage(getApplicationContext(), ivAvatar, url);
                    }
                    ToastUtil.makeToast(result.taskMsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                dismissLoadingDialog();
                LogUtils.e(t.getMessage());
                App.toast(mActivity, "头像更新异常");
            }
        });
    }


    public void takePhoto() {
        // Single-image gallery with camera, circular crop and compression. A pick returns at once
        // under request code 909, where onActivityResult chooses between the crop, compress and
        // original paths. The crop and compress flags set here decide which of those paths is
        // filled.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureConfig.ALL()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWithVideoImage(false)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isCamera(true)
                .isZoomAnim(true) //开启预览动画
                .isEnableCrop(true)
                .isCompress(true)//是否压缩
                .synOrAsy(false)//同步或者异步
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .setCircleStrokeWidth(3)
                .showCropFrame(true)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(true)//拍照是否开启声音
                .cutOutQuality(90) //裁剪质量
                .minimumCompressSize(100)
                .forResult(909);
    }

}
