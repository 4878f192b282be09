/*
 * Runs a real-name check. The user enters a name and an ID number and picks one photo. The photo
 * is scaled, re-encoded as JPEG toward a 400 KB cap, wrapped as a base64 data URI and posted with
 * the user's uid and both texts. Picker results come back through onActivityResult under request
 * code 909 (PictureSelector) or 300 (Matisse); each branch sets realPath and calls uploadImg. The
 * request's outcome drives initRz, which swaps the form panel for a result panel and rewires that
 * panel's button. On success the returned string is shown as an image in a dialog that cannot be
 * cancelled; tapping the image asks getTopVipResult for the outcome.
 */
package cn.callazo.jucat.app.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.utill.ActionUtil;
import cn.callazo.jucat.app.utill.ImageUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.GetPathFromUri;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//实名认证
public class RealNameAuthenticationActivity extends BaseActivity {

    /**
     * realPath is null until a picker result arrives. uploadImg and uploadImg_ both read the file
     * name from it, so it must be set before either runs.
     */
    List<Uri> mSelected;
    String realPath;
    /**
     * The views from here down are assigned by RealNameAuthenticationActivity_ViewBinding and set
     * back to null by its unbind. That is why initRz checks two of them for null.
     */
    @BindView(R.id.a_sfrz_edtName)
    EditText aSfrzEdtName;
    @BindView(R.id.a_sfrz_edtSfzNum)
    EditText aSfrzEdtSfzNum;
    @BindView(R.id.a_sfrz_imvPhoto)
    ImageView aSfrzImvPhoto;
    @BindView(R.id.a_sfrz_tvSumbit)
    TextView aSfrzTvSumbit;
    /**
     * viewRedes is the input form panel and viewRezj the result panel. init shows the first,
     * initRz swaps to the second, and the failure button swaps them back.
     */
    @BindView(R.id.a_sfre_layout)
    View viewRedes;
    @BindView(R.id.a_sfre_layoutRzjg)
    View viewRezj;
    @BindView(R.id.a_sfre_tvDes)
    TextView aSfreTvDes;
    @BindView(R.id.a_sfre_tvXm)
    TextView aSfreTvXm;
    @BindView(R.id.a_sfre_tvBack)
    TextView aSfreTvBack;
    @BindView(R.id.a_sfre_tvDes_)
    TextView aSfreTvDes_;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        int eventType = event.type;
        if (eventType == SimpleEventType.ON_PAY_SMRZ_SUCCESSS) {//认证成功

        }
    }

    /**
     * Request code the static takePhoto(Activity) passes when starting the system camera.
     */
    public static final int REQUESTCODE_TAKE_PHOTO = 10002;

    @Override
    public int layoutId() {
        return R.layout.a_sfrz_layout;
    }

    @Override
    public boolean autoBindEvent() {
        return true;
    }

    /**
     * Starts on the form panel with the result panel hidden and the submit button disabled.
     */
    @Override
    public void init() {
        viewRedes.setVisibility(View.VISIBLE);
        viewRezj.setVisibility(View.GONE);
        aSfrzTvSumbit.setEnabled(false);
        aSfrzTvSumbit.setBackgroundResource(R.drawable.withdraw_btn_rect1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matisse result from selectImg. maxSelectable(1) there yields one URI, and only index 0
        // is resolved to a file path and uploaded.
        if (resultCode == RESULT_OK && requestCode == 300) {
            mSelected = Matisse.obtainResult(data);
            Log.d("Matisse", "mSelected: " + mSelected);
            realPath = GetPathFromUri.getPath(this, mSelected.get(0));
            uploadImg(realPath);
        }
        // PictureSelector result from takePhoto(). This check runs independently of the 300 check
        // above, and an empty selection list does nothing.
        if (requestCode == 909 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            if (Lists.isNotEmpty(selectList)) {
                LocalMedia media = selectList.get(0);
                String path = "";
                // takePhoto() turns cropping off and compression on. A photo the picker compressed
                // therefore takes the getCompressPath branch, and one it left alone takes getPath.
                // The cut branch applies only if cropping is enabled.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
                // realPath must be assigned before uploadImg runs. uploadImg reads the file
                // name from realPath, not from its argument.
                realPath = path;
                uploadImg(path);
            }
        }
    }


    /**
     * Uploads the image at imgPath with the current name and ID fields. If the file does not
     * exist, the method returns with no request and no message. The 图片不存在 toast appears only when
     * scaling yields null.
     */
    public void uploadImg(String imgPath) {
        File f = new File(imgPath);
        if (f.exists()) {
            Bitmap bitmap = ImageUtils.getScaleBitmap(imgPath);
            if (null != bitmap) {
                String bitmapString = "";
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // The first encode at quality 100 only measures size, in whole kilobytes by
                // integer division, so 409,599 bytes counts as 399.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                //切记需要先检测大小再读取字节
                //检测图片大小
                int options = 100;
                int maxSize = 400;
                int size = bos.toByteArray().length / 1024;
                // Lowers quality by 10 and re-encodes into the cleared buffer until the size is at
                // most 400 KB or quality reaches 10. For example, 900 KB at 100, 620 at 90, 410 at
                // 80 and 350 at 70 stops at quality 70. At most nine re-encodes run, so the result
                // can stay above 400 KB.
                while (size > maxSize && options > 10) {
                    options -= 10;
                    bos.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
                    size = bos.toByteArray().length / 1024;
                }
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // bytes below. The bitmap can be recycled here because its JPEG bytes are already
                // in bos.
                try {
                    bos.flush();
                    bos.close();
                    if (null != bitmap) {
                        //bitmap 不用的时候及时回收
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                            System.gc();
                        }
                        bitmap = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                byte[] imgByte = bos.toByteArray();
                // 得到的图片base64编码，前面拼接格式，记得后缀有换行符
                String encoded = Base64.encodeToString(imgByte, Base64.DEFAULT);
                // android.util.Base64.DEFAULT breaks lines every 76 characters. On API 26 and
                // above the java.util basic encoder replaces that with one unbroken line, so the
                // payload's layout depends on the device version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encoded = java.util.Base64.getEncoder().encodeToString(imgByte);
                }

                // imgName.png
                String imgName = new File(realPath).getName();
                // the bytes are always JPEG-encoded above
                String suffix = "jpeg";
                // Produces data:image/jpeg;base64,<encoded>. If encoding gives an empty string,
                // the empty bitmapString is still sent.
                if (!TextUtils.isEmpty(encoded)) {
                    bitmapString = "data:image/" + suffix + ";base64," + encoded;
                }


                // Sends the uid, the ID number text and the name text, in that order, plus the
                // data URI. The fields are read at send time, so edits made after picking the
                // photo are included.
                Api.api().getRealNameAuthentication(App.get().getUser_2().getUid(),
                        aSfrzEdtSfzNum.getText().toString(), aSfrzEdtName.getText().toString(),
                        bitmapString, new SimpleRequestListener<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // Storage permission is requested only to clear PictureSelector's
                                // cache files. The request completes asynchronously, and initRz
                                // and the dialog below run whether or not it is granted.
                                AndPermission.with(mActivity)
                                        .runtime()
                                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .onGranted(permissions -> {
                                            PictureFileUtils.deleteAllCacheDirFile(mActivity);
                                        })
                                        .onDenied(permissions -> {
                                            App.toast(mActivity, "授权失败");
                                        }).start();
                                initRz(0);
                                inintTopUpWindow(data);
                            }

                            @Override
                            public void onError(ApiError error) {
                                super.onError(error);
                                ToastUtil.makeToast(error.errorMsg + "");
                                // Error code "-1" maps to initRz(-1), and any other code, null
                                // included, maps to initRz(1).
                                if (TextUtils.equals(error.errorCode, "-1")) {
                                    initRz(-1);
                                } else {
                                    initRz(1);
                                }
                            }

                            @Override
                            public void onStart() {
                                showLoadingDialog(mActivity, false);
                            }

                            @Override
                            public void onFinish() {
                                dismissLoadingDialog();
                            }
                        });
            } else {
                ToastUtil.makeToast("图片不存在");
            }

        }
    }


    /**
     * Same compression, encoding and request as uploadImg, but starting from an in-memory Bitmap
     * and skipping the cache cleanup on success. The bitmap passed in is recycled inside, so the
     * caller must not draw it afterwards.
     */
    public void uploadImg_(Bitmap bitmap) {

        if (null != bitmap) {
            String bitmapString = "";
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            //切记需要先检测大小再读取字节
            //检测图片大小
            int options = 100;
            int maxSize = 400;
            int size = bos.toByteArray().length / 1024;
            // Same loop as in uploadImg: quality falls in steps of 10 until the size is at most
            // 400 KB or quality reaches 10.
            while (size > maxSize && options > 10) {
                options -= 10;
                bos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, bos);
                size = bos.toByteArray().length / 1024;
            }
            try {
                bos.flush();
                bos.close();
                if (null != bitmap) {
                    //bitmap 不用的时候及时回收
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                        System.gc();
                    }
                    bitmap = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] imgByte = bos.toByteArray();
            // 得到的图片base64编码，前面拼接格式，记得后缀有换行符
            String encoded = Base64.encodeToString(imgByte, Base64.DEFAULT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                encoded = java.util.Base64.getEncoder().encodeToString(imgByte);
            }

            // imgName.png
            String imgName = new File(realPath).getName();
            // the bytes are always JPEG-encoded above
            String suffix = "jpeg";
            if (!TextUtils.isEmpty(encoded)) {
                bitmapString = "data:image/" + suffix + ";base64," + encoded;
            }


            // Outcome handling matches uploadImg: initRz(0) on success, and -1 or 1 chosen by
            // error code.
            Api.api().getRealNameAuthentication(App.get().getUser_2().getUid(),
                    aSfrzEdtSfzNum.getText().toString(), aSfrzEdtName.getText().toString(),
                    bitmapString, new SimpleRequestListener<String>() {
                        @Override
                        public void onSuccess(String data) {
                            initRz(0);
                            inintTopUpWindow(data);
                        }

                        @Override
                        public void onError(ApiError error) {
                            super.onError(error);
                            ToastUtil.makeToast(error.errorMsg + "");
                            if (TextUtils.equals(error.errorCode, "-1")) {
                                initRz(-1);
                            } else {
                                initRz(1);
                            }
                        }

                        @Override
                        public void onStart() {
                            showLoadingDialog(mActivity, false);
                        }

                        @Override
                        public void onFinish() {
                            dismissLoadingDialog();
                        }
                    });
        } else {
            ToastUtil.makeToast("图片不存在");
        }
    }


    /**
     * Loads the returned string as an image URL into a popup. It relies on
     * UtilsPopWindow.showTopVipPopUpWindow having put the dialog at index 0 of the list. The close
     * icon is hidden and the dialog is made non-cancelable, so tapping the image is the way
     * forward.
     */
    private void inintTopUpWindow(String url) {
        final List<Dialog> popupWindowList = new ArrayList<>();
        View view = UtilsPopWindow.showTopVipPopUpWindow(mActivity, popupWindowList);
        ImageView dialog_index_pop_imvBg = view.findViewById(R.id.dialog_index_pop_imvBg);
        ImageView dialog_imvClose = view.findViewById(R.id.dialog_imvClose);
        dialog_imvClose.setVisibility(View.GONE);
        UserManager.getInstance().loadImage(mActivity, dialog_index_pop_imvBg, url, 20);
        popupWindowList.get(0).setCancelable(false);
        dialog_index_pop_imvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same dialog so getTopVipResult can dismiss it once its request
                // succeeds.
                getTopVipResult(popupWindowList.get(0));
            }
        });
    }

    //获取认证是否成功
    public void getTopVipResult(Dialog mDialog) {
        // Only onSuccess dismisses the dialog and moves on through ActionUtil.toJuCatTask. On any
        // other outcome the dialog stays up and the image can be tapped to send the request again.
        Api.api().getTopVipResult(App.get().getUser_2().getUid(), new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                mDialog.dismiss();
                ActionUtil.toJuCatTask(mActivity);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity, true);
            }
        });
    }

    //0：认证中 1：认证失败 -1：超时失败
    private void initRz(int type) {
        // Returns before touching any view once the ViewBinding's unbind has nulled the panels.
        if (viewRedes == null || viewRezj == null)
            return;
        viewRedes.setVisibility(View.GONE);
        viewRezj.setVisibility(View.VISIBLE);
        if (type == 0) {
            //0：认证中
            aSfreTvDes.setText(getResources().getText(R.string.smrz_success_des));
            aSfreTvDes_.setVisibility(View.GONE);
            aSfreTvBack.setText(getResources().getText(R.string.smrz_success_dh));
            aSfreTvXm.setText(getResources().getText(R.string.smrz_success_ctcgwasmrz));
        } else if (type == 1 || type == -1) {
            //1：认证失败 -1：超时失败
            aSfreTvDes.setText(getResources().getText(R.string.smrz_fail_des));
            aSfreTvDes_.setVisibility(View.GONE);
            aSfreTvXm.setText(getResources().getText(R.string.smrz_fail_qsczdxx));
            aSfreTvBack.setText(getResources().getText(R.string.smrz_fail_cxrz));
            // Only the timeout case also calls getAttestationPayStatus(2).
            if (type == -1) {
                getAttestationPayStatus(2);
            }
        }
        // Each call replaces the button's listener, and the lambda captures type, so the latest
        // outcome decides. 0 sets is_attestation to 1, saves the user and finishes. -1 opens the
        // real-name popup. 1 returns to the form for another try.
        aSfreTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 0) {
                    App.get().getUser_2().setIs_attestation(1);
                    UserManager.getInstance().saveLoginUser(App.get().getUser_2());
                    finish();
                } else if (type == -1) {
                    ArrayList<Dialog> popupWindowList = new ArrayList<>();
                    UtilsPopWindow.showSmrzPopUpWindow(mActivity, popupWindowList);
                } else {
                    viewRedes.setVisibility(View.VISIBLE);
                    viewRezj.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Opens PictureSelector for exactly one image with a camera entry, compression on and cropping
     * off. The result returns under 909, and onActivityResult picks the path and uploads at once
     * without a submit tap.
     */
    public void takePhoto() {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWithVideoImage(false)// 图片和视频是否可以同选,只在ofAll模式下有效
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量，如果没有单独设置的需求则可以不设置，同用maxSelectNum字段
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册Activity方向，不设置默认使用系统
                .isOriginalImageControl(false)// 是否显示原图控制按钮，同样需先选择裁剪过或压缩过的才会显示原图，注意此功能不支持视频
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(false) // 是否可播放音频
                //显示相机按钮
                .isCamera(true)
                .isZoomAnim(true)  // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                //压缩 异步，同步，默认 异步, 如果设置isEnableCrop()和 isCompress*()，则应使用同步压缩
                .synOrAsy(false)
                //是否隐藏我们图片裁剪页面的底部ToolBar控件
                .hideBottomControls(false)
                //是否支持gif图片
                .isGif(false)
                // 自由裁剪
                .freeStyleCropEnabled(true)
                // 在showCropFrame 或者showCropGrid为true的情况下是方形还是圆形，默认false为方形，如果需要圆形则可手动设为true
                .circleDimmedLayer(false)
                //是否显示裁剪框
                .showCropFrame(true)
                // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .showCropGrid(true)
                //是否开启点击声音
                .isOpenClickSound(true)
                //裁剪压缩质量
                .cutOutQuality(90)
                // 小于100kb的图片不压缩
                .minimumCompressSize(100)
                .forResult(909);
    }

    /**
     * 启动系统相机拍照
     *
     * @param activity 当前Activity
     * @return mCurrentPhotoPath 用户获取图片局部路径
     */
    public static String takePhoto(Activity activity) {
        // Starts the system camera writing to a new file xgs_<current millis>.jpg under <external
        // cache>/photo. With EXTRA_OUTPUT set, the image lands in that file rather than in the
        // result Intent, so the returned path is how the caller finds it.
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String mCurrentPhotoPath = null;
        File photoFile = new File(getImageCachePath(activity));
        // mkdirs creates the photo folder and any missing parents on first use.
        if (!photoFile.exists()) {
            photoFile.mkdirs();
        }
        photoFile = new File(photoFile, "xgs_" + String.valueOf(System.currentTimeMillis()) + ".jpg"); // 根据当前时间生成图片的名称
        mCurrentPhotoPath = photoFile.getPath(); // 获取图片路径
        Uri photoURI = Uri.fromFile(photoFile);
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        activity.startActivityForResult(takePhotoIntent, REQUESTCODE_TAKE_PHOTO);
        return mCurrentPhotoPath;
    }

    private static String getImageCachePath(Context context) {
        // Gives the external cache directory's absolute path with /photo appended and no trailing
        // slash.
        return String.format("%s/photo", context.getExternalCacheDir().getAbsolutePath());
    }

    /**
     * Opens the Matisse picker for one image only after camera and storage permissions are
     * granted, and its result returns under 300. Denial shows a toast and opens nothing.
     */
    private void selectImg() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    Matisse.from(mActivity)
                            .choose(MimeType.ofImage()) // 选择 mime 的类型
                            .countable(true)
                            .maxSelectable(1)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())// 非Glide版本调用会抛异常
                            .showPreview(false)
                            .forResult(300);
                })
                .onDenied(permissions -> {
                    App.toast(mActivity, "授权失败");
                }).start();
    }

    @OnClick({R.id.a_sfrz_imvPhoto, R.id.a_sfrz_tvSumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_sfrz_imvPhoto:
                // The picker opens only when the name and the ID number are both filled. Otherwise
                // the hint of the first empty field is toasted, checking the name first.
                if (TextUtils.isEmpty(aSfrzEdtName.getText())) {
                    ToastUtil.makeToast(aSfrzEdtName.getHint().toString());
                } else if (TextUtils.isEmpty(aSfrzEdtSfzNum.getText())) {
                    ToastUtil.makeToast(aSfrzEdtSfzNum.getHint().toString());
                } else {
                    takePhoto();
                }

                break;
            case R.id.a_sfrz_tvSumbit:
                // Re-sends the photo from the last picker result along with the current field
                // values.
                uploadImg(realPath);
                break;
        }
    }
}
