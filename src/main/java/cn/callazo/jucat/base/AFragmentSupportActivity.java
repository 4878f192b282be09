package cn.callazo.jucat.base;

/**
 * A BaseActivity whose pages are fragments that it sets up in its own onCreate, so it has nothing
 * to do in init().
 */
public abstract class AFragmentSupportActivity extends BaseActivity {

    @Override
    public void init() {
    }
}
