/*
 * Stores one Java-serialized object per class in a SharedPreferences file named after the
 * lowercased class name, with the Base64 text kept under a key of that same name. save first wipes
 * that class's file and then writes, and get reverses the encoding. clear empties the preferences
 * and also deletes the backing XML file. I/O and class-loading failures are printed and reported
 * as false or null.
 */
package cn.callazo.jucat.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PreferenceManager {
    /**
     * The object must be Serializable, otherwise writeObject throws NotSerializableException,
     * which is caught here and yields false.
     */
    public static boolean save(Context context, Object object) {
        try {
            // Removes the class's earlier value and its XML file before the new value is written.
            PreferenceManager.clear(context, object.getClass());
            SharedPreferences.Editor sharedPreferencesEditor =
                    context.getSharedPreferences(getKey(object), Context.MODE_PRIVATE).edit();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Serializes into memory first, because preferences can only hold strings and the
            // bytes must be Base64-encoded before storing.
            new ObjectOutputStream(bos).writeObject(object);

            String data = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
            sharedPreferencesEditor.putString(getKey(object), data);

            // commit writes synchronously, so get() right after sees the new value.
            // Returns whether the write succeeded.
            return sharedPreferencesEditor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * The file name and the key are the same lowercased class name, so LoginInfo in
     * cn.callazo.jucat.entities gives cn.callazo.jucat.entities.logininfo. Both overloads must
     * produce the same string, or get would read a different file than save wrote.
     */
    private static String getKey(Object object) {
        return object.getClass().getName().toLowerCase();
    }

    private static String getKey(Class cls) {
        return cls.getName().toLowerCase();
    }

    /**
     * Callers must cast the result themselves, so a wrong cast fails at the caller and not here.
     */
    public static Object get(Context context, Class cls) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(getKey(cls), Context.MODE_PRIVATE);

            if (prefs.contains(getKey(cls))) {
                String data = prefs.getString(getKey(cls), "");
                // An empty string is treated as no value rather than passed to the deserializer.
                if (TextUtils.isEmpty(data)) {
                    return null;
                } else {
                    byte[] base64Data = Base64.decode(data, Base64.DEFAULT);
                    ByteArrayInputStream bais = new ByteArrayInputStream(base64Data);
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    return ois.readObject();
                }
            }
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * apply empties the preferences asynchronously, and the backing file is then deleted directly.
     */
    public static void clear(Context context, Class cls) {
        context.getSharedPreferences(getKey(cls), Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
        delete(context, cls);
    }

    private static void delete(Context context, Class cls) {
        // Builds /data/data/<package>/shared_prefs/<key>.xml, the file matching the name passed to
        // getSharedPreferences.
        File sharedPrefsXMLFile = new File(
                "/data/data/" + context.getPackageName() + "/shared_prefs", getKey(cls) + ".xml");
        if (sharedPrefsXMLFile.exists()) {
            sharedPrefsXMLFile.delete();
        }
    }
}
