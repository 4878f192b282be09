/*
 * Shows a tabbed pager whose tabs come from a category list, fetched once when the view is first
 * built, and opens a bottom share dialog when share events arrive. Category ids decide which page
 * fragment each tab gets, and a MagicIndicator title bar is bound to the same pager, so taps and
 * swipes stay in step. On each resume it reads the clipboard. If the text differs from the value
 * stored under the "copy" preference, it posts the extracted text as a search event. Each share
 * event sets which of two item fields is current; the dialog then either shares a web link or
 * downloads that item's images on a new thread and adds them to the gallery.
 */
package cn.callazo.jucat.ui.frag;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.common.AppConfig;
import cn.callazo.jucat.entities.activity.ActivityGoodsInfo;
import cn.callazo.jucat.entities.activity.GoodsInfo;
import cn.callazo.jucat.entities.activity.SaleInfo;
import cn.callazo.jucat.entities.activity.TopCate;
import cn.callazo.jucat.response.ActivityTopCateResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.ClipBoardUtil;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.utils.PrefsManager;
import cn.callazo.jucat.view.NotConflictViewPager;
import cn.callazo.jucat.view.SearchDialog;
import cn.callazo.jucat.view.ShareContentDialog;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishNewsFrag extends BaseFrag {
    @BindView(R.id.tvwTitle)
    TextView tvwTitle;

    /**
     * Kept across view recreation so the layout is inflated, bound and loaded only once per
     * fragment instance.
     */
    private View contentView;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;

    /**
     * Filled by initTitleBar in category order. Myadapter reads it directly, which works because
     * the adapter is only created after the list is built.
     */
    List<BaseFrag> mFragmentList;
    private SearchDialog searchDialog;
    /**
     * A field rather than a local because the Runnable posted in getClipboardData reads it when it
     * runs, not when it was queued.
     */
    String content = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached here for the network callbacks, the share code and saveImageTo, which use it
        // instead of calling getActivity() each time.
        mActivity = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated onStart from failing; onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and starts the category request; later calls return
        // the same view, so getData runs once per fragment.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.frag_publish_news, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        // A reused view can still be attached to the container of an earlier view, and adding a
        // view that already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Does nothing until the views are bound. Before the categories arrive the pager has no
     * adapter.
     */
    public void setCurrentTab(int index) {
        if (mPager != null) {
            mPager.setCurrentItem(index);
        }
    }

    public void initView() {
        // Runs once, from the first onCreateView, after ButterKnife has bound tvwTitle and the
        // pager.
        searchDialog = new SearchDialog(getActivity());
        tvwTitle.setText("");
        getData();
    }

    /**
     * The request sends no parameters. Tabs are built only for a non-empty list that arrives while
     * the fragment is attached; an empty list leaves the pager empty without a message, while a
     * null body shows a toast.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        App.get().getJuCatService().circle_get_request_cate(params).enqueue(
                new Callback<ActivityTopCateResponse>() {
                    @Override
                    public void onResponse(Call<ActivityTopCateResponse> call, Response<ActivityTopCateResponse> response) {
                        ActivityTopCateResponse cateResponse = response.body();
                        if (cateResponse != null) {
                            // isAdded() stops child fragments from being built when the fragment
                            // was detached while the request was in flight.
                            if (cateResponse.topCates != null && cateResponse.topCates.size() > 0 && isAdded()) {
                                // Copied into a new ArrayList in the server's order, which becomes
                                // both the page order and the tab order.
                                ArrayList<TopCate> topCates = new ArrayList<>();
                                for (TopCate entity : cateResponse.topCates) {
                                    topCates.add(entity);
                                }
                                initTitleBar(topCates);
                            }
                        } else {
                            App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhuyc));
                        }
                    }

                    @Override
                    public void onFailure(Call<ActivityTopCateResponse> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        App.toast(mActivity, App.get().getString(R.string.intenet_recived_des_sjhusb));
                    }
                });
    }

    /**
     * Id 1 gives an ActivityFrag and id 2 a SaleFrag, each built with its id; any other id gives a
     * SchoolFrag. For example, ids [1, 2, 7] yield three pages in that order, and the last one is
     * a SchoolFrag.
     */
    private void initTitleBar(final ArrayList<TopCate> categories) {
        mFragmentList = new ArrayList<>();
        for (TopCate entity : categories) {
            if (entity.getId() == 1) {
                mFragmentList.add(new ActivityFrag(entity.getId()));
            } else if (entity.getId() == 2) {
                mFragmentList.add(new SaleFrag(entity.getId()));
            } else {
                mFragmentList.add(new SchoolFrag());

            }
        }
        // The child fragment manager makes the pages children of this fragment.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        mPager.setAdapter(new Myadapter(getChildFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // The third tab always shows a fixed title, whatever its category id; the other
                // tabs use the category's getName().
                if (index == 2) {
                    clipPagerTitleView.setText("商学院");
                } else {
                    clipPagerTitleView.setText(categories.get(index).getName());
                }
                clipPagerTitleView.setTextColor(Color.WHITE);
                // dip2px turns 16 dp into the pixel size the title view takes.
                clipPagerTitleView.setTextSize(AppUtil.dip2px(context, 16));
                clipPagerTitleView.setClipColor(Color.parseColor("#EAB865"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title view, so each tap opens that title's own
                        // page.
                        mPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the underline as wide as the title text rather than the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#EAB865"));
                return linePagerIndicator;
            }

        });
        indicator.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection callbacks to the indicator, so the
        // underline and clip color follow swipes.
        ViewPagerHelper.bind(indicator, mPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("PUBLISH Resume");
        // Runs on every resume, so coming back with new clipboard text starts a search.
        getClipboardData();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Serves pages straight from mFragmentList, with one page per category.
     */
    class Myadapter extends FragmentPagerAdapter {

        public Myadapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    /**
     * Returns early when the clipboard text equals the value saved under "copy", so the same text
     * is not searched twice. Text that contains the short-link host and has a full-width opening
     * bracket before a closing one is cut down to what lies between the first pair; for example
     * "x【Shoe A】y" gives "Shoe A". Any other text is used whole.
     */
    private void getClipboardData() {
        String paste = ClipBoardUtil.paste();
        String sc = PrefsManager.get().getString("copy");
        if (TextUtils.equals(sc, paste)) {
            return;
        } else {
            if (paste.contains("https://m.tb.cn") && paste.contains("【") && paste.contains("】") && paste.indexOf("】") > paste.indexOf("【")) {
                int start = paste.indexOf("【");
                int end = paste.indexOf("】");
                content = paste.substring(start + 1, end);
            } else {
                content = paste;
            }
            // The event is sent from a Runnable queued on the decor view, so it runs on the main
            // thread after work already queued there. Empty text and the literal "null" are not
            // posted.
            getActivity().getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(content) && !content.equalsIgnoreCase("null"))
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_SEARCH_CODE, content));
                }

            });
        }
    }

    /**
     * Re-sets the current primary clip, then clears the text with the older setText call. Any
     * exception is swallowed, so a failure gives no sign to the caller.
     */
    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clipData = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clipData);
                clipboard.setText(null);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Each share event sets one of these and clears the other, and the one that is set decides
     * what the dialog shares or saves.
     */
    GoodsInfo goodStore;
    SaleInfo saleInfo;

    /**
     * Delivered on the main thread because it opens a dialog. ON_SHARE_LIST carries a GoodsInfo
     * and ON_SHARE_LIST_ a SaleInfo; each event clears the other one together with its image
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_SHARE_LIST) {
            goodStore = (GoodsInfo) event.objectEvent;
            saleInfo = null;
            // goods_info and info hold the image sources for saveFileRunnable. Clearing the other
            // item's list keeps its images from being saved with this item's.
            goods_info = null;
            popShareDialog();
        }
        if (event.type == SimpleEventType.ON_SHARE_LIST_) {
            saleInfo = (SaleInfo) event.objectEvent;
            goodStore = null;
            info = null;
            popShareDialog();
        }
    }

    /**
     * The window sits at the bottom with no decor padding, at full width and content height, so
     * the dialog spans the screen from edge to edge.
     */
    private void popShareDialog() {
        ShareContentDialog shareContentDialog = new ShareContentDialog(getActivity());
        Window window = shareContentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        shareContentDialog.setIsCancelable(false).setVisibilitySave_().setChooseListener(new ShareContentDialog.ChooseListener() {
            @Override
            public void onChoose(int code, int position) {
                if (code == ShareContentDialog.ChooseListener.WHICH_FUN) {
                    // Any position but 5 builds a web link whose channel is the current user's
                    // inviter. When there is no user or no inviter the channel is empty. The link
                    // and the position are handed to ShareUtill.
                    if (position != 5) {
                        UMWeb web = null;
                        String targetUrl = "https://api.share-host.example/m/user/wxLogin?channel=" + ((App.get().getUser_2() != null && App.get().getUser_2().getInviter() != null) ? App.get().getUser_2().getInviter() : "");
                        web = new UMWeb(targetUrl);
                        web.setTitle(getString(R.string.app_name_));
                        String mdesc = "";
                        if (goodStore != null) {
                            mdesc = TextUtils.isEmpty(goodStore.getTitle()) ? goodStore.getCopywriting() : goodStore.getTitle();
                        }
                        // A sale item wins when set; otherwise the goods item's text is used, and
                        // it stays empty when neither is set. Each uses its title unless the title
                        // is empty, then its copywriting.
                        String desc = saleInfo != null ? TextUtils.isEmpty(saleInfo.getTitle()) ? saleInfo.getCopywriting() : saleInfo.getTitle() : mdesc;
                        web.setDescription(desc);
                        web.setThumb(new UMImage(getActivity(), R.mipmap.ic_login_logo));
                        ShareUtill.newInstance(App.get()).getShapeType(position, web, mActivity);
                    }
                    // position 5: save the images to the gallery
                    if (position == 5) {
                        // Only the first goods entry's images are saved. info stays set so that
                        // saveFileRunnable can read it later.
                        if (goodStore != null && Lists.isNotEmpty(goodStore.getGoods_info())) {
                            List<ActivityGoodsInfo> infos = goodStore.getGoods_info();
                            info = infos.get(0);
                            if (Lists.isNotEmpty(info.getImg())) {
                                saveImg();
                            }
                        }
                        if (saleInfo != null && Lists.isNotEmpty(saleInfo.getGoods_info())) {
                            // For a sale item the list of image URLs is its goods_info list
                            // itself.
                            goods_info = saleInfo.getGoods_info();
                            if (Lists.isNotEmpty(goods_info)) {
                                saveImg();
                            }
                        }
                    }
                }
            }

        }).show();
    }

    private void saveImg() {
        // The download and the file writes run on a new thread because network access is not
        // allowed on the main thread.
        new Thread(saveFileRunnable).start();
        App.toast(mCtx, "文件保存成功");
    }

    /**
     * Reads info and goods_info when it runs, not when it is started. A URL whose download or
     * decoding gives null is skipped; any exception thrown in the loops stops the rest and is only
     * printed.
     */
    private final Runnable saveFileRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (info != null) {
                    for (String img : info.getImg()) {
                        Bitmap mbitmap = null;
                        mbitmap = downloadBitmap(img);
                        if (mbitmap != null) {
                            saveImageTo(mbitmap);
                        }
                    }
                }
                if (Lists.isNotEmpty(goods_info)) {
                    for (String img : goods_info) {
                        Bitmap mbitmap = null;
                        mbitmap = downloadBitmap(img);
                        if (mbitmap != null) {
                            saveImageTo(mbitmap);
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };
    /**
     * Image sources for saveFileRunnable: set by the dialog's save action and cleared by share
     * events.
     */
    List<String> goods_info;
    ActivityGoodsInfo info;

    /**
     * Performs the request on the calling thread and returns null when the URL is malformed, the
     * connection fails or times out (6000 ms to connect), or the stream does not decode. Errors
     * are only printed.
     */
    public Bitmap downloadBitmap(String imageurl) {
        URL url;
        HttpURLConnection connection = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 to the app's picture cache directory, named
     * "shareImage" plus the current millisecond count. It then inserts it into MediaStore and asks
     * for a media scan. The absolute path is returned even when the write failed.
     */
    private String saveImageTo(Bitmap bmp) {
        String fileName = "shareImage" + System.currentTimeMillis() + ".jpg";
        File file = new File(AppConfig.JUCAT_CACHE_PIC_PATH, fileName);
        // A file with the same name is replaced rather than appended to.
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // 格式为 JPEG
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KITKAT on, the single file is scanned and the URI it yields is broadcast again.
            // Older versions broadcast a mount event for the file's whole directory.
            MediaScannerConnection.scanFile(mActivity, new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            mActivity.sendBroadcast(mediaScanIntent);
                        }
                    });
        } else {
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
        }

        return file.getAbsolutePath();
    }


    /**
     * Used only by share(). Result, error and cancel each show a long toast on the fragment's
     * current context.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @param platform 平台类型
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @param platform 平台类型
         * @param t        错误原因
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(), "失 败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * type 1 to 4 choose SHARE_MEDIA.WEIXIN, WEIXIN_CIRCLE, QQ and QZONE. Any other value builds
     * the link but shares nothing. The link and the description follow the same rules as the share
     * dialog's.
     */
    private void share(int type) {
        UMWeb web = null;
        String targetUrl = "https://api.share-host.example/m/user/wxLogin?channel=" + ((App.get().getUser_2() != null && App.get().getUser_2().getInviter() != null) ? App.get().getUser_2().getInviter() : "");
        web = new UMWeb(targetUrl);
        web.setTitle(getString(R.string.app_name_));
        String mdesc = "";
        if (goodStore != null) {
            mdesc = TextUtils.isEmpty(goodStore.getTitle()) ? goodStore.getCopywriting() : goodStore.getTitle();
        }
        String desc = saleInfo != null ? TextUtils.isEmpty(saleInfo.getTitle()) ? saleInfo.getCopywriting() : saleInfo.getTitle() : mdesc;
        web.setDescription(desc);
        web.setThumb(new UMImage(getActivity(), R.mipmap.ic_login_logo));
        if (type == 1) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).withText("橘猫势力").setCallback(shareListener).share();
        } else if (type == 2) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).withText("橘猫势力").setCallback(shareListener).share();
        } else if (type == 3) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).withText("橘猫势力").setCallback(shareListener).share();
        } else if (type == 4) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).withText("橘猫势力").setCallback(shareListener).share();
        }
    }

}
