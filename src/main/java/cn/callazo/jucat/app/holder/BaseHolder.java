/*
 * Wraps an item View and offers helpers for its background, margins, visibility and colors. The
 * two static setInputType methods attach a TextWatcher that runs the whole text through an
 * InputFilterUtils rule on every change and writes the result back when it differs. The second
 * method also caps the length and shows a toast when the cap is reached.
 */
package cn.callazo.jucat.app.holder;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.callazo.jucat.R;
import cn.callazo.jucat.app.utill.InputFilterUtils;
import cn.callazo.jucat.app.view.SnowToast;

import com.blankj.utilcode.util.ConvertUtils;

public class BaseHolder {


    protected View mItemView;

    public BaseHolder(View item) {
        mItemView = item;
    }

    public void setBackgroundColor(int color) {
        // The argument is applied as a resource id through setBackgroundResource, not as a color
        // value.
        mItemView.setBackgroundResource(color);
    }

    public void setBackgroundColor(int color, int id) {
        // Unlike the one-argument form, this applies a color value to a child found by id, and
        // does nothing if that child is missing.
        View viewById = mItemView.findViewById(id);
        if (viewById != null) {
            viewById.setBackgroundColor(color);
        }

    }


    public View getItemView() {
        return mItemView;
    }


    /**
     * dp
     *
     * @param left
     * @param right
     * @param top
     * @param bottom
     */
    public void setMaragins(int left, int right, int top, int bottom) {
        // Parameters are in dp and are converted with dp2px. The argument order is left, right,
        // top, bottom, which is remapped to setMargins(left, top, right, bottom). The layout
        // params must be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemView.getLayoutParams();
        layoutParams.setMargins(ConvertUtils.dp2px(left), ConvertUtils.dp2px(top), ConvertUtils.dp2px(right), ConvertUtils.dp2px(bottom));
        mItemView.setLayoutParams(layoutParams);
    }

    /**
     * @param show 显示或者隐藏
     */
    public void setVisibility(boolean show) {
        if (null != mItemView) {
            if (show)
                mItemView.setVisibility(View.VISIBLE);
            else
                mItemView.setVisibility(View.GONE);
        }

    }

    /**
     * Resolves a color resource id through the item view's context.
     */
    public int getColor(int color) {
        return mItemView.getContext().getResources().getColor(color);
    }

    /**
     * @param editText  目标输入框
     * @param inputType 过滤类型：1、2、3、5 分别使用不同的过滤规则
     */
    public static void setInputType(EditText editText, int inputType) {
        // str lives on the watcher and keeps its last value between calls. For any type other than
        // 1, 2, 3 or 5 it stays null, so the text is never rewritten.
        editText.addTextChangedListener(new TextWatcher() {
            String str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = editText.getText().toString();
                switch (inputType) {
                    case 1:
                        str = InputFilterUtils.stringFilter(text);
                        break;
                    case 2:
                        str = InputFilterUtils.keepLettersAndDigits(text);
                        break;
                    case 3:
                        str = InputFilterUtils.keepChineseOnly(text);
                        break;
                    case 5:
                        str = InputFilterUtils.stringContainsBrackets(text);
                        break;
                }
                // setText fires this watcher again. The rewrite repeats only while filtering still
                // changes the text, and the caret is moved to the end each time.
                if (str != null && !text.equals(str)) {
                    editText.setText(str);
                    editText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * @param inputType 过滤类型：1、2、3 分别使用不同的过滤规则
     * @param number    长度
     */
    public static void setInputType(EditText editText, int inputType, int number) {

        // setFilters replaces any filters already on the field with this single length cap of
        // number characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});

        editText.addTextChangedListener(new TextWatcher() {
            String str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = editText.getText().toString();
                // Only types 1 to 3 are handled here; type 5 from the other overload leaves str
                // unchanged.
                switch (inputType) {
                    case 1:
                        str = InputFilterUtils.stringFilter(text);
                        break;
                    case 2:
                        str = InputFilterUtils.keepLettersAndDigits(text);
                        break;

                    case 3:
                        str = InputFilterUtils.keepChineseOnly(text);
                        break;
                }
                if (str != null && !text.equals(str)) {
                    editText.setText(str);
                    editText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit once the cap is reached, not only on the first. For example,
                // with number 11, the toast appears when the eleventh character is typed and again
                // on any later edit while the field is full.
                if (editText.length() >= number) {
                    SnowToast.showShort(String.format(editText.getResources().getString(R.string.input_length_limit), number + ""), false);
                }
            }
        });

    }


}
