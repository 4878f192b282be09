/*
 * Manages a RecyclerView grid of photo tiles whose list may end in an add tile. Tapping the add
 * tile asks for storage and camera permissions through the host BaseActivity, then starts the
 * camera. The host must forward onActivityResult here; that method inserts the new path just
 * before the add tile, or replaces the add tile when the grid is full. Deleting a photo removes
 * its row and restores the add tile. The getters read either the adapter's rows or the separate
 * proceedAccessoryBeans list, and the two can differ.
 */
package cn.callazo.jucat.app.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.app.entity.PhotoUploadEntity;
import cn.callazo.jucat.app.utill.CameraUtils;
import cn.callazo.jucat.app.view.SnowToast;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.GsonUtil;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.store.UserManager;
import cn.callazo.jucat.utils.GetPathFromUri;
import cn.callazo.jucat.utils.PermissionUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yanzhenjie.permission.AndPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Grid of photos backed by PhotoAdapter. With isAdd true, the list ends in one add tile, of type
 * PhotoUploadEntity.ADD, while there are fewer than maxCount items. The Activity is held weakly so
 * the holder does not keep it reachable, and activity.get() can return null once it is gone.
 */
public class AddPhotoViewHolder extends BaseHolder {
    private RecyclerView recyclerView;
    /**
     * Same View as BaseHolder's mItemView; this field hides the protected one in the base class.
     */
    private View mItemView;
    private PhotoAdapter adapter;
    private boolean isAdd;


    private WeakReference<Activity> activity;
    /**
     * Counts every row, including the add tile. The add tile is appended only while the list is
     * shorter than this, and a new photo replaces the add tile once the size reaches it.
     */
    private int maxCount; // 最大数量
    /**
     * Separate from the adapter rows. It is appended by onActivityResult and replaced by
     * setNewData, and deleting a tile does not touch it.
     */
    private List<PhotoUploadEntity> proceedAccessoryBeans = new ArrayList<>();
    /**
     * Paths picked from the gallery. The delete handler checks this list so it does not delete
     * those files from storage.
     */
    private List<String> galleryPaths = new ArrayList<>();

    private View.OnClickListener mClickListener;
    /**
     * Set only by the second factory, and 0 otherwise. It is written as a view tag before
     * mClickListener runs, so the caller can tell which holder started the camera.
     */
    private int index;


    private AddPhotoViewHolder(Activity activity, View item, boolean isAdd, int maxCount,
                               List<PhotoUploadEntity> datas) {
        super(item);
        this.isAdd = isAdd;
        mItemView = item;
        this.activity = new WeakReference<>(activity);
        this.maxCount = maxCount;

        recyclerView = item.findViewById(R.id.recycle_view);
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout,
                Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(item.getContext(), 4));
        recyclerView.setAdapter(adapter);
        // A non-empty datas is changed in place, so the caller's own list gains the add tile. For
        // example, with maxCount 3, [p1, p2] becomes [p1, p2, ADD], and [p1, p2, p3] stays
        // unchanged.
        if (Lists.isNotEmpty(datas)) {
            if (isAdd && datas.size() < maxCount) {
                datas.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }

        } else {
            // An empty or null datas is replaced by a new list holding only the add tile. With
            // isAdd false it is passed to the adapter as it came.
            if (isAdd) {
                datas = Lists.newArrayList();
                datas.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        }
        adapter.setNewData(datas);
    }

