/** Stand-in for Android-PickerView 4.x (not served): one to three NumberPicker columns under a top bar (the caller's layout or cancel/title/confirm), shown as a dialog or over the activity. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView {
    private final OptionsPickerBuilder options;
    private final FrameLayout root;
    private final LinearLayout container;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final List<?>[] sources = new List<?>[3];
    private boolean linked;
    private Dialog dialog;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        root = new FrameLayout(options.context);
        root.setOnClickListener(v -> {
            if (options.outSideCancelable) dismiss();
        });
        container = new LinearLayout(options.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, container, false);
            container.addView(custom);
            options.customListener.customLayout(custom);
        } else {
            container.addView(defaultTopBar());
        }
        LinearLayout columns = new LinearLayout(options.context);
        for (int i = 0; i < 3; i++) {
            int column = i;
            // Columns are platform NumberPickers rather than the library's WheelView, so they keep
            // the platform look and ignore the builder's wheel styling.
            wheels[i] = new NumberPicker(options.context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker takes text size and color only from Android 10, so older devices show
            // its defaults; setTextColor colors every row, not only the centered one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSizeSp, options.context.getResources().getDisplayMetrics()));
                if (options.textColorCenter != 0) wheels[i].setTextColor(options.textColorCenter);
            }
            // NumberPicker reports each value passed during a fling, so linked columns refill and
            // the change listener fires at every step, while the library reports only where the
            // wheel stops.
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                if (linked) {
                    for (int j = column + 1; j < 3; j++) fill(j, wheels[j].getValue());
                }
                if (options.changeListener != null) options.changeListener.onOptionsSelectChanged(selected(0), selected(1), selected(2));
            });
            columns.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        container.addView(columns);
        if (options.dialog) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        } else {
            root.setBackgroundColor(0x60000000);
        }
    }

    private View defaultTopBar() {
        LinearLayout bar = new LinearLayout(options.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, options.context.getResources().getDisplayMetrics());
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = barText("取消", options.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(options.title, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", options.submitColor);
        submit.setOnClickListener(v -> {
            select(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        return bar;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        return view;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    /** Linked columns: options2.get(i) belongs to options1 item i, options3.get(i).get(j) to options2 item j of it. */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        setSources(true, options1, options2, options3);
    }

    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        setSources(false, options1, options2, options3);
    }

    private void setSources(boolean linked, List<?> first, List<?> second, List<?> third) {
        this.linked = linked;
        sources[0] = first;
        sources[1] = second;
        sources[2] = third;
        setSelectOptions(options.selectOptions[0], options.selectOptions[1], options.selectOptions[2]);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(0, option1);
        fill(1, option2);
        fill(2, option3);
    }

    /** The items of a column; linked columns follow the selection of the columns before them. */
    private List<?> column(int index) {
        List<?> list = sources[index];
        for (int level = 0; linked && list != null && level < index; level++) {
            int selection = wheels[level].getValue();
            list = selection < list.size() ? (List<?>) list.get(selection) : null;
        }
        return list;
    }

    private void fill(int index, int selection) {
        NumberPicker wheel = wheels[index];
        wheel.setVisibility(sources[index] == null ? View.GONE : View.VISIBLE);
        List<?> items = column(index);
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selection, labels.length - 1)));
        wheel.setWrapSelectorWheel(options.cyclic[index]);
    }

    private int selected(int index) {
        return wheels[index].getVisibility() == View.VISIBLE ? wheels[index].getValue() : 0;
    }

    private void select(View clicked) {
        if (options.selectListener != null) options.selectListener.onOptionsSelect(selected(0), selected(1), selected(2), clicked);
    }

    public void returnData() {
        select(null);
    }

    /**
     * Appears at once, without the library's slide-in from the bottom.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (root.getParent() == null) {
            ViewGroup content = ((Activity) options.context).findViewById(android.R.id.content);
            content.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
