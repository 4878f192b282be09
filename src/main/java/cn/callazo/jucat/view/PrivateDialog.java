/*
 * Shows a full-screen consent dialog that cannot be cancelled. It displays privacy text and two
 * links that open bundled HTML pages in BaseWebViewAct. The yes and no buttons only forward to
 * optional listeners; the dialog never dismisses itself, so those listeners must close it. All
 * text and link handlers are set up during construction, and show() stretches the window to fill
 * the screen.
 */
package cn.callazo.jucat.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.callazo.jucat.R;
import cn.callazo.jucat.ui.act.BaseWebViewAct;

public class PrivateDialog extends Dialog {

    private TextView titleContent1;
    private TextView titleContent2;
    private TextView titleContent3;
    private TextView titleUser;
    private TextView titlePrivate;
    private Button yes;
    private Button no;
    /**
     * The context is kept for reading the app name and for starting the web page activity.
     */
    private Context context;
    private onYesOnclickListener yesOnclickListener;
    private onNoOnclickListener noOnclickListener;

    public void setNoOnclickListener(onNoOnclickListener onclickListener) {
        this.noOnclickListener = onclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }


    public PrivateDialog(Context context) {
        super(context, R.style.Dialog_Msg);
        setContentView(R.layout.dialog_private);
        this.context = context;
        // Together with setCancelable(false), this blocks both the back key and outside taps, so
        // the buttons are the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // initView must run first, because initEvent uses the buttons it looks up.
        initView();
        initEvent();
    }

    private void initEvent() {
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the button is clicked, so it can be set any time
                // before then. While it is null, the click does nothing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    private void initView() {
        yes = (Button) findViewById(R.id.yes);
        no = (Button) findViewById(R.id.no);
        titleContent1 = (TextView) findViewById(R.id.titleContent1);
        titleContent2 = (TextView) findViewById(R.id.titleContent2);
        titleContent3 = (TextView) findViewById(R.id.titleContent3);
        titleUser = (TextView) findViewById(R.id.titleUser);
        titlePrivate = (TextView) findViewById(R.id.titlePrivate);
        // The app name from resources is placed at the start of the first paragraph.
        titleContent1.setText(context.getString(R.string.app_name) + "深知个人信息对您的重要性，因此，我们将竭尽全力保障您的隐私信息安全。我们承诺，未经您的同意，不会从第三方获取，共享或向第三方提供您的隐私信息。我们致力于维持您对我们信任，将按业界成熟的安全标准，采取各种安全保护措施及配套的管理体系来保护您的个人信息。");
        titleContent2.setText("您也可以选择\"暂不使用\"，我们会提供以游客身份进行浏览的功能；此功能可能会收取您的设备信息及操作日志等信息，以提供服务和保障产品正常运行。");
        titleContent3.setText("详情请点击链接查看：");
        titleUser.setText("《用户协议》");
        titlePrivate.setText("《隐私政策》");
        titlePrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "file:///android_asset/private.html";
                Log.e("url", "url   ====  " + url);
                context.startActivity(new Intent(context, BaseWebViewAct.class).putExtra("url", url));
            }
        });
        titleUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user-agreement link follows the same path as the privacy link, but with a
                // different asset page.
                String url = "file:///android_asset/user.html";
                Log.e("url", "url   ====  " + url);
                context.startActivity(new Intent(context, BaseWebViewAct.class).putExtra("url", url));
            }
        });

    }


    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public interface onNoOnclickListener {
        public void onNoClick();
    }


    @Override
    public void show() {
        super.show();
        // Window size is set after super.show() and applied with setAttributes, so each show makes
        // the window match its parent in both width and height.
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Zero padding on the decor view lets the content reach the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(attributes);


    }

}
