/*
 * Runs one rewarded-video request for a single mediation entry through the KsAdSDK, and shows the
 * ad as soon as it loads. excute unpacks the caller's argument array into fields and makes sure
 * the shared SDK holder is initialized before it issues the load. The load listener takes the
 * first returned ad, attaches a playback listener and shows it. Each stage also sends an event
 * through reportEvent and BiReporter, tagged with codes such as radac, rads, exads and rade. The
 * loadSuccess field decides whether a later error goes to the app's listener or back to the
 * transfer callback together with the entry list and index.
 */
package com.obvadex.ksreward;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.b.global.DnGlobal;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.mediation.base.BaseAdExecutor;
import com.obvadex.mediation.utils.AdLog;
import com.obvadex.mediation.utils.AdSdkHolder;
import com.obvadex.mediation.utils.BiReporter;
import com.obvadex.mediation.utils.ExceptionUtil;
import com.obvadex.mediation.utils.RewardVerifyTracker;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

/**
 * The SDK callbacks read instance fields, not captured locals, so an instance serves one request
 * at a time. Calling excute again overwrites values that callbacks from the earlier request will
 * then read.
 */
public class KsRewardVideoAdapter extends BaseAdExecutor {

    private Activity activity;

    private NewAdInfo.DataBean dataBean;

    public ObvaDexAD obvaDexAd;

    private String reqId;

    private Object[] params;

    private List<NewAdInfo.DataBean> dataBeans;

    /**
     * Position of dataBean within dataBeans, passed back on every failure. If parsing fails before
     * params[4] is read, the catch block reports 0, or the value left by an earlier call.
     */
    private int index = 0;

    private String extraInfo;

    private ObvaDexAdNative.RewardVideoAdListener rewardListener;

    private KsRewardVideoAd ksRewardVideoAd;

    /**
     * Only ever assigned true, by the playback callbacks, and never reset here. Once an ad on this
     * instance has started, been clicked, ended, been dismissed or granted a reward, every later
     * error goes to rewardListener instead of transferCallback.
     */
    private boolean loadSuccess = false;

    /**
     * Gets the errors raised before playback starts, along with dataBeans and index, so the caller
     * learns which entry failed.
     */
    private DnAdTransferCallBack transferCallback;

    /**
     * Kept as a string but parsed to a long for the scene. A non-numeric value throws
     * NumberFormatException, which lands in the catch block as error 100057.
     */
    private String positionId;

