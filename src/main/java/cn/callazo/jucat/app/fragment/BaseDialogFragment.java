/*
 * Provides a base for full-screen dialog fragments. Each lifecycle callback pushes the matching
 * FragmentEvent into a BehaviorSubject. View setup inflates layoutId(), binds ButterKnife views,
 * runs the subclass's initLazyView and optionally registers with EventBus. onStart restyles the
 * dialog window so it is transparent, undimmed, centred and sized to the whole display.
 * onDestroyView runs gc, which undoes the view binding and the EventBus registration. Subclasses
 * supply layoutId and initLazyView, and opt into EventBus by overriding autoBindEvent.
 */
package cn.callazo.jucat.app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.callazo.jucat.R;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yatatsu.autobundle.AutoBundle;

import io.reactivex.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDialogFragment extends DialogFragment implements LifecycleProvider<FragmentEvent> {

    /**
     * Receives one FragmentEvent per lifecycle callback, from ATTACH through DETACH; as a
     * BehaviorSubject it keeps the latest event for any later subscriber.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Set by bindView only when autoBindViews is true and stays null otherwise, which unBindView
     * checks for.
     */
    private Unbinder unbinder;
    /**
     * Holds the most recently shown progress HUD so the next show or dismissLoadingDialog can
     * close it.
     */
    public KProgressHUD mLoadingDialog;
    /**
     * Host activity captured in onAttach.
     */
    protected Activity _mActivity;
    /**
     * Created on the first getRxPermission call and reused after that.
     */
    private RxPermissions mRxPermission;


    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Receives a string result through DialogListener.onComplete; it is set by setListener and
     * stays null until then.
     */
    public DialogListener listener;

    public interface DialogListener {
        void onComplete(String result);
    }

    /**
     * Called from onViewCreated after ButterKnife binding, so bound fields are ready here.
     */
    public abstract void initLazyView();

    /**
     * Layout resource inflated in onCreateView; returning 0 leaves view creation to the
     * superclass.
     */
    public abstract int layoutId();

    /**
     * Subclasses return false to skip ButterKnife binding and unbinding.
     */
    public boolean autoBindViews() {
        return true;
    }

    /**
     * Does nothing while the activity is finishing. It first closes any HUD still showing, so only
     * one is on screen. The new HUD spins at 72 by 72 with no background dim, and isCanCancel
     * decides whether the user can cancel it.
     */
    public void showLoadingDialog(Activity activity, boolean isCanCancel) {
        if (!activity.isFinishing()) {
            dismissLoadingDialog();
            mLoadingDialog = KProgressHUD.create(activity)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(isCanCancel)
                    .setSize(72, 72)
                    .setAnimationSpeed(2)
                    .setDimAmount(0f)
                    .show();
        }
    }

    /**
     * 权限请求框架
     *
     * @return RxPermissions
     */
    public RxPermissions getRxPermission() {
        // getActivity() must be non-null here, so call this only while the fragment is attached.
        if (mRxPermission == null) {
            mRxPermission = new RxPermissions(getActivity());
        }
        return mRxPermission;
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this._mActivity = activity;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // Opted-in subclasses register here; bindEvent later checks isRegistered, so the second
        // attempt after view creation does not register twice.
        if (autoBindEvent())
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        // Assumes the dialog already exists; the null check further down guards only the layout
        // sizing.
        Window window = getDialog().getWindow();
        //设置dialog window背景透明
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.c_d_trans)));
        WindowManager.LayoutParams params = window.getAttributes();
        //背景透明度
        params.dimAmount = 0.0f;
        //窗口纵向偏移的像素
        params.y = 100;
        //居中显示
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        Dialog dialog = getDialog();
        if (null != dialog) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Stretches the dialog to the full display; for example, on a 1080 by 2340 pixel
            // screen the window becomes 1080 by 2340.
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Teardown events are emitted before the super call, so subscribers see them while the
        // fragment is still in the earlier state; start-side events are emitted after super.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        // Runs once the view is destroyed, releasing the ButterKnife bindings and the EventBus
        // registration tied to this view.
        gc();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow();
        // Must run before the dialog gets its content view; DialogFragment sets that content only
        // after onCreateView returns, so the title bar is dropped here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (layoutId() != 0) {
            View view = inflater.inflate(layoutId(), container, false);
            // With no saved state, fields come from the fragment arguments; otherwise they come
            // from the saved bundle.
            bindBundle(savedInstanceState);
            return view;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding comes before initLazyView so subclasses can use their bound views; CREATE_VIEW
        // is emitted only after the superclass call.
        bindView(view);
        initLazyView();
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        bindEvent();
    }


    public void bindView(View v) {
        if (autoBindViews())
            unbinder = ButterKnife.bind(this, v);
    }

    public void unBindView() {
        if (autoBindViews() && null != unbinder)
            unbinder.unbind();
    }


    public void bindEvent() {
        if (autoBindEvent()) {
            // Skips registration if onCreate already registered this instance.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (autoBindBundle())
            AutoBundle.pack(this, outState);

    }

    public void bindBundle(Bundle savedInstanceState) {
        if (autoBindBundle()) {
            // A null bundle means first creation, so values come from the fragment arguments
            // instead.
            if (savedInstanceState == null) {
                AutoBundle.bind(this);
            } else {
                AutoBundle.bind(this, savedInstanceState);
            }
        }

    }

    public void unBindEvent() {
        if (autoBindEvent())
            EventBus.getDefault().unregister(this);
    }

    private boolean autoBindBundle() {
        return false;
    }

    /**
     * Defaults to false; override to true so the fragment registers with EventBus in onCreate and
     * unregisters in gc.
     */
    public boolean autoBindEvent() {
        return false;
    }


    /**
     * Undoes bindView and the EventBus registration; onDestroyView calls it.
     */
    public void gc() {
        unBindView();
        unBindEvent();


    }


    @Override
    public Observable<FragmentEvent> lifecycle() {
        return null;
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return null;
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return null;
    }
}
