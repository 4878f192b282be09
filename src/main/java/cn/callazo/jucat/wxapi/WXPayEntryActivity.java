/*
 * Turns a WeChat payment result into app events. onCreate builds the SDK handle and passes it the
 * launching intent, and onNewIntent does the same for each later intent. The SDK then calls
 * onResp, which posts a string on the default EventBus and a typed event through the app's event
 * manager, then closes the activity.
 */
package cn.callazo.jucat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.callazo.jucat.App;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "WXPayEntryActivity";
    private String app_id = "YOUR_WECHAT_APP_ID";
	private IWXAPI api;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
    	api = WXAPIFactory.createWXAPI(this, app_id);
        api.handleIntent(getIntent(), this);

    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent. The api field is already set here because
		// onCreate ran first.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Only pay responses are handled. Any other response type leaves the activity open,
        // because finish sits inside this branch.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The stored payWay defaults to 0, which matches no branch below, so a success with no
            // stored value posts only the EventBus string. For example, payWay 23 also posts
            // ON_PAY_TASK_SUCCESSS.
            int payWay = App.get().editorInfo.getInt("payWay", 0);
            switch(resp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post("PAY_SUCCESS");
                    Log.d(TAG, "onResp: resp.errCode = 0   支付成功");
                    if (payWay == 2) {
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_PAYMENT_SUCCESSS);
                    }
                    if (payWay == 23) {
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_PAY_TASK_SUCCESSS);
                    }
                    if (payWay == 24) {
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_PAY_TASK_ZJ_SUCCESSS);
                    }
                    //实名认证
                    if (payWay == 22) {
                        EventMamager.getInstance().postEvent(SimpleEventType.ON_PAY_SMRZ_SUCCESSS);
                    }
                    break;
                // The failure and cancel cases post their events whatever payWay holds.
                case BaseResp.ErrCode.ERR_COMM:
                    Toast.makeText(this, "支付错误" + resp.errCode, Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("PAY_FAILED");
                    Log.d(TAG, "onResp: resp.errCode = -1  支付错误");
                    EventMamager.getInstance().postEvent(SimpleEventType.ON_PAYMENT_FAIL);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.d(TAG, "onResp: resp.errCode = -2  用户取消");
                    EventBus.getDefault().post("PAY_CANCEL");
                    Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
                    EventMamager.getInstance().postEvent(SimpleEventType.ON_PAYMENT_CANCEL);
                    break;
            }
            // Error codes with no matching case post nothing, but the activity still finishes.
            finish();
        }
	}
}
