package cn.callazo.jucat.app.dialog;

/**
 * Progress of an APK download started by AppUtils.downloadFile.
 */
public interface DownLoadListener {
    void progress(int pro);

    void downError();

    void downSuccess();
}
