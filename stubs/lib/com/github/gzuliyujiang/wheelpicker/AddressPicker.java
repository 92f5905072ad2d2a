// Stand-in for AndroidPicker com.github.gzuliyujiang.wheelpicker.AddressPicker: instead of linked wheels, a list dialog of
// "province/city/county" rows read from the app's asset china_address.json (the picker's data format); a tap reports it.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /** Only the province/city/county mode (0) is offered here. */
    public void setAddressMode(int addressMode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        final List<Object[]> rows = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        try (InputStream in = activity.getAssets().open("china_address.json")) {
            byte[] bytes = new byte[in.available()];
            int read = in.read(bytes);
            JSONArray provinces = new JSONArray(new String(bytes, 0, Math.max(read, 0), "UTF-8"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject p = provinces.getJSONObject(i);
                JSONArray cities = p.optJSONArray("city");
                for (int j = 0; cities != null && j < cities.length(); j++) {
                    JSONObject c = cities.getJSONObject(j);
                    JSONArray areas = c.optJSONArray("area");
                    for (int k = 0; areas != null && k < areas.length(); k++) {
                        JSONObject a = areas.getJSONObject(k);
                        rows.add(new Object[]{new ProvinceEntity(p.optString("code"), p.optString("name")),
                                new CityEntity(c.optString("code"), c.optString("name")),
                                new CountyEntity(a.optString("code"), a.optString("name"))});
                        labels.add(p.optString("name") + "/" + c.optString("name") + "/" + a.optString("name"));
                    }
                }
            }
        } catch (Exception ignored) {
            // no address data shipped: the list stays empty
        }
        new AlertDialog.Builder(activity)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    Object[] row = rows.get(which);
                    if (listener != null) {
                        listener.onAddressPicked((ProvinceEntity) row[0], (CityEntity) row[1], (CountyEntity) row[2]);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
