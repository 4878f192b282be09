/*
 * Shows a tabbed page whose tabs come from a category request, and shares goods or sale items that
 * arrive as events. init styles the status bar, creates the search dialog and fetches the
 * categories. A successful response builds one fragment per category and connects a MagicIndicator
 * title bar to the ViewPager. A share event stores its item in goodStore or saleInfo and opens a
 * bottom share dialog. Share type 5 downloads the item's images on a new thread and saves each one
 * as a JPEG in the cache folder and the gallery. Other share types send a web link described by
 * the item's title. The info and goods_info fields are written by the dialog callback and read by
 * that thread.
 */
package cn.callazo.jucat.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.callazo.jucat.App;
import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEvent;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.utill.ShareUtill;
import cn.callazo.jucat.base.BaseActivity;
import cn.callazo.jucat.base.Lists;
import cn.callazo.jucat.common.AppConfig;
import cn.callazo.jucat.entities.activity.ActivityGoodsInfo;
import cn.callazo.jucat.entities.activity.GoodsInfo;
import cn.callazo.jucat.entities.activity.SaleInfo;
import cn.callazo.jucat.entities.activity.TopCate;
import cn.callazo.jucat.response.ActivityTopCateResponse;
import cn.callazo.jucat.ui.BaseFrag;
import cn.callazo.jucat.ui.act.LoginAct;
import cn.callazo.jucat.ui.frag.ActivityFrag;
import cn.callazo.jucat.ui.frag.SaleFrag;
import cn.callazo.jucat.ui.frag.SchoolFrag;
import cn.callazo.jucat.utils.AppUtil;
import cn.callazo.jucat.utils.BitmapUtils;
import cn.callazo.jucat.utils.LogUtils;
import cn.callazo.jucat.view.NotConflictViewPager;
import cn.callazo.jucat.view.SearchDialog;
import cn.callazo.jucat.view.ShareContentDialog;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import crossoverone.statuslib.StatusUtil;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PuulishActivity extends BaseActivity {
    BaseFrag baseFrag;
    /**
     * Filled by initTitleBar in category order. Index i is both the pager page and the tab title
     * position.
     */
    List<BaseFrag> mFragmentList;
    private SearchDialog searchDialog;

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.vp)
    NotConflictViewPager mPager;
    GoodsInfo goodStore;
    SaleInfo saleInfo;
    /**
     * Set only for share type 5. info holds the first goods entry of goodStore whose images are
     * saved, and goods_info holds the image links of saleInfo. saveFileRunnable reads both from
     * its own thread.
     */
    ActivityGoodsInfo info;
    List<String> goods_info;

    /**
     * Delivered on the main thread. ON_SHARE_LIST must carry a GoodsInfo and ON_SHARE_LIST_ a
     * SaleInfo, or the cast throws ClassCastException. goodStore and saleInfo are only ever
     * assigned here, and each event clears the other one together with its image list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleEventSubscribe(SimpleEvent event) {
        if (event.type == SimpleEventType.ON_SHARE_LIST) {
            goodStore = (GoodsInfo) event.objectEvent;
            saleInfo = null;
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
    @Override
    public int layoutId() {
        return R.layout.a_publish_layout;
    }

    @Override
    public void init() {
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.bg_banner), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, false);
        initView();
    }
    public void initView() {
                    searchDialog = new SearchDialog(mActivity);
        getData();
    }

    private void getData() {
        // Sends an empty parameter map, and Retrofit delivers the callback on the main thread.
        // Tabs are built only when the body holds at least one category. An empty list leaves the
        // pager without an adapter and shows no message. A null body, as Retrofit returns for an
        // unsuccessful response, shows the receive-error toast.
        App.get().getJuCatService().circle_get_request_cate(
                new HashMap<>()
        ).enqueue(new Callback<ActivityTopCateResponse>() {
            @Override
            public void onResponse(Call<ActivityTopCateResponse> call, Response<ActivityTopCateResponse> response) {
                ActivityTopCateResponse body = response.body();

                if (null != body) {
                    if (body.topCates != null && body.topCates.size() > 0) {
                        // Copies the categories in order into the ArrayList that initTitleBar
                        // takes; titles are later read from it by index.
                        ArrayList<TopCate> categories = new ArrayList<>();
                        for (TopCate topCate : body.topCates) {
                            categories.add(topCate);
                        }
                        initTitleBar(categories);
                    }
                } else {
                    App.toast(mActivity, getString(R.string.intenet_recived_des_sjhuyc));
                }
            }

            @Override
            public void onFailure(Call<ActivityTopCateResponse> call, Throwable t) {
                LogUtils.e(t.getMessage());
                App.toast(mActivity, getString(R.string.intenet_recived_des_sjhusb));
            }
        });
    }
    private void initTitleBar(ArrayList<TopCate> categories) {
        mFragmentList = new ArrayList<>();
        // Id 1 gives an ActivityFrag and id 2 a SaleFrag, each given its id; any other id gives a
        // SchoolFrag. For example, ids [1, 2, 7] give pages Activity, Sale, School in that order.
        for (TopCate data : categories) {
            if (data.getId() == 1) {
                mFragmentList.add(new ActivityFrag(data.getId()));
            } else if (data.getId() == 2) {
                mFragmentList.add(new SaleFrag(data.getId()));
            } else {
                mFragmentList.add(new SchoolFrag());
            }
        }

        // The adapter is set before ViewPagerHelper.bind, so the indicator is linked to a pager
        // that already has its pages.
        mPager.setAdapter(new Myadapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles evenly over the bar's width instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mFragmentList == null ? 0 : mFragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // Position 2 always gets a fixed label, whatever category is there. Other
                // positions read the category at the same index, which matches mFragmentList
                // because both lists come from the same loop.
                if (i == 2) {
                    clipPagerTitleView.setText("商学院");
                } else {
                    clipPagerTitleView.setText(categories.get(i).getName()); // 设置普通模式和选中模式的文字
                }

                clipPagerTitleView.setTextColor(Color.WHITE); //设置颜色
                // Passes 16 dip converted to pixels.
                clipPagerTitleView.setTextSize(AppUtil.dip2px(context, 16));
                clipPagerTitleView.setClipColor(Color.parseColor("#EAB865"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {  // 点击事件
                    @Override
                    public void onClick(View v) {
                        // Uses the captured final index, so a tap moves the pager to that page.
                        // Updates in the other direction, from pager to indicator, come from
                        // ViewPagerHelper.bind.
                        mPager.setCurrentItem(i);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the title text rather than the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(Color.parseColor("#EAB865"));
                return linePagerIndicator;
            }
        });

        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, mPager);
    }
    private void popShareDialog() {
        ShareContentDialog shareContentDialog = null;
        // Creates a new dialog for each share event. Its window is bottom-aligned, full width and
        // has no padding.
        shareContentDialog = new ShareContentDialog(mActivity);
        Window window = shareContentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        shareContentDialog.setIsCancelable(false).setVisibilitySave_().setChooseListener(new ShareContentDialog.ChooseListener() {


            @Override
            public void onChoose(int verInt, int shareType) {
                // Only the WHICH_FUN choice does anything. Without a logged-in user it opens
                // LoginAct and shares nothing.
                if (verInt == ShareContentDialog.ChooseListener.WHICH_FUN) {
                    if (App.get().getUser_2() == null) {
                        startActivity(new Intent(mActivity, LoginAct.class));
                        return;
                    } else {
                        if (shareType != 5) {
                            String url2 = "https://api.shop.example/m/user/wxLogin?channel=";
                            // The inviter is appended as the channel value. A null inviter leaves
                            // the value empty.
                            url2 += (null != App.get().getUser_2() && null != App.get().getUser_2().getInviter() ? App.get().getUser_2().getInviter() : "");
                            UMWeb web = new UMWeb(url2);
                            web.setTitle(getString(R.string.app_name_)); //标题
                            // Description precedence: saleInfo's title, or its copywriting when
                            // the title is empty. Failing that, goodStore's title or copywriting,
                            // and otherwise an empty string.
                            String description = "";
                            if (goodStore != null) {
                                if (TextUtils.isEmpty(goodStore.getTitle())) {
                                    description = goodStore.getCopywriting();
                                } else {
                                    description = goodStore.getTitle();
                                }
                            }
                            web.setDescription(saleInfo != null ? (TextUtils.isEmpty(saleInfo.getTitle()) ? saleInfo.getCopywriting() : saleInfo.getTitle()) : description); //描述
                            UMImage thumb = new UMImage(mActivity, R.mipmap.ic_login_logo);
                            web.setThumb(thumb);  //缩略图
                            // ShareUtill chooses the share target from shareType.
                            ShareUtill.newInstance(App.get()).getShapeType(shareType, web, mActivity);
                        }
                        // Type 5 saves images instead of sharing a link. For goods, only the first
                        // goods entry's images are saved; for a sale item, every link in its list.
                        // The fields are assigned before saveImg because the worker thread reads
                        // them, not local values.
                        if (shareType == 5) {
                            if (goodStore != null && Lists.isNotEmpty(goodStore.getGoods_info())) {
                                List<ActivityGoodsInfo> info = goodStore.getGoods_info();
                                PuulishActivity.this.info = info.get(0);
                                if (Lists.isNotEmpty(PuulishActivity.this.info.getImg()))
                                    saveImg();
                            }
                            if (saleInfo != null && Lists.isNotEmpty(saleInfo.getGoods_info())) {
                                goods_info = saleInfo.getGoods_info();
                                if (Lists.isNotEmpty(goods_info))
                                    saveImg();
                            }

                        }
                    }
                }
            }
        }).show();
    }
    /**
     * Reads info and goods_info when it runs, so an event that arrives meanwhile changes what gets
     * saved. A download returning null is skipped. Any exception stops the remaining images and is
     * only printed.
     */
    private Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (info != null) {
                    for (String imgLink : info.getImg()) {
                        Bitmap bitmap = downloadBitmap(imgLink);
                        if (null != bitmap) {
                            saveImageTo(bitmap);
                        }
                    }
                }
                if (Lists.isNotEmpty(goods_info)) {
                    for (String s : goods_info) {
                        Bitmap bitmap = downloadBitmap(s);
                        if (null != bitmap) {
                            saveImageTo(bitmap);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    /**
     * Starts one thread per call and shows the success toast at once, without waiting for the
     * downloads to finish.
     */
    private void saveImg() {
        new Thread(saveFileRunnable).start();
        App.toast(mActivity, "文件保存成功");
    }
    /**
     * Returns null if the URL, the connection or the decode fails. The connect timeout is 6000 ms,
     * and decoding goes through BitmapUtils.getFitSampleBitmap. The stream and the connection are
     * released in finally whether or not the download succeeds.
     */
    public Bitmap downloadBitmap(String st) {
        URL url;
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            url = new URL(st);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //设置超时
            connection.setDoInput(true);
            connection.setUseCaches(false); //不缓存
            inputStream = connection.getInputStream();
            bitmap = BitmapUtils.getFitSampleBitmap(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }
    private String saveImageTo(Bitmap image) {
        // The name is built from the current time in milliseconds. Any existing file with that
        // name is deleted before writing.
        String fileName = "shareImage" + System.currentTimeMillis() + ".jpg";
        File file = new File(AppConfig.JUCAT_CACHE_PIC_PATH, fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90. If writing fails, null is returned and nothing is added to the
            // gallery.
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // insertImage copies the written file into the system gallery. A failure here is only
        // printed, and the path is still returned.
        try {
            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // On KitKat and newer, the file itself is scanned, and a scan-file broadcast for the
        // resulting uri is sent after the scan completes. Older versions broadcast media-mounted
        // for the parent folder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(mActivity, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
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

    @Override
    public boolean autoBindEvent() {
        return true;
    }
    @Override
    public boolean supportActionbar() {
        return false;
    }
    /**
     * The cancel view closes this page.
     */
    @OnClick({R.id.cancel})
    public void onViewClicked() {
        finish();
    }

    class Myadapter extends FragmentPagerAdapter {
        public Myadapter(FragmentManager fragmentManager) {
            // Pages other than the visible one are held at the started state.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT); // 只有当前页面执行 onResume，用于数据懒加载
        }

        @Override
        public Fragment getItem(int arg0) {
            // Returns the fragment already built in mFragmentList rather than creating one. The
            // count must match the navigator's getCount so that tabs and pages line up.
            return mFragmentList.get(arg0);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
