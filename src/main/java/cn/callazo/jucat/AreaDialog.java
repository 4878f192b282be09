/*
 * Steps through region levels with a level counter that starts at 1 (province). Each tap on a row
 * stores that row's id and name in the shared bean for the current level, appends the name to the
 * path text, clears the list, raises the level and loads the children of the chosen id. A tap at
 * town level posts at once. At a lower level, an empty result from the server means the chosen
 * region has no children, so the bean is posted with what it holds so far.
 */
package cn.callazo.jucat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.adapter.AreaAdapter;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.SimpleRequestListener;
import cn.callazo.jucat.app.entity.Areabean;
import cn.callazo.jucat.app.entity.P_c_d_t_bean;
import cn.callazo.jucat.base.Lists;

import java.util.List;

/**
 * Region picker over the server's regions: province, city, district, then town, each level loaded
 * under the one chosen before. The choice is posted as ON_CHOOSE_AREA with a P_c_d_t_bean after
 * the town, or earlier when a region has no lower level (its lower names stay empty).
 */
public class AreaDialog extends DialogFragment {

    /**
     * One bean fills up across all levels and is the object handed to the event receiver.
     */
    private final P_c_d_t_bean area = new P_c_d_t_bean();
    /**
     * Sent to getRegionList as the level to fetch: 1 province, 2 city, 3 district, 4 town.
     */
    private int level = 1;
    private AreaAdapter adapter;
    private TextView tvPath;

    public static AreaDialog newInstance() {
        return new AreaDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_area, container, false);
        tvPath = view.findViewById(R.id.dlg_area_tvPath);
        view.findViewById(R.id.dlg_area_ivClose).setOnClickListener(v -> dismiss());
        RecyclerView rv = view.findViewById(R.id.dlg_area_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AreaAdapter();
        adapter.setOnItemClickListener((a, v, position) -> choose(adapter.getItem(position)));
        rv.setAdapter(adapter);
        // Set before the first load, so a choice that ends early still carries empty strings in
        // the lower names.
        area.setCity_name("");
        area.setDistrict_name("");
        area.setTwon_name("");
        // Parent id 0 asks for the top level, the provinces.
        load(0);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void choose(Areabean item) {
        if (level == 1) {
            area.setProvince_id(item.getId());
            area.setProvince_name(item.getName());
        } else if (level == 2) {
            area.setCity_id(item.getId());
            area.setCity_name(item.getName());
        } else if (level == 3) {
            area.setDistrict_id(item.getId());
            area.setDistrict_name(item.getName());
        } else {
            area.setTwon_id(item.getId());
            area.setTwon_name(item.getName());
            done();
            return;
        }
        tvPath.append(item.getName() + " ");
        // Clearing first means rows of the level just used cannot be tapped while the next level
        // is loading.
        adapter.setNewData(null);
        // Raised before load so the request asks for the level below; for example, choosing
        // province id 11 at level 1 loads level 2 under parent 11.
        level++;
        load(item.getId());
    }

    private void load(int parentId) {
        Api.api().getRegionList(level, parentId, new SimpleRequestListener<List<Areabean>>() {
            @Override
            public void onSuccess(List<Areabean> list) {
                if (Lists.isNotEmpty(list)) {
                    adapter.setNewData(list);
                } else if (level > 1) {
                    done();
                }
            }
        });
    }

    private void done() {
        EventMamager.getInstance().postObjEvent(SimpleEventType.ON_CHOOSE_AREA, area);
        // Posted before dismiss, so the event goes out even though the fragment is closing.
        dismiss();
    }
}
