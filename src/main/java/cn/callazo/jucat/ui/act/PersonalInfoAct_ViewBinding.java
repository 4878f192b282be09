/*
 * Binds PersonalInfoAct's views by id and routes clicks from fourteen of them to the activity's
 * single onViewClicked method, then undoes both in unbind. For each clickable view, the same View
 * is kept in a matching ListenerView field so unbind can later detach its listener; the other ten
 * views are only assigned. The constructor must run after the layout is in place, and unbind may
 * run only once, after which no bound field or listener still points at the activity.
 */
package cn.callazo.jucat.ui.act;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class PersonalInfoAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as its already-unbound marker.
   */
  private PersonalInfoAct target;

  /**
   * Hold the clickable views themselves, one per listener set in the constructor, so unbind can
   * remove each listener even after the activity's fields are nulled.
   */
  private View btnBackListenerView;
  private View rltAvatarListenerView;
  private View rltNicknameListenerView;
  private View rltSexListenerView;
  private View rltBirthdayListenerView;
  private View rltMobilePhoneListenerView;
  private View rltAliPayListenerView;
  private View rltEmailListenerView;
  private View rltQQNumberListenerView;
  private View rltWechatListenerView;
  private View tvwWechatListenerView;
  private View rltNoteListenerView;
  private View rltAddressListenerView;
  private View rltSmrzListenerView;

  @UiThread
  public PersonalInfoAct_ViewBinding(PersonalInfoAct target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoAct_ViewBinding(final PersonalInfoAct target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: found once by id, cast into the field, stored for
    // unbind, then given its listener.
    View view;
    target.tvwTitle = Utils.findRequiredViewAsType(source, R.id.tvwTitle, "field 'tvwTitle'", TextView.class);
    // findRequiredView throws with the quoted description if the id is absent, and castView then
    // throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackListenerView = view;
    // The debouncing listener ignores further clicks that arrive before the first one has been
    // handled on the main thread, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method with itself as the argument, so onViewClicked
        // must branch on v's id to tell the rows apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltAvatar, "field 'rltAvatar' and method 'onViewClicked'");
    target.rltAvatar = Utils.castView(view, R.id.rltAvatar, "field 'rltAvatar'", RelativeLayout.class);
    rltAvatarListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views such as this avatar image get no listener and no ListenerView field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltNickname, "field 'rltNickname' and method 'onViewClicked'");
    target.rltNickname = Utils.castView(view, R.id.rltNickname, "field 'rltNickname'", RelativeLayout.class);
    rltNicknameListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvwNickname and the other tvw fields are plain TextViews; among them, only tvwWechat also
    // receives clicks.
    target.tvwNickname = Utils.findRequiredViewAsType(source, R.id.tvwNickname, "field 'tvwNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rltSex, "field 'rltSex' and method 'onViewClicked'");
    target.rltSex = Utils.castView(view, R.id.rltSex, "field 'rltSex'", RelativeLayout.class);
    rltSexListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvwSex = Utils.findRequiredViewAsType(source, R.id.tvwSex, "field 'tvwSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rltBirthday, "field 'rltBirthday' and method 'onViewClicked'");
    target.rltBirthday = Utils.castView(view, R.id.rltBirthday, "field 'rltBirthday'", RelativeLayout.class);
    rltBirthdayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvwBirthday = Utils.findRequiredViewAsType(source, R.id.tvwBirthday, "field 'tvwBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rltMobilePhone, "field 'rltMobilePhone' and method 'onViewClicked'");
    target.rltMobilePhone = Utils.castView(view, R.id.rltMobilePhone, "field 'rltMobilePhone'", RelativeLayout.class);
    rltMobilePhoneListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvwMobilePhone = Utils.findRequiredViewAsType(source, R.id.tvwMobilePhone, "field 'tvwMobilePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rltAliPay, "field 'rltAliPay' and method 'onViewClicked'");
    target.rltAliPay = Utils.castView(view, R.id.rltAliPay, "field 'rltAliPay'", RelativeLayout.class);
    rltAliPayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvwAlipay = Utils.findRequiredViewAsType(source, R.id.tvwAlipay, "field 'tvwAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rltEmail, "field 'rltEmail' and method 'onViewClicked'");
    target.rltEmail = Utils.castView(view, R.id.rltEmail, "field 'rltEmail'", RelativeLayout.class);
    rltEmailListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvwEmail = Utils.findRequiredViewAsType(source, R.id.tvwEmail, "field 'tvwEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rltQQNumber, "field 'rltQQNumber' and method 'onViewClicked'");
    target.rltQQNumber = Utils.castView(view, R.id.rltQQNumber, "field 'rltQQNumber'", RelativeLayout.class);
    rltQQNumberListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvwQQ = Utils.findRequiredViewAsType(source, R.id.tvwQQ, "field 'tvwQQ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rltWechat, "field 'rltWechat' and method 'onViewClicked'");
    target.rltWechat = Utils.castView(view, R.id.rltWechat, "field 'rltWechat'", RelativeLayout.class);
    rltWechatListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvwWechat is both a text field and a click source, next to its own rltWechat row; both
    // clicks reach onViewClicked with different ids.
    view = Utils.findRequiredView(source, R.id.tvwWechat, "field 'tvwWechat' and method 'onViewClicked'");
    target.tvwWechat = Utils.castView(view, R.id.tvwWechat, "field 'tvwWechat'", TextView.class);
    tvwWechatListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltNote, "field 'rltNote' and method 'onViewClicked'");
    target.rltNote = Utils.castView(view, R.id.rltNote, "field 'rltNote'", RelativeLayout.class);
    rltNoteListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltAddress, "field 'rltAddress' and method 'onViewClicked'");
    target.rltAddress = Utils.castView(view, R.id.rltAddress, "field 'rltAddress'", RelativeLayout.class);
    rltAddressListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is a_setting_rltSmrz while the field is rltSmrz, so onViewClicked sees
    // R.id.a_setting_rltSmrz for this row.
    view = Utils.findRequiredView(source, R.id.a_setting_rltSmrz, "field 'rltSmrz' and method 'onViewClicked'");
    target.rltSmrz = Utils.castView(view, R.id.a_setting_rltSmrz, "field 'rltSmrz'", RelativeLayout.class);
    rltSmrzListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; if any required view above is missing, construction stops at that point and
    // later fields stay unassigned.
    target.tvwSmrz = Utils.findRequiredViewAsType(source, R.id.tvwSmrz, "field 'tvwSmrz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoAct target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four bound fields are nulled, clickable and display-only alike, so the activity
    // no longer holds these views.
    target.tvwTitle = null;
    target.btnBack = null;
    target.rltAvatar = null;
    target.ivAvatar = null;
    target.rltNickname = null;
    target.tvwNickname = null;
    target.rltSex = null;
    target.tvwSex = null;
    target.rltBirthday = null;
    target.tvwBirthday = null;
    target.rltMobilePhone = null;
    target.tvwMobilePhone = null;
    target.rltAliPay = null;
    target.tvwAlipay = null;
    target.rltEmail = null;
    target.tvwEmail = null;
    target.rltQQNumber = null;
    target.tvwQQ = null;
    target.rltWechat = null;
    target.tvwWechat = null;
    target.rltNote = null;
    target.rltAddress = null;
    target.rltSmrz = null;
    target.tvwSmrz = null;

    // Listeners are removed through the stored views, not the activity fields just nulled, so
    // later clicks can no longer reach the captured target.
    btnBackListenerView.setOnClickListener(null);
    btnBackListenerView = null;
    rltAvatarListenerView.setOnClickListener(null);
    rltAvatarListenerView = null;
    rltNicknameListenerView.setOnClickListener(null);
    rltNicknameListenerView = null;
    rltSexListenerView.setOnClickListener(null);
    rltSexListenerView = null;
    rltBirthdayListenerView.setOnClickListener(null);
    rltBirthdayListenerView = null;
    rltMobilePhoneListenerView.setOnClickListener(null);
    rltMobilePhoneListenerView = null;
    rltAliPayListenerView.setOnClickListener(null);
    rltAliPayListenerView = null;
    rltEmailListenerView.setOnClickListener(null);
    rltEmailListenerView = null;
    rltQQNumberListenerView.setOnClickListener(null);
    rltQQNumberListenerView = null;
    rltWechatListenerView.setOnClickListener(null);
    rltWechatListenerView = null;
    tvwWechatListenerView.setOnClickListener(null);
    tvwWechatListenerView = null;
    rltNoteListenerView.setOnClickListener(null);
    rltNoteListenerView = null;
    rltAddressListenerView.setOnClickListener(null);
    rltAddressListenerView = null;
    rltSmrzListenerView.setOnClickListener(null);
    // Each ListenerView field ends up null; a second unbind fails on the target check before
    // reaching these calls.
    rltSmrzListenerView = null;
  }
}
