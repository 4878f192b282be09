/*
 * Wraps one Android Intent in a chainable builder and holds the extra keys, action strings and
 * request codes that screens use to pass data to one another. A static Builder factory or a
 * constructor creates the Intent. Each setter or putExtra call forwards straight to that Intent
 * and returns the same builder, so calls can be chained. getIntent then hands the finished Intent
 * back for the caller to start. Every builder owns its own Intent, nothing is shared between
 * instances, and the builder never starts an activity itself.
 */
package cn.callazo.jucat.app.utill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class IntentBuilder {

    /**
     * Unlike the group below, these two keys store a value that differs from the constant's name,
     * so a receiver must read them through these constants rather than by the constant name typed
     * as text.
     */
    public static final String KEY_GLOBAL = "_DN_globalParams";
    public static final String KEY_LOGIN = "_DN_login";// 【String】

    /**
     * Extra keys for putExtra and the matching get calls. In this group each value repeats the
     * constant's name. Two keys with the same value would collide in one Intent, because a later
     * putExtra with an equal key overwrites the earlier value.
     */
    public static final String KEY_DATA = "KEY_DATA";
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_LAT = "KEY_LAT";
    public static final String KEY_LON = "KEY_LON";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_INFO = "KEY_INFO";
    public static final String KEY_STATUS = "KEY_STATUS";
    public static final String KEY_ENABLE = "KEY_ENABLE";
    public static final String KEY_KEY = "KEY_KEY";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_TIME = "KEY_TIME";
    public static final String KEY_USERNAME = "KEY_USERNAME";
    public static final String KEY_KILL = "KEY_KILL";
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_MOBILE = "KEY_MOBILE";  //电话
    public static final String KEY_COMPANY = "KEY_COMPANY";
    public static final String KEY_LIST = "KEY_LIST";
    public static final String KEY_LIST_T = "KEY_LIST_T";
    public static final String KEY_IMAGE = "KEY_IMAGE";
    public static final String KEY_ORG_CODE = "KEY_ORG_CODE";
    public static final String KEY_USERBP = "KEY_USERBP";
    public static final String KEY_ORG_LIST = "KEY_ORG_LIST";
    public static final String KEY_USER_TYPE = "KEY_USER_TYPE";
    public static final String KEY_MENU_TYPE = "KEY_MENU_TYPE";
    public static final String KEY_PRODUCT_TYPE = "KEY_PRODUCT_TYPE";
    public static final String KEY_TERMINAL_TYPE = "KEY_TERMINAL_TYPE";
    public static final String KEY_TERMINAL_AREA = "KEY_TERMINAL_AREA";
    public static final String KEY_TIME_TYPE = "KEY_TIME_TYPE";
    public static final String KEY_KUAIHE_ID = "KEY_KUAIHE_ID";
    public static final String KEY_ROLE_TYPE = "KEY_ROLE_TYPE";
    public static final String KEY_SUPERVISION_PLAN_TYPE = "KEY_SUPERVISION_PLAN_TYPE";
    public static final String KEY_SELECT_TYPE = "KEY_SELECT_TYPE";
    public static final String KEY_CHECK_PHOTO_ID = "KEY_CHECK_PHOTO_ID";
    public static final String KEY_DEALER_PHOTO_ID = "KEY_DEALER_PHOTO_ID";
    public static final String KEY_PHOTO_ID = "KEY_PHOTO_ID";
    public static final String KEY_PROMOTER = "KEY_PROMOTER";
    public static final String KEY_SUGGESTION = "KEY_SUGGESTION";
    public static final String KEY_DEALER = "KEY_DEALER";
    public static final String KEY_ASSISTANT_TYPE = "KEY_ASSISTANT_TYPE"; //协同
    public static final String KEY_URI = "KEY_URI";
    public static final String KEY_KEY1 = "KEY_KEY1";
    public static final String KEY_KEY2 = "KEY_KEY2";
    public static final String KEY_KEY3 = "KEY_KEY3";
    public static final String KEY_FAMILY = "KEY_FAMILY";
    public static final String KEY_SELECT_COUNT = "KEY_SELECT_COUNT";
    public static final String KEY_BRAND_ID = "KEY_BRAND_ID";
    public static final String KEY_FIELD = "KEY_FIELD";
    public static final String KEY_VISIT_PLAN = "KEY_VISIT_PLAN";
    public static final String KEY_TERMINAL = "KEY_TERMINAL";
    public static final String KEY_SAVE_DEL = "KEY_SAVE_DEL";
    public static final String KEY_TERMINAL_ID = "KEY_TERMINAL_ID";
    public static final String KEY_ROUTE_ID = "KEY_ROUTE_ID";
    public static final String KEY_TYPE_LABEL = "KEY_TYPE_LABEL";
    public static final String KEY_TRACE_ID = "KEY_TRACE_ID";
    public static final String KEY_TERMINAL_PROMOTER = "KEY_TERMINAL_PROMOTER";
    public static final String KEY_TAG = "KEY_TAG";
    public static final String KEY_POLICY = "KEY_POLICY";
    public static final String KEY_SUPERVISION_PLAN_BEAN = "KEY_SUPERVISION_PLAN_BEAN";
    public static final String KEY_PICTURE_SIZE_HEIGHT = "KEY_PICTURE_SIZE_HEIGHT";
    public static final String KEY_PICTURE_SIZE_WIDTH = "KEY_PICTURE_SIZE_WIDTH";
    public static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    public static final String KEY_OFFLINE_DATA_TYPE = "KEY_OFFLINE_DATA_TYPE";
    public static final String KEY_VIVID_CHECK_TYPE_DESC = "KEY_VIVID_CHECK_TYPE_DESC";
    public static final String KEY_ORG_TEXT = "KEY_ORG_TEXT";
    public static final String KEY_SEARCH_LIST = "KEY_SEARCH_LIST";
    public static final String KEY_ADDRESS = "KEY_ADDRESS";
    public static final String KEY_SELECT_REGION = "KEY_SELECT_REGION";
    public static final String KEY_APPUSER = "KEY_APPUSER";
    public static final String KEY_KUAIHE = "KEY_KUAIHE";
    public static final String KEY_BOOLEAN = "KEY_BOOLEAN";
    public static final String KEY_BOOLEAN_OVERLAY = "KEY_BOOLEAN_OVERLAY";
    public static final String KEY_BOOLEAN_KUAIHE = "KEY_BOOLEAN_KUAIHE";
    public static final String KEY_VALUE = "KEY_VALUE";
    public static final String KEY_VALUE_NAME = "KEY_VALUE_NAME";
    public static final String KEY_IMAGE_PATH = "KEY_IMAGE_PATH";
    public static final String KEY_PLAN_ID = "KEY_PLAN_ID";
    public static final String KEY_CODE = "KEY_CODE";
    public static final String KEY_PAGE_TITLE = "KEY_PAGE_TITLE";
    public static final String KEY_PWD = "KEY_PWD";
    public static final String KEY_IMAGE_TYPE = "KEY_IMAGE_TYPE";
    public static final String KEY_CENTER_ID = "KEY_CENTER_ID";
    public static final String KEY_PROTOCOL = "KEY_PROTOCOL";
    public static final String KEY_MARKET = "KEY_MARKET";
    public static final String KEY_RONG_MSG = "KEY_RONG_MSG";
    /**
     * This key breaks the naming pattern: the stored key is the plain string index, so a receiver
     * that reads the literal index gets the same extra as one that uses this constant.
     */
    public static final String KEY_PAGE_INDEX = "index";
    public static final String KEY_SUPERVISOR_TYPE = "KEY_SUPERVISOR_TYPE"; //督导
    public static final String KEY_COOP_TYPE = "KEY_COOP_TYPE";
    public static final String KEY_ORG_TYPE2 = "KEY_ORG_TYPE2"; //组织类型
    public static final String KEY_LARGE_ARCHIVE = "KEY_LARGE_ARCHIVE";
    public static final String KEY_SIGN_TYPE = "KEY_SIGN_TYPE";
    public static final String KEY_IS_TA_VISIT_PLAN = "KEY_IS_TA_VISIT_PLAN";
    public static final String KEY_ANGREE = "KEY_ANGREE";
    public static final String KEY_BRAND = "KEY_BRAND";
    public static final String KEY_PLAN_CREATE_CHANGE_TYPE = "KEY_PLAN_CREATE_CHANGE_TYPE";
    public static final String KEY_BRAND_TYPE_NAME = "KEY_BRAND_TYPE_NAME";
    public static final String KEY_PRICE_EXEC= "KEY_PRICE_EXEC";
    public static final String KEY_IMAGE_DATA= "KEY_IMAGE_DATA";
    public static final String SORT_POTION = "SORT_POTION";
    public static final String KEY_FROM_HOME = "KEY_FROM_HOME";
    public static final String KEY_FROM_CONFIRM_ORDER = "KEY_FROM_CONFIRM_ORDER";
    public static final String KEY_FROM_ORDER_LIST = "KEY_FROM_ORDER_LIST";
    public static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";
    public static final String KEY_ADD_SUPPLY = "KEY_ADD_SUPPLY";
    public static final String VISIT_LOOK = "VISIT_LOOK";
    public static final String VISIT_LOOK_DATA = "VISIT_LOOK_DATA";
    public static final String VISIT_LOOK_DATA_ENTITY = "VISIT_LOOK_DATA_ENTITY";
    public static final String KEY_BOOLEAN_LOGIN_OUT = "KEY_BOOLEAN_LOGIN_OUT";
    public static final String KEY_SKU = "KEY_SKU";
    public static final String KEY_LABEL_INFO = "KEY_LABEL_INFO";

    /**
     * Custom action strings for setAction or the action constructors. An activity is reached
     * through them only if its manifest declares an intent filter with the same action.
     */
    public static final String ACTION_VIEW = "com.biz.action.VIEW";
    public static final String ACTION_VIEW_WEB = "com.biz.web.action.VIEW";


    /**
     * Request codes, written in hex, with the distinct values 1, 2, 3 and 4, so a returned result
     * can be matched to the request that sent it.
     */
    public static final int REQUEST_CODE = 0x01;
    public static final int REQUEST_GPS_CODE = 0x002;
    public static final int REQUEST_INSTALL_APK_CODE = 0x003;
    public static final int REQUEST_TAKE_PICTURE_CODE = 0x004;

    /**
     * Holds the context given to the class-based constructors or to setClass; the other
     * constructors leave it null.
     */
    private Context mContext;
    /**
     * Created in every constructor, so it is never null after construction. getIntent returns this
     * same object, not a copy.
     */
    private Intent intent;

    /**
     * Static entry points that mirror the constructors one for one, so a chain can start as
     * IntentBuilder.Builder(...) without new. Each call makes a fresh builder and a fresh Intent.
     */
    public static IntentBuilder Builder() {
        return new IntentBuilder();
    }

    public static IntentBuilder Builder(Intent i) {
        return new IntentBuilder(i);
    }

    public static IntentBuilder Builder(String action) {
        return new IntentBuilder(action);
    }

    public static IntentBuilder Builder(String action, Uri uri) {
        return new IntentBuilder(action, uri);
    }

    public static IntentBuilder Builder(Context packageContext, Class<?> cls) {
        return new IntentBuilder(packageContext, cls);
    }

    public static IntentBuilder Builder(String action, Uri uri,
                                        Context packageContext, Class<?> cls) {
        return new IntentBuilder(action, uri, packageContext, cls);
    }

    /**
     * Starts from an empty Intent with no action, data or target, so setClass or setAction is
     * needed before the Intent can resolve to an activity.
     */
    public IntentBuilder() {
        intent = new Intent();
    }

    /**
     * Copies the given Intent through Intent's copy constructor. Later calls on this builder
     * change only the copy and leave the caller's Intent as it was.
     */
    public IntentBuilder(Intent o) {
        intent = new Intent(o);
    }

    public IntentBuilder(String action) {
        intent = new Intent(action);
    }

    public IntentBuilder(String action, Uri uri) {
        intent = new Intent(action, uri);
    }

    /**
     * Builds an explicit Intent aimed at cls inside the package of packageContext; the context is
     * also kept in mContext.
     */
    public IntentBuilder(Context packageContext, Class<?> cls) {
        mContext = packageContext;
        intent = new Intent(packageContext, cls);
    }

    /**
     * Combines an action, a data URI and an explicit target class. The explicit class decides
     * which component is started, while the action and data travel along for that component to
     * read.
     */
    public IntentBuilder(String action, Uri uri, Context packageContext,
                         Class<?> cls) {
        mContext = packageContext;
        intent = new Intent(action, uri, packageContext, cls);
    }

    /**
     * Intent.setData also clears any MIME type set earlier. After this call getType returns null
     * unless a type is set again.
     */
    public IntentBuilder setData(Uri data) {
        this.intent.setData(data);
        return this;
    }

    /**
     * Returns the live Intent, not a snapshot. putExtra or flag calls made on the builder
     * afterwards still change the object already handed out.
     */
    public Intent getIntent() {
        return intent;
    }

    /**
     * Read-only passthroughs to the wrapped Intent. They are mainly useful when the builder was
     * made from an existing Intent via Builder(Intent).
     */
    public String getAction() {
        return intent.getAction();
    }

    public Uri getData() {
        return intent.getData();
    }

    public String getDataString() {
        return intent.getDataString();
    }

    public String getScheme() {
        return intent.getScheme();
    }

    public String getType() {
        return intent.getType();
    }

    /**
     * Makes the Intent explicit for cls, replacing any component set before, and updates mContext.
     */
    public IntentBuilder setClass(Context packageContext, Class<?> cls) {
        mContext = packageContext;
        this.intent.setClass(packageContext, cls);
        return this;
    }

    /**
     * Each putExtra overload forwards to the Intent overload of the same parameter type and
     * returns this. Putting a key that already exists replaces its old value, whatever type that
     * value had. Example: putExtra(KEY_ID, 5) followed by putExtra(KEY_ID, "5") leaves only the
     * String "5", so getIntExtra(KEY_ID, 0) on the receiving side returns the default 0.
     */
    public IntentBuilder putExtra(String name, boolean value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, byte value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, char value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, short value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, int value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, long value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, float value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, double value) {
        this.intent.putExtra(name, value);
        return this;
    }

    /**
     * A String argument binds to this overload rather than the CharSequence or Serializable ones,
     * because String is the most specific match; the receiver reads it with getStringExtra.
     */
    public IntentBuilder putExtra(String name, String value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, CharSequence value) {
        this.intent.putExtra(name, value);
        return this;
    }

    /**
     * A bare null argument is ambiguous between the reference-type overloads and does not compile,
     * so a caller passing null must cast it to choose one.
     */
    public IntentBuilder putExtra(String name, Parcelable value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, Parcelable[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    /**
     * Intent has no putExtra that takes an ArrayList. This call, like the next three, therefore
     * resolves to Intent's Serializable overload and stores the list as a Serializable value.
     */
    public IntentBuilder putParcelableArrayListExtra(String name, ArrayList<? extends Parcelable> value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putIntegerArrayListExtra(String name, ArrayList<Integer> value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putStringArrayListExtra(String name, ArrayList<String> value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putCharSequenceArrayListExtra(String name, ArrayList<CharSequence> value) {
        this.intent.putExtra(name, value);
        return this;
    }

    /**
     * Catches any Serializable that no narrower overload matches. The object and everything it
     * references must be serializable by the time the Intent is parcelled.
     */
    public IntentBuilder putExtra(String name, Serializable value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, boolean[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, byte[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, short[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, char[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, int[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, long[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, float[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, double[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, String[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    public IntentBuilder putExtra(String name, CharSequence[] value) {
        this.intent.putExtra(name, value);
        return this;
    }

    /**
     * Stores the Bundle as one nested extra under name. In contrast, putExtras(Bundle) merges the
     * Bundle's entries into the top level.
     */
    public IntentBuilder putExtra(String name, Bundle value) {
        this.intent.putExtra(name, value);
        return this;
    }

    /**
     * Copies every extra of src into this Intent and overwrites keys that already exist here. The
     * action, data and flags of src are not copied.
     */
    public IntentBuilder putExtras(Intent src) {
        this.intent.putExtras(src);
        return this;
    }

    /**
     * Merges the Bundle's entries into the top-level extras; where a key already exists, the
     * Bundle's value wins.
     */
    public IntentBuilder putExtras(Bundle extras) {
        this.intent.putExtras(extras);
        return this;
    }

    public IntentBuilder setAction(String action) {
        this.intent.setAction(action);
        return this;
    }

    /**
     * setFlag replaces all flags, while addFlag ORs new bits into the existing ones. Example:
     * setFlag(FLAG_ACTIVITY_NEW_TASK) followed by addFlag(FLAG_ACTIVITY_CLEAR_TOP) keeps both
     * bits. The reverse order leaves only NEW_TASK.
     */
    public IntentBuilder setFlag(int flags) {
        this.intent.setFlags(flags);
        return this;
    }

    public IntentBuilder addFlag(int flags) {
        this.intent.addFlags(flags);
        return this;
    }

    /**
     * Finishes the given activity in the middle of the chain and returns this. finish only marks
     * the activity to close, so the rest of the chain still runs. The Intent is neither started
     * nor changed, and the caller still has to start getIntent() itself.
     */
    public IntentBuilder finish(Activity activity) {
        activity.finish();
        return this;
    }
}