    private AddPhotoViewHolder(Activity activity, View item, boolean isAdd, int maxCount, int index,
                               View.OnClickListener onClickListener,
                               List<PhotoUploadEntity> datas) {
        super(item);
        this.isAdd = isAdd;
        mItemView = item;
        this.activity = new WeakReference<>(activity);
        this.maxCount = maxCount;

        recyclerView = item.findViewById(R.id.recycle_view);
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout,
                Lists.newArrayList());
        // Same setup as the first constructor, but with 3 columns instead of 4. It also stores the
        // index and click listener used by the add tile.
        recyclerView.setLayoutManager(new GridLayoutManager(item.getContext(), 3));
        recyclerView.setAdapter(adapter);
        if (Lists.isNotEmpty(datas)) {
            if (isAdd && datas.size() < maxCount) {
                datas.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        } else {
            if (isAdd) {
                datas = Lists.newArrayList();
                datas.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        }
        adapter.setNewData(datas);
        this.index = index;
        this.mClickListener = onClickListener;
    }

    /**
     * @param activity 当前的界面
     * @param root     根View
     * @param isAdd    能否添加图片
     * @param datas    图片路径的集合
     * @param maxCount 最大数量
     * @return
     */
    public static AddPhotoViewHolder createPhotoView(Activity activity, ViewGroup root, boolean isAdd, List<PhotoUploadEntity> datas, int maxCount) {
        // Inflates without attaching, then adds the view to root itself, so the grid is placed in
        // root before the holder is returned.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_layout, root, false);
        AddPhotoViewHolder addPhotoViewHolder = new AddPhotoViewHolder(activity, view, isAdd, maxCount, datas);
        root.addView(view);
        return addPhotoViewHolder;
    }

    public static AddPhotoViewHolder createPhotoView(Activity activity, ViewGroup root, boolean isAdd, List<PhotoUploadEntity> datas, int maxCount, int index, View.OnClickListener mClickListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_layout, root, false);
        AddPhotoViewHolder addPhotoViewHolder = new AddPhotoViewHolder(activity, view, isAdd, maxCount, index, mClickListener, datas);
        root.addView(view);
        return addPhotoViewHolder;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data, PhotoUploadEntity proceedAccessoryBean, String localPath) {
        // Request code 300 matches Matisse.forResult(300) in doNetwork_Permission. Only the first
        // URI is used, since at most one image can be selected.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            Log.d("Matisse", "mSelected: " + mSelected);
            String realPath = GetPathFromUri.getPath(activity.get(), mSelected.get(0));
            // The path is recorded here so that deleting this tile later does not delete the
            // gallery file.
            galleryPaths.add(realPath);
            int size = adapter.getData().size();
            // This assumes the last row is the add tile. With maxCount 3: [p1, ADD] has size 2, so
            // the photo is inserted at index 1, giving [p1, p2, ADD]. A further photo sees size 3,
            // removes the add tile and appends, giving [p1, p2, p3].
            if (size >= maxCount) {
                adapter.remove(size - 1);
                adapter.addData(new PhotoUploadEntity(realPath, ""));
            } else {
                adapter.addData(size - 1, new PhotoUploadEntity(realPath, ""));
            }
            // The entity passed in by the caller is stored as it is, not the row created from the
            // path.
            proceedAccessoryBeans.add(proceedAccessoryBean);

        }

        //第三方相机回调