    /**
     * Expects object to be an Object[] of at least seven items: activity, ObvaDexAD, entry list,
     * app listener, int index into the list, transfer callback and request id. Any bad cast, short
     * array or out-of-range index goes to the catch block and is reported as 100057.
     */
    @Override
    public void excute(String instancesName, Object object) {
        AdLog.log("excute: ShowKSRewardVideo :" + System.currentTimeMillis());
        try {
            //参数解析
            params = (Object[]) object;
            activity = (Activity) params[0];
            obvaDexAd = (ObvaDexAD) params[1];
            dataBeans = (List<NewAdInfo.DataBean>) params[2];
            // The index must be read before dataBean is looked up. For example, index 2 on a
            // two-entry list throws IndexOutOfBoundsException and is reported as 100057.
            index = (int) params[4];
            dataBean = dataBeans.get(index);
            rewardListener = (ObvaDexAdNative.RewardVideoAdListener) params[3];
            transferCallback = (DnAdTransferCallBack) params[5];
            reqId = (String) params[6];

            positionId = dataBean.getUnionInfo().getPositionId();
            extraInfo = dataBean.getExtra_info();

            // Initialization uses the current entry's app id and is skipped whenever the holder's
            // flag is already set.
            if (!AdSdkHolder.getInstance().isInitialized) {
                AdSdkHolder.getInstance().init(activity, dataBean.getUnionInfo().getAppId());
            }

            KsScene scene = new KsScene.Builder(Long.parseLong(positionId)).build();
            // The result comes back through the listener below, so execution continues straight on
            // to the radac report after the request is issued.
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int code, String msg) {
                    AdLog.log("KS RewardVideo onAdError：" + msg);
                    // The error is routed by loadSuccess: the app listener once playback has
                    // begun, otherwise the transfer callback.
                    if (loadSuccess) {
                        AdLog.log("true,KS Video isLoadSuccess is true");
                        rewardListener.onError(code, msg);
                    } else {
                        // The call is wrapped in its own try so that a failure inside it still
                        // lets the rade reports below run.
                        try {
                            if (transferCallback != null) {
                                AdLog.log("true,KS Video isLoadSuccess is false");
                                transferCallback.onErrorRewardVideo(dataBeans, index, code, msg, reqId, obvaDexAd.getPositionid());
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    // The rade event is sent whichever way the error was routed.
                    reportEvent(activity, "rade", obvaDexAd, dataBean, "" + code, msg, reqId,extraInfo);
                    if (obvaDexAd != null) {
                        BiReporter.report("BI上报:快手激励视频错误", reqId, obvaDexAd.getPositionid(), "rade", "错误信息：" + msg);
                    }
                }

                @Override
                public void onRequestResult(int adNumber) {
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                    // A null or empty list is treated as a no-fill and reported with code 100014,
                    // using the same routing as onError.
                    if (list == null || list.size() <= 0) {
                        if (loadSuccess) {
                            rewardListener.onError(100014, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
                        } else {
                            if (transferCallback != null) {
                                transferCallback.onErrorRewardVideo(dataBeans, index, 100014, "暂无可用激励视频广告，请等待缓存加载或者重新刷新", reqId, obvaDexAd.getPositionid());
                            }
                        }

                        reportEvent(activity, "rade", obvaDexAd, dataBean, "100014", "暂无可用激励视频广告，请等待缓存加载或者重新刷新", reqId, extraInfo);
                        if (obvaDexAd != null) {
                            BiReporter.report("BI上报:快手激励视频返回错误", reqId, obvaDexAd.getPositionid(), "rade", " 发生了错误：暂无可用激励视频广告，请等待缓存加载或者重新刷新");
                        }
                        return;
                    }

                    // Only the first ad is used, and any others in the list are ignored.
                    ksRewardVideoAd = list.get(0);
                    // A null or disabled first ad takes the same 100014 path as an empty list.
                    if (ksRewardVideoAd == null || !ksRewardVideoAd.isAdEnable()) {
                        if (loadSuccess) {
                            rewardListener.onError(100014, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
                        } else {
                            if (transferCallback != null) {
                                transferCallback.onErrorRewardVideo(dataBeans, index, 100014, "暂无可用激励视频广告，请等待缓存加载或者重新刷新", reqId, obvaDexAd.getPositionid());
                            }
                        }

                        reportEvent(activity, "rade", obvaDexAd, dataBean, "100014", "暂无可用激励视频广告，请等待缓存加载或者重新刷新", reqId, extraInfo);
                        if (obvaDexAd != null) {
                            BiReporter.report("BI上报:快手激励视频返回错误", reqId, obvaDexAd.getPositionid(), "rade", " 发生了错误：暂无可用激励视频广告，请等待缓存加载或者重新刷新");
                        }
                        return;
                    }

                    //视频播放状态监听回调
                    ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AdLog.log("KS RewardVideo onAdClicked");
                            // Each playback callback marks the request as loaded, which redirects
                            // later errors to rewardListener.
                            loadSuccess = true;
                            if (rewardListener != null) {
                                rewardListener.onAdVideoBarClick();
                            }

                            reportEvent(activity, "ckads", obvaDexAd, dataBean, "", "", reqId, extraInfo);
                            if (obvaDexAd != null) {
                                BiReporter.report("BI上报:快手激励视频", reqId, obvaDexAd.getPositionid(), "ckads", "");
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            AdLog.log("KS RewardVideo onAdClose");
                            loadSuccess = true;
                            if (rewardListener != null) {
                                rewardListener.onAdClose();
                            }

                            reportEvent(activity, "adclose", obvaDexAd, dataBean, "", "", reqId, extraInfo);
                            if (obvaDexAd != null) {
                                BiReporter.report("BI上报:快手激励视频", reqId, obvaDexAd.getPositionid(), "adclose", "");
                            }
                        }

                        @Override
                        public void onVideoPlayError(int what, int extra) {
                            AdLog.log("KS RewardVideo onAdError：" + extra);
                            // Playback errors use the same routing as load errors. The extra value
                            // is sent as the message text and what is sent as the code.
                            if (loadSuccess) {
                                AdLog.log("true,KS Video isLoadSuccess is true");
                                rewardListener.onError(what, extra + "");
                            } else {
                                if (transferCallback != null) {
                                    AdLog.log("true,KS Video isLoadSuccess is false");
                                    transferCallback.onErrorRewardVideo(dataBeans, index, what, extra + "", reqId, obvaDexAd.getPositionid());
                                }
                            }

                            reportEvent(activity, "rade", obvaDexAd, dataBean, "" + what, "" + extra, reqId, extraInfo);
                            if (obvaDexAd != null) {
                                BiReporter.report("BI上报:快手激励视频错误", reqId, obvaDexAd.getPositionid(), "rade", "错误信息：" + extra);
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            AdLog.log("KS RewardVideo onVideoComplete");
                            loadSuccess = true;
                            if (rewardListener != null) {
                                rewardListener.onVideoComplete();
                            }

                            reportEvent(activity, "exadvs", obvaDexAd, dataBean, "", "", reqId, extraInfo);
                            if (obvaDexAd != null) {
                                BiReporter.report("BI上报:快手激励视频", reqId, obvaDexAd.getPositionid(), "exadvs", "");
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            AdLog.log("KS RewardVideo onAdShow");
                            loadSuccess = true;
                            if (rewardListener != null) {
                                rewardListener.onAdShow();
                            }

                            reportEvent(activity, "exads", obvaDexAd, dataBean, "", "", reqId, extraInfo);
                            if (obvaDexAd != null) {
                                BiReporter.report("BI上报:快手激励视频", reqId, obvaDexAd.getPositionid(), "exads", "");
                            }
                        }

                        @Override
                        public void onRewardVerify() {
                            AdLog.log("KS RewardVideo onRewardVerify");
                            // The global request id, the tracker call, the adreward event and the
                            // BI report all happen only when rewardListener is non-null.
                            loadSuccess = true;
                            if (rewardListener != null) {
                                // The request id is stored in the shared DnGlobal field before the
                                // listener is notified.
                                DnGlobal.getInstance().rewardVerifyReqid = reqId;
                                RewardVerifyTracker.track(reqId, obvaDexAd.getPositionid());

                                reportEvent(activity, "adreward", obvaDexAd, dataBean, "", "", reqId, extraInfo);
                                rewardListener.onRewardVerify(true);
                                if (obvaDexAd != null) {
                                    BiReporter.report("BI上报:快手激励视频奖励回调成功", reqId, obvaDexAd.getPositionid(), "", "");
                                }
                            }
                        }
                    });

                    // The config stays null unless the orientation is 2, in which case a landscape
                    // config is built.
                    KsVideoPlayConfig config = null;
                    if (obvaDexAd.getOrientation() == 2) {
                        config = new KsVideoPlayConfig.Builder()
                                .showLandscape(true)//增加playConfig参数，并且该参数在调用showRewardVideoAd方法时传入。
                                .build();
                    }
                    // The ad is shown right away on load, with no separate show step for the
                    // caller.
                    ksRewardVideoAd.showRewardVideoAd(activity, config);

                    // The rads event is sent after showRewardVideoAd returns, not from a playback
                    // callback.
                    reportEvent(activity, "rads", obvaDexAd, dataBean, "", "", reqId, extraInfo);
                    if (obvaDexAd != null) {
                        BiReporter.report("BI上报:快手激励视频", reqId, obvaDexAd.getPositionid(), "rads", "");
                    }
                }
            });

            // The radac event is sent once the load request has been issued without throwing,
            // before any load result is known.
            reportEvent(activity, "radac", obvaDexAd, dataBean, "", "", reqId, extraInfo);

            if (obvaDexAd != null) {
                BiReporter.report("BI上报:快手激励视频", reqId, obvaDexAd.getPositionid(), "radac", "");
            }
        } catch (Throwable throwable) {
            // Catches anything thrown while parsing, initializing or issuing the load, such as a
            // bad cast, a short array, a bad index or a non-numeric position id.
            throwable.printStackTrace();
            String message = ExceptionUtil.getStackTraceString(throwable);
            AdLog.logError("KSRewardVideo:" + message);

            // The nested try stops a failure in the transfer callback path from skipping the
            // reports that follow.
            try {
                if (transferCallback != null) {
                    transferCallback.onErrorRewardVideo(dataBeans, index, 100057, message, reqId, obvaDexAd.getPositionid());
                }
            } catch (Throwable throwable1) {
                throwable1.printStackTrace();
            }

            reportEvent(activity, "rade", obvaDexAd, dataBean, "100057", message, reqId, extraInfo);

            // A second event, adep, is sent with the ad and entry left null, so it carries only
            // the code, the stack trace, the request id and the extra info.
            reportEvent(activity, "adep", null, null, "100057", message, reqId, extraInfo);
            if (obvaDexAd != null) {
                BiReporter.report("BI上报:快手激励视频异常", reqId, obvaDexAd.getPositionid(), "rade", "");
            }
        }
    }

}
