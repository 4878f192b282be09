/*
 * Fetches an update APK over HTTP and hands it to the system installer. downloadFile streams the
 * response body into one fixed file on external storage on a new thread and reports progress
 * through a DownLoadListener. installAPK opens that same file, so it belongs after downSuccess.
 * getFileLenght asks the server for the size with a HEAD request, without downloading the body.
 */
package cn.callazo.jucat.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import cn.callazo.jucat.app.entity.VersionBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new version's APK to external storage (the file VersionDialog checks) and installs it.
 */
public class AppUtils {

    /**
     * One client shared by the HEAD and GET calls, so connections can be reused between them.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Both the downloader and the installer resolve the file here, so each download overwrites the
     * previous one at this fixed name.
     */
    static File apkFile() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Jucat.apk");
    }

    /** The size of the file at url, from the server's Content-Length. */
    public static long getFileLenght(String url) throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
            String length = response.header("Content-Length");
            // Returns -1 when the server sends no Content-Length.
            return length == null ? -1 : Long.parseLong(length);
        }
    }

    /** Downloads data's APK on a background thread, reporting percent done, failure or success. */
    public static void downloadFile(Context context, VersionBean data, DownLoadListener listener) {
        // All listener callbacks run on this worker thread, not on the main thread, so a listener
        // that touches views must post back to the UI thread itself.
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(data.getUrl()).build()).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body reports downError and writes no file.
                if (!response.isSuccessful() || body == null) {
                    listener.downError();
                    return;
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                // The inner try closes the output stream before downSuccess runs, so the file is
                // complete by the time success is reported.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile())) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // contentLength is -1 when the size is unknown; then no progress is
                        // reported at all, and the zero check also avoids dividing by zero.
                        if (total > 0) {
                            // The multiply stays in long, so for example 5,000,000 of 20,000,000
                            // bytes gives 500,000,000 / 20,000,000 = 25 percent without
                            // overflowing an int.
                            listener.progress((int) (done * 100 / total));
                        }
                    }
                }
                listener.downSuccess();
            } catch (IOException e) {
                // Any I/O failure, from the request or the copy, ends in a single downError.
                listener.downError();
            }
        }).start();
    }

    /** Opens the system installer on the downloaded APK. */
    public static void installAPK(Context context) {
        // FileProvider needs a provider with authority packageName.fileprovider whose paths cover
        // this file, or getUriForFile throws; the read-grant flag lets the installer open the
        // content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile()),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ACTIVITY_NEW_TASK allows this start from a non-Activity context, such as the
        // application.
        context.startActivity(intent);
    }
}
