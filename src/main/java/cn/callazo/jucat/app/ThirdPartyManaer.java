package cn.callazo.jucat.app;

import android.app.Application;

import cn.callazo.jucat.App;

import com.obvadex.mediation.utils.AdSdkHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Starts the outside SDKs once the user has agreed to the privacy terms.
 */
public class ThirdPartyManaer {

    private static ThirdPartyManaer instance;

    @Inject
    Application application;
    @Inject
    OkHttpClient okHttpClient;

    private ThirdPartyManaer() {
        App.get().appComponent().inject(this);
    }

    public static synchronized ThirdPartyManaer getInstance() {
        if (instance == null) {
            instance = new ThirdPartyManaer();
        }
        return instance;
    }

    /** Registers the app with WeChat, for login, share and pay. */
    public void initThirdParty() {
        IWXAPI api = WXAPIFactory.createWXAPI(application, Contant.WX_APP_ID, true);
        api.registerApp(Contant.WX_APP_ID);
    }

    /** Starts the ad mediation SDK (splash and reward videos). */
    public void initDuoniu() {
        if (!AdSdkHolder.getInstance().isInitialized) {
            AdSdkHolder.getInstance().init(application, Contant.DUONIU_APP_KEY);
        }
    }
}
