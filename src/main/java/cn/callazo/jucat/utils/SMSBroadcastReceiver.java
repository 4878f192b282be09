/*
 * Receives incoming-SMS broadcasts and pulls a numeric code out of messages from one fixed sender.
 * Each PDU in the intent is parsed on its own. For a matching sender, the first run of digits in
 * the body goes to the listener set through setOnReceiveSMSListener, and the broadcast is then
 * aborted.
 */
package cn.callazo.jucat.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SMSBroadcastReceiver";
    private OnReceiveSMSListener mOnReceiveSMSListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction() must be non-null here, since equals is called on it.
        if (intent.getAction().equals(SMS_RECEIVED_ACTION)) {
            LogUtils.e("loading sms");
            Object[] objects = (Object[]) intent.getExtras().get("pdus");
            // Each PDU is handled separately, so a long message split across several PDUs is
            // matched part by part.
            for (Object object : objects) {
                SmsMessage sms = SmsMessage.createFromPdu((byte[]) object);
                String sender = sms.getDisplayOriginatingAddress();
                Log.d(TAG, "" + sender);
                String body = sms.getDisplayMessageBody();
                if ("10690000000000000000".equals(sender)) {
                    if (mOnReceiveSMSListener != null) {
                        Pattern pattern = Pattern.compile("\\d+");
                        Matcher matcher = pattern.matcher(body);
                        // 查找字符串中是否有数字
                        if (matcher.find()) {
                            // 获取第一次匹配后的结果
                            String number = matcher.group();
                            mOnReceiveSMSListener.onReceived(number);
                        }
                        // This runs whenever a listener is set, even if no digits were found;
                        // abortBroadcast has effect only for ordered broadcasts.
                        abortBroadcast();//中断短信的传递
                    }
                }
            }

        }
    }

    public void setOnReceiveSMSListener(OnReceiveSMSListener onReceiveSMSListener) {
        mOnReceiveSMSListener = onReceiveSMSListener;
    }

    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    public interface OnReceiveSMSListener {
        void onReceived(String number);
    }

}
