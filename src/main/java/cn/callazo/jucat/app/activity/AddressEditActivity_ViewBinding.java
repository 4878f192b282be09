/*
 * Binds AddressEditActivity's seven view fields by id from a root view and sends clicks on the
 * area, delete and add views to onViewClicked. The three clickable views are also kept in fields
 * here so unbind can remove their listeners. unbind clears the activity's view fields and the
 * listeners, and a second call throws IllegalStateException.
 */
package cn.callazo.jucat.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.callazo.jucat.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View aAdrEdtTvAreaView;
  private View aAdrEdtTvDelView;
  private View aAdressTvAddView;

  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Uses the window's decor view as root, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    target.aAdrEdtEdtName = Utils.findRequiredViewAsType(source, R.id.a_adr_edt_edtName, "field 'aAdrEdtEdtName'", EditText.class);
    target.aAdrEdtEdtPhone = Utils.findRequiredViewAsType(source, R.id.a_adr_edt_edtPhone, "field 'aAdrEdtEdtPhone'", EditText.class);
    // findRequiredView throws if the id is absent; the text names the field and method in that
    // error.
    View view = Utils.findRequiredView(source, R.id.a_adr_edt_tvArea, "field 'aAdrEdtTvArea' and method 'onViewClicked'");
    target.aAdrEdtTvArea = Utils.castView(view, R.id.a_adr_edt_tvArea, "field 'aAdrEdtTvArea'", TextView.class);
    aAdrEdtTvAreaView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not open two
    // area dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.aAdrEdtEdtAdreDes = Utils.findRequiredViewAsType(source, R.id.a_adr_edt_edtAdreDes, "field 'aAdrEdtEdtAdreDes'", EditText.class);
    target.aAdrEdtChecBox = Utils.findRequiredViewAsType(source, R.id.a_adr_edt_checBox, "field 'aAdrEdtChecBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.a_adr_edt_tvDel, "field 'aAdrEdtTvDel' and method 'onViewClicked'");
    target.aAdrEdtTvDel = Utils.castView(view, R.id.a_adr_edt_tvDel, "field 'aAdrEdtTvDel'", TextView.class);
    aAdrEdtTvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_adress_tvAdd, "field 'aAdressTvAdd' and method 'onViewClicked'");
    target.aAdressTvAdd = Utils.castView(view, R.id.a_adress_tvAdd, "field 'aAdressTvAdd'", TextView.class);
    aAdressTvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // Clearing target first makes unbind one-shot; a repeated call fails here rather than on null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aAdrEdtEdtName = null;
    target.aAdrEdtEdtPhone = null;
    target.aAdrEdtTvArea = null;
    target.aAdrEdtEdtAdreDes = null;
    target.aAdrEdtChecBox = null;
    target.aAdrEdtTvDel = null;
    target.aAdressTvAdd = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    aAdrEdtTvAreaView.setOnClickListener(null);
    aAdrEdtTvAreaView = null;
    aAdrEdtTvDelView.setOnClickListener(null);
    aAdrEdtTvDelView = null;
    aAdressTvAddView.setOnClickListener(null);
    aAdressTvAddView = null;
  }
}
