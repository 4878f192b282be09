/*
 * Lifecycle steps a screen implements: BaseActivity calls setUpView, bindView, bindBundle and
 * bindEvent in onCreate, and gc, which undoes them, from onDestroy.
 */
package cn.callazo.jucat.base;

import android.os.Bundle;

public interface IUI {

    /**
     * bundle传递参数
     *
     * @param savedInstanceState
     */
    void bindBundle(Bundle savedInstanceState);

    public void setUpView(int layoutResID);

    /**
     * bindView
     */
    public void bindView();

    public void bindEvent();

    public void unBindView();

    public void unBindEvent();

    public void gc();
}
