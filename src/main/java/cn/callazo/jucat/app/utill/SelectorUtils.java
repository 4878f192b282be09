/*
 * Shows three-level option pickers built with the pickerview library and writes the chosen path
 * into a TextView as names joined by "/". The lists are parallel by index: options2Items.get(i)
 * holds the children of options1Items.get(i), and options3Items.get(i).get(j) the children of that
 * second-level entry. showNew also posts the chosen ids as an AREAS event. getJson reads an asset
 * file into a string, and parseData turns a JSON array of objects into AddressBean entries.
 */
package cn.callazo.jucat.app.utill;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.callazo.jucat.R;
import cn.callazo.jucat.SimpleEventType;
import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.entity.AddressBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 选择器
 */
public class SelectorUtils {


    /**
     * Example: picking indices 0, 1, 2 writes options1Items[0] + "/" + options2Items[0][1] + "/" +
     * options3Items[0][1][2] into txt. Lists that are not parallel in shape throw
     * IndexOutOfBoundsException inside the listener.
     */
    public static void show(final TextView txt, Context activity, final ArrayList<String> options1Items, final ArrayList<ArrayList<String>> options2Items,
                            final ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = options1Items.get(options1)
                        + "/" + options2Items.get(options1).get(option2)
                        + "/" + options3Items.get(options1).get(option2).get(options3);
                txt.setText(str);

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Same picker as show, but with a grey selected-text color. options5Items and options6Items
     * must match the shapes of options2Items and options3Items, because the same indices look up
     * the ids.
     */
    public static void showNew(final TextView txt, Context activity, final ArrayList<String> options1Items, final ArrayList<ArrayList<String>> options2Items,
                               final ArrayList<ArrayList<ArrayList<String>>> options3Items,
                               final ArrayList<String> options4Items,
                               final ArrayList<ArrayList<String>> options5Items,
                               final ArrayList<ArrayList<ArrayList<String>>> options6Items
    ) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = options1Items.get(options1)
                        + "/" + options2Items.get(options1).get(option2)
                        + "/" + options3Items.get(options1).get(option2).get(options3);
                txt.setText(str);
                Bundle ba = new Bundle();
                // Ids are trimmed before posting, so surrounding spaces in the source data never
                // reach event receivers; a null id entry throws here.
                ba.putString("cityId", options5Items.get(options1).get(option2).trim());
                ba.putString("areaId", options6Items.get(options1).get(option2).get(options3).trim());
                EventMamager.getInstance().postObjEvent(SimpleEventType.AREAS, ba);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(ContextCompat.getColor(activity, R.color.c_666666)) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // Only the name lists are given to the picker; the id lists are read only in the listener.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    /**
     * 解析数据
     *
     * @param result 解析数据值
     * @return ArrayList<AddressBean>
     */
    private static ArrayList<AddressBean> parseData(String result) {
        // Each element is turned back into text and mapped by Gson onto AddressBean. Any exception
        // stops the loop and returns the entries parsed so far. A non-object element makes
        // optJSONObject return null and toString throw, so [obj, 5, obj] yields one bean; invalid
        // or empty input yields an empty list.
        ArrayList<AddressBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressBean.class);
                Log.e("Gson", "" + entity);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    // 读取assets目录下的文件内容
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Decoded with the platform default charset, UTF-8 on Android, and closed by
        // try-with-resources. Lines are joined without their breaks. A missing or unreadable file
        // is printed and returns whatever was read, possibly an empty string.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    public static void initJsonData(String jsonData, ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
    }
}
