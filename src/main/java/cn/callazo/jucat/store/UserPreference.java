/*
 * Declares a StoreBox interface over the preference file login_user, in which getUser, setUser and
 * removeUser all act on the single key user. UserInfoTypeAdapter converts each User to JSON text
 * and back, and clear empties the whole file.
 */
package cn.callazo.jucat.store;

import cn.callazo.jucat.entities.User;

import net.orange_box.storebox.annotations.method.ClearMethod;
import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.method.RemoveMethod;
import net.orange_box.storebox.annotations.method.TypeAdapter;
import net.orange_box.storebox.annotations.type.FilePreferences;

@FilePreferences("login_user")
public interface UserPreference {

    String keyUserInfo = "user";

    @KeyByString(keyUserInfo)
    @TypeAdapter(UserInfoTypeAdapter.class)
    User getUser();
    @KeyByString(keyUserInfo)
    @TypeAdapter(UserInfoTypeAdapter.class)
    void setUser(User user);
    @KeyByString(keyUserInfo)
    @RemoveMethod
    void removeUser();

    @ClearMethod
    void clear();
}
