/*
 * Converts a User to and from fastjson text so StoreBox can keep it in preferences, mapping null
 * to null in both directions. WriteMapNullValue writes null fields as explicit JSON nulls instead
 * of dropping them.
 */
package cn.callazo.jucat.store;

import cn.callazo.jucat.entities.User;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import net.orange_box.storebox.adapters.base.BaseStringTypeAdapter;

public class UserInfoTypeAdapter extends BaseStringTypeAdapter<User> {

    @Override
    public String adaptForPreferences(User value) {
        if (value != null) {
            // 配置序列化规则
            return JSON.toJSONString(value,SerializerFeature.WriteMapNullValue);
        } else {

            return null;
        }
    }

    @Override
    public User adaptFromPreferences(String string) {
        if (string != null) {
            // Parses the stored text back into a User.
            return JSON.parseObject(string,User.class);
        } else {
            return null;
        }
    }
}
