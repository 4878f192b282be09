/*
 * Builds the refund form from the ReturnGoodsDetailsBean passed in the intent under "bean", then
 * sends it through getOrderReturnGoods. init fills in the refund amount, the integral count and
 * the goods list, and keeps order_id and the comma-joined rec_id string. Two dialogs let the user
 * set is_receive and the reason label. On submit, each picked image path whose file still exists
 * goes through uploadImage. The response that brings listImg up to the list's size sends the
 * request with the URLs as JSON. With no images, the request goes out at once with an empty image
 * string.
 */
package cn.callazo.jucat.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.UtilsPopWindow;
import cn.callazo.jucat.app.adapter.CommonAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.ReturnGoodsDetailsBean;
import cn.callazo.jucat.app.entity.SiteGoodsBean;
import cn.callazo.jucat.app.entity.UploadBean;
import cn.callazo.jucat.app.errors.ApiError;
import cn.callazo.jucat.app.holder.AddPhotoViewHolder;
import cn.callazo.jucat.app.utill.ImageUtils;
import cn.callazo.jucat.app.utill.ToastUtil;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.BitmapUtils;
import cn.callazo.jucat.utils.GetPathFromUri;
import cn.callazo.jucat.view.ListSpacingItemDecoration;

import com.zhihu.matisse.Matisse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 申请退款
 **/
public class ApplyForRefundActivity extends BaseActivity {
    @BindView(R.id.a_apply_refund_tvHwState)
    TextView aApplyRefundTvHwState;
    @BindView(R.id.a_apply_refund_layoutHwState)
    LinearLayout aApplyRefundLayoutHwState;
    @BindView(R.id.a_apply_refund_tvMonryTk)
    TextView aApplyRefundTvMonryTk;
    @BindView(R.id.a_apply_refund_tvMaobiNum)
    TextView aApplyRefundTvMaobiNum;
    @BindView(R.id.a_apply_refund_tvSumbit)
    TextView aApplyRefundTvSumbit;
    @BindView(R.id.a_apply_refund_listDate)
    RecyclerView mRecyclerView;
    @BindView(R.id.a_apply_refund_layoutList)
    LinearLayout layoutList;
    @BindView(R.id.a_apply_refund_list)
    RecyclerView aApplyRefundList;
    @BindView(R.id.a_apply_refund_tvTkYy)
    TextView aApplyRefundTvTkYy;
    @BindView(R.id.a_apply_refund_edtCont)
    EditText aApplyRefundEdtCont;
    /**
     * Null when the intent has no "bean" extra; init then leaves order_id and rec_id null and
     * shows no goods.
     */
    ReturnGoodsDetailsBean beans;
    String order_id;
    /**
     * Comma-joined rec_id values of the goods, built by getStringIds in init.
     */
    String rec_id;
    /**
     * Stays 0 until the goods-state dialog sets 1 (rbtY checked) or 2 (rbtNo checked); sent as it
     * stands with the request.
     */
    int is_receive;
    /**
     * Read from the description field on each submit.
     */
    String describe = "";
    String reason;
    /**
     * JSON form of listImg, built when the response that completes the set arrives.
     */
    String imgs;
    AddPhotoViewHolder addPhotoViewHolder;
    /**
     * URLs in the order the upload responses arrive, not in path order; cleared at each submit
     * before new uploads start.
     */
    List<String> listImg = Lists.newArrayList();

    @Override
    public void init() {
        beans = (ReturnGoodsDetailsBean) getIntent().getSerializableExtra("bean");
        // Created before the null check, so submit and onActivityResult can use addPhotoViewHolder
        // even when no bean came in.
        addPhotoViewHolder = AddPhotoViewHolder.createPhotoView(mActivity, layoutList, true, null, 3);

        if (beans != null) {
            order_id = beans.getOrder_id();
            rec_id = getStringIds(beans.getList());
            // Type 0 hides the goods-received row; any other type shows it.
            if (beans.getType() == 0) {
                aApplyRefundLayoutHwState.setVisibility(View.GONE);
            } else {
                aApplyRefundLayoutHwState.setVisibility(View.VISIBLE);
            }
            String monry_tk = beans.getRefund_money();
            aApplyRefundTvMonryTk.setText(monry_tk);
            // The integral value is turned into a string by appending "" and then placed into the
            // order_after_sale_mb_num format.
            aApplyRefundTvMaobiNum.setText(String.format(getString(R.string.order_after_sale_mb_num), beans.getRefund_integral() + ""));
            initList(beans.getList());
        }
    }