        if (requestCode == PictureConfig.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            Log.d("LocalMedia", "selectList: " + GsonUtil.toJson(selectList));
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            if (Lists.isNotEmpty(selectList)) {
                LocalMedia media = selectList.get(0);
                String path = media.getCutPath();
                // Cut and not compressed uses the cut path. The next test is true only when the
                // image is neither cut nor compressed, which gives the original path. Every
                // compressed case takes the compressed path.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                    // 原图
                    path = media.getPath();
                } else {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                }

                int size = adapter.getData().size();
                // Same add-tile handling as the gallery branch. Camera paths are not added to
                // galleryPaths, so deleting the tile also deletes the file.
                if (size >= maxCount) {
                    adapter.remove(size - 1);
                    adapter.addData(new PhotoUploadEntity(path, ""));
                } else {
                    adapter.addData(size - 1, new PhotoUploadEntity(path, ""));
                }
                proceedAccessoryBeans.add(proceedAccessoryBean);
            }

        }
    }

    private void selectImg() {
        doNetwork_Permission();

    }

    private void doNetwork_Permission() {
        // Asks for storage access at runtime. On grant it opens Matisse for one image with result
        // code 300; on denial it shows a toast.
        AndPermission.with(activity.get())
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(permissions -> {
                    Matisse.from(activity.get())
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .maxSelectable(1)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .showPreview(false)
                            .forResult(300);

                })
                .onDenied(permissions -> {
                    App.toast(activity.get(), "授权失败");
                }).start();
    }

    /**
     * Replaces proceedAccessoryBeans with data but empties the grid, leaving no add tile. The
     * passed entities are not shown.
     */
    public void setNewData(List<PhotoUploadEntity> data) {
        proceedAccessoryBeans = data;
        List<PhotoUploadEntity> tickets = Lists.newArrayList();

        adapter.setNewData(tickets);
    }


    /**
     * Filters the adapter rows by empty photo path rather than by type.
     */
    public List<PhotoUploadEntity> getDatas() {
        List<PhotoUploadEntity> data = adapter.getData();

        List<PhotoUploadEntity> newData = Lists.newArrayList();
        if (Lists.isNotEmpty(data)) {
            for (PhotoUploadEntity datum : data) {
                if (TextUtils.isEmpty((datum.getPhoto()))) continue;
                newData.add(datum);
            }
        }

        return newData;
    }

    /**
     * Returns a new list holding the same entity objects, so editing the list does not change the
     * holder.
     */
    public List<PhotoUploadEntity> getDataContent() {
        List<PhotoUploadEntity> data = new ArrayList<>();

        if (Lists.isNotEmpty(proceedAccessoryBeans)) {
            for (PhotoUploadEntity proceedAccessoryBean : proceedAccessoryBeans) {

                data.add(proceedAccessoryBean);
            }
        }
        return data;
    }


    /**
     * Returns the live list itself, so a caller that edits it changes what getDataContent returns.
     */
    public List<PhotoUploadEntity> getAllDataContent() {

        return proceedAccessoryBeans;
    }

    /**
     * Collects the non-empty photo paths of the current adapter rows, in grid order.
     */
    public List<String> getAllDataUrlList() {
        List<String> allDataUrlList = Lists.newArrayList();
        List<PhotoUploadEntity> datas = adapter.getData();
        if (Lists.isNotEmpty(datas)) {
            for (PhotoUploadEntity data : datas) {
                if (TextUtils.isEmpty(data.getPhoto())) continue;
                allDataUrlList.add(data.getPhoto());
            }
        }
        return allDataUrlList;
    }


    class PhotoAdapter extends BaseQuickAdapter<PhotoUploadEntity, BaseViewHolder> {

        public PhotoAdapter(int layoutResId, List<PhotoUploadEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhotoUploadEntity item) {
            ImageView iconIv = helper.getView(R.id.icon);
            ImageView delIv = helper.getView(R.id.del);
            delIv.setImageResource(R.mipmap.ic_delete_small);
            int type = item.type;
            // The add tile hides its delete icon. Taps are throttled so that only the first tap in
            // each 1000 ms window is handled.
            if (type == PhotoUploadEntity.ADD) { // 添加图片类型
                delIv.setVisibility(View.GONE);
                iconIv.setImageResource(R.mipmap.ic_upload_documents);
                RxView.clicks(iconIv).throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe((Object o) -> {
                            // The tap does nothing unless the Activity is still alive, is a
                            // BaseActivity and has a non-null RxPermissions.
                            if (activity.get() instanceof BaseActivity) {
                                RxPermissions rxPermission = ((BaseActivity) activity.get()).getRxPermission();
                                if (rxPermission != null) {
                                    rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                            .subscribe(granted -> {
                                                // RxPermissions' request emits one boolean, which is
                                                // true only when both permissions are granted. The
                                                // camera also needs the SD card to be available.
                                                if (granted) {
                                                    if (SDCardUtils.isSDCardEnableByEnvironment()) {
                                                        CameraUtils.goCamera(activity.get(), 1);
                                                        // The index is tagged under the R.id.del key before
                                                        // the optional listener gets the icon view.
                                                        iconIv.setTag(R.id.del, index);
                                                        if (null != mClickListener) {
                                                            mClickListener.onClick(iconIv);
                                                        }
                                                    } else {
                                                        SnowToast.showShort(R.string.sdcard_not_enable, false);
                                                    }
                                                } else {
                                                    // Each permission is checked separately, so both
                                                    // toasts can appear when both permissions are
                                                    // denied.
                                                    List<String> cameraDeniedPermission = PermissionUtils.getDeniedPermissions(activity.get(), Manifest.permission.CAMERA);
                                                    if (cameraDeniedPermission.size() > 0) {
                                                        SnowToast.showShort(R.string.please_open_camera_permission, false);
                                                    }
                                                    List<String> externalStorageDeniedPermission = PermissionUtils.getDeniedPermissions(activity.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                                    if (externalStorageDeniedPermission.size() > 0) {

                                                        SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
                                                    }

                                                }

                                            });

                                }
                            }

                        });
            } else {
                if (!TextUtils.isEmpty(item.getPhoto())) {
                    UserManager.getInstance().loadImage(activity.get(), iconIv, item.getPhoto(), 10);
                } else {
                    iconIv.setImageResource(R.mipmap.ic_upload_documents);

                }
                delIv.setVisibility(View.VISIBLE);
                delIv.setOnClickListener(view -> {
                    // Deletes the file at the photo path, unless it was picked from the gallery,
                    // before removing the row. The add tile is re-added when it is missing.
                    if (!galleryPaths.contains(item.getPhoto())) {
                        FileUtils.delete(item.getPhoto());
                    }
                    // The row is removed at its current layout position, not at the position it
                    // had when it was bound.
                    remove(helper.getLayoutPosition());
                    // Restores the add tile after a delete from a full grid. For example, with
                    // maxCount 3, deleting p2 from [p1, p2, p3] gives [p1, p3], and the add tile
                    // then makes [p1, p3, ADD].
                    if (isAdd && (getData().isEmpty() || getData().get(getData().size() - 1).type != PhotoUploadEntity.ADD)) {
                        addData(new PhotoUploadEntity(PhotoUploadEntity.ADD));
                    }
                    notifyDataSetChanged();
                });
                delIv.setTag(helper.getAdapterPosition());
            }
        }
    }

    /**
     * Unlike BaseHolder, this takes left, top, right, bottom in that order and applies the values
     * as raw pixels with no dp conversion. The item must sit in a LinearLayout because of the
     * cast.
     */
    @Override
    public void setMaragins(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemView.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        mItemView.setLayoutParams(layoutParams);
    }

    @Override
    public View getItemView() {
        return mItemView;
    }

    /**
     * Returns the index given to the second createPhotoView overload, and 0 for the first.
     */
    public int getIndex() {
        return index;
    }
}
