/*
 * Watches the SMS provider and, on each change, reads the newest inbox message to extract a
 * six-digit verification code. If the body contains one of two fixed keywords plus a fixed marker
 * text, the code found by getCode is posted to the Handler as a message with what 200. That
 * message runs on the Handler's thread. The same Handler is passed to super, so change callbacks
 * are also dispatched on it.
 */
package cn.callazo.jucat.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public  class SMSContentObserver extends ContentObserver {

    private Context mContext;
    private Handler mHandler;

    public SMSContentObserver(Context context , Handler handler) {
        super(handler);
        this.mContext = context;
        this.mHandler = handler;
    }

    public String getCode(String body) {
        // Matches exactly six digits with no digit on either side: "code 123456." gives "123456",
        // while "1234567" gives nothing.
        String patternCoder = "(?<![0-9])([0-9]{" + 6 + "})(?![0-9])";
        Pattern pattern = Pattern.compile(patternCoder);
        Matcher matcher = pattern.matcher(body);
        if (matcher.find()) {
            System.out.println(matcher.group());
            return matcher.group(0);
        }
        // Returns null when the body has no isolated six-digit run.
        return null;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        //每当有新短信到来时，读取收件箱中的最新短信
        Log.e("XXXXXXXXXXXXXXXX" ,uri.toString());
        // Notifications for the raw table are ignored; any other SMS URI triggers the inbox read.
        if (uri.toString().equals("content://sms/raw")) {
            return;
        }
        Uri inboxUri = Uri.parse("content://sms/inbox");
        // Sorting by date descending puts the newest message in the first row.
        Cursor c = mContext.getContentResolver().query(inboxUri, null, null, null, "date desc");
        if (c != null) {
            c.moveToFirst();
            // 获取手机内部短信
            if (c.moveToFirst()) {
                // 获取最新一条短信
                String body = c.getString(c.getColumnIndex("body"));
                if (body.contains("校园通") ||  body.contains("橘猫势力")) {
                    if (body.indexOf("验证码") != -1) {
                        LogUtils.e("包含验证码");
                        String smsCode = getCode(body);
                        Message message = mHandler.obtainMessage(200, smsCode);
                        // smsCode may be null when getCode found no six-digit run, and the message
                        // is still sent.
                        message.sendToTarget();
                    }else {
                        LogUtils.e("无获取验证码");
                    }
                }
            }
            // The cursor is closed after the first row has been read or found missing.
            c.close();
        }
    }
}