    /**
     * Binds each SiteGoodsBean to a row showing its name and image; for a null bean the row's
     * views are left as they were.
     */
    private void initList(List<SiteGoodsBean> list) {
        mAdapter = new CommonAdapter<SiteGoodsBean>(R.layout.item_goods_s_h_layout, (holder, bean) -> {
            ImageView imvIcon = holder.getView(R.id.a_apply_refund_edtCont_imvPiccture);
            TextView tvTitle = holder.getView(R.id.a_apply_refund_edtCont_tvName);
            if (bean == null) return;
            tvTitle.setText(bean.getGoods_name() + " ");
            UserManager.getInstance().loadImage(mActivity, imvIcon, bean.getOriginal_img(), 5);
        });
        // initList runs once from init, so only one spacing decoration of 14 is added.
        mRecyclerView.addItemDecoration(new ListSpacingItemDecoration(14));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
    }

    /**
     * Appends each rec_id plus a comma, then drops the trailing comma; ids 11, 12 and 13 give
     * "11,12,13", and an empty list gives "".
     */
    public String getStringIds(List<SiteGoodsBean> list) {
        String s = "";
        for (SiteGoodsBean goodsBean : list) {
            s = s + goodsBean.getRec_id() + ",";
        }
        if (s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    @Override
    public int layoutId() {
        return R.layout.a_apply_refund_layout;
    }


    /**
     * Handles the three bound views: the goods-state dialog, the reason dialog and submit.
     */
    @OnClick({R.id.a_apply_refund_tvHwState, R.id.a_apply_refund_tvTkYy, R.id.a_apply_refund_tvSumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_apply_refund_tvHwState:
                // The close handler takes the shown dialog from index 0 of this list, which the
                // helper fills.
                List<Dialog> dialogList = new ArrayList<>();
                View v = UtilsPopWindow.showHwStateDialogViewWindow(mActivity, "", "", dialogList);
                RadioButton rbtNo = v.findViewById(R.id.dialog_state_hw_rbtNo);
                RadioButton rbtY = v.findViewById(R.id.dialog_state_hw_rbtY);
                TextView tvClose = v.findViewById(R.id.dialog_state_hw_tvClose);
                tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogList.get(0).dismiss();
                        // With neither button checked, is_receive and the label keep their earlier
                        // values.
                        if (rbtY.isChecked()) {
                            is_receive = 1;
                            aApplyRefundTvHwState.setText(rbtY.getText().toString());
                        }
                        if (rbtNo.isChecked()) {
                            is_receive = 2;
                            aApplyRefundTvHwState.setText(rbtNo.getText().toString());
                        }
                    }
                });
                break;
            case R.id.a_apply_refund_tvTkYy:
                List<Dialog> dialogs = new ArrayList<>();
                View v2 = UtilsPopWindow.showTkStateDialogViewWindow(mActivity, "", "", dialogs);
                RadioButton rbt1 = v2.findViewById(R.id.dialog_state_rbt1);
                RadioButton rbt2 = v2.findViewById(R.id.dialog_state_rbt2);
                RadioButton rbt3 = v2.findViewById(R.id.dialog_state_rbt3);
                RadioButton rbt4 = v2.findViewById(R.id.dialog_state_rbt4);
                RadioButton rbt5 = v2.findViewById(R.id.dialog_state_rbt5);
                // Buttons are kept in display order; the text of the first checked one becomes the
                // reason label, and submit sends that label as the reason.
                List<RadioButton> buttons = new ArrayList<>();
                buttons.add(rbt1);
                buttons.add(rbt2);
                buttons.add(rbt3);
                buttons.add(rbt4);
                buttons.add(rbt5);
                TextView tvClose2 = v2.findViewById(R.id.dialog_state_tvClose);
                tvClose2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogs.get(0).dismiss();
                        for (RadioButton rbt : buttons) {
                            if (rbt.isChecked()) {
                                aApplyRefundTvTkYy.setText(rbt.getText().toString());
                                break;
                            }
                        }
                    }
                });
                break;
            case R.id.a_apply_refund_tvSumbit:
                List<String> list = addPhotoViewHolder.getAllDataUrlList();
                // Paths whose file is gone are dropped, so the remaining uploads can complete the set.
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (!new File(list.get(i)).exists()) list.remove(i);
                }
                describe = aApplyRefundEdtCont.getText().toString();
                // Clears URLs from any earlier submit, so the size check in uploadImage counts
                // only this round.
                listImg.clear();
                if (Lists.isNotEmpty(list)) {
                    // Each call starts an upload and returns; the refund request is sent from the
                    // upload callback, not from here.
                    for (int i = 0; i < list.size(); i++) {
                        uploadImage(list, i);
                    }
                } else {
                    // With no images, the request is sent straight away with an empty imgs string.
                    getOrderCancelReturn(order_id, rec_id, is_receive, aApplyRefundTvTkYy.getText().toString(), "", describe);
                }
                break;
        }
    }

    /**
     * addPhotoViewHolder receives every result first, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        addPhotoViewHolder.onActivityResult(requestCode, resultCode, data, null, "");
        if (requestCode == 300 && resultCode == RESULT_OK) {
            List<Uri> mSelected;
            mSelected = Matisse.obtainResult(data);
            Log.d("Matisse", "mSelected: " + mSelected);
            String path = GetPathFromUri.getPath(this, mSelected.get(0));
            Bitmap bitmap = BitmapUtils.getBitmapFromUri(this, mSelected.get(0));
            String base64 = BitmapUtils.bitmapToBase64(bitmap);
            File file = new File(path);
            if (file.exists()) {
                return;
            }
        }
    }

    /**
     * Uploads one picked image and, when all images of the list have their URL, submits the refund
     * request with all collected URLs.
     */
    public void uploadImage(List<String> list, int index) {
        final String path = list.get(index);
        File file = new File(path);//filePath 图片地址
        if (file.exists()) {
            //圧縮
            Bitmap bitmap = ImageUtils.getScaleBitmap(list.get(index));
            // If the scaled bitmap can't be loaded, a toast is shown and this image is not
            // uploaded.
            if (bitmap == null) {
                ToastUtil.makeToast("图片不存在");
                return;
            }

            int quality = 100;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes at JPEG quality lowered by 10 each pass while the output is over 100 KB
            // (integer KB) and quality is above 10. For example, 250 KB at 100, then 150 KB at 90,
            // then 95 KB at 80 stops at quality 80.
            for (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos); baos.toByteArray().length / 1024 > 100 && quality > 10; bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)) {
                quality -= 10;
                baos.reset();
            }
            try {
                baos.flush();
                baos.close();
                // The bitmap is recycled only after encoding is done; it is not used again in this
                // method.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            baos.toByteArray();
            String type = "image/png";
            // The request body is read from the file at path and sent as multipart part "file"
            // under the file's own name.
            RequestBody fileBody = RequestBody.create(MediaType.parse(type), file);
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            // onStart shows the loading dialog for each upload and onFinish hides it.
            Api.api().uploadImgFile(imagePart, new SimpleRequestListener<UploadBean>() {
                @Override
                public void onSuccess(UploadBean result) {
                    listImg.add(result.getUrl());
                    Log.e("ImagePathList3", result.toString());
                    // Only the callback that completes the set of URLs submits. Earlier responses
                    // only add their URL.
                    if (listImg.size() == list.size()) {
                        ToastUtil.makeToast("上传成功");
                        imgs = GsonUtil.toJson(listImg);
                        Log.e("ImagePathListEnd", imgs);
                        getOrderCancelReturn(order_id, rec_id, is_receive, aApplyRefundTvTkYy.getText().toString(), imgs, describe);
                    }
                }

                @Override
                public void onError(ApiError e) {
                    // A failed upload adds no URL, so listImg stays short of the list size and
                    // this round sends no refund request; the user must submit again.
                    super.onError(e);
                    ToastUtil.makeToast(e.getErrorShowMsg());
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
        }
    }

    /**
     * 申请订单售后
     *
     * @param order_id
     */
    private void getOrderCancelReturn(String order_id, String rec_ids, int is_receive, String reason, String imgs, String describe) {
        // Sends the current user's uid from App along with the order id, the comma-joined rec ids,
        // is_receive, the reason text, the image JSON and the description.
        Api.api().getOrderReturnGoods(App.get().getUser_2().getUid(), order_id, rec_ids, is_receive, reason, imgs, describe, new SimpleRequestListener<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtil.makeToast(getString(R.string.order_after_sale_tjcg));
                // finish only schedules the close, so the event below is still posted.
                finish();
                //发送提交退货售后成功颁发
                EventMamager.getInstance().postEvent(SimpleEventType.ON_ORDER_AFTER_SALE_REFLU_SUMBIT);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the loading dialog shown by uploadImage. onStart shows none, so with no
                // images nothing is visible to hide.
                dismissLoadingDialog();
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }


}
