/** Stand-in for BasePopup 2.x (not served): a PopupWindow holding the content view the subclass creates. */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    public enum GravityMode { RELATIVE_TO_ANCHOR }

    private final Context context;
    private final View contentView;
    private final PopupWindow window;
    private int gravity = Gravity.BOTTOM;

    public BasePopupWindow(Context context) {
        this.context = context;
        contentView = onCreateContentView();
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Transparent here, where the library by default dims the screen behind the popup with a
        // translucent black.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        onViewCreated(contentView);
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    protected Animation onCreateShowAnimation(int width, int height) {
        return null;
    }

    protected Animation onCreateDismissAnimation(int width, int height) {
        return null;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    protected Animation getDefaultAlphaAnimation(boolean in) {
        Animation animation = new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f);
        animation.setDuration(300);
        return animation;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void setBackground(Drawable background) {
        window.setBackgroundDrawable(background);
    }

    // Blurring the screen behind is not done by this stand-in.
    public void setBlurBackgroundEnable(boolean enable) {
    }

    public void setPopupGravity(GravityMode mode, int gravity) {
        this.gravity = gravity;
    }

    public void showPopupWindow(View anchor) {
        // Only the horizontal gravity is used and the mode is ignored: Gravity.TOP still opens
        // below the anchor, where the library places it above.
        window.showAsDropDown(anchor, 0, 0, gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        Animation show = onCreateShowAnimation(contentView.getWidth(), contentView.getHeight());
        if (show != null) contentView.startAnimation(show);
    }

    // Closes at once; the dismiss animation is not played.
    public void dismiss() {
        window.dismiss();
    }
}
