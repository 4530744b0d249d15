// Stand-in for JDAddressSelector's BottomDialog: a bottom sheet to pick province, then city, then district from a
// small built-in sample list (the library's national address database is not included); the choice goes to the
// OnAddressSelectedListener (street is null).
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

public class BottomDialog extends Dialog {
    /** Province, then its cities, each followed by its districts. */
    private static final String[][][] SAMPLE = {
            {{"北京市"}, {"北京市", "东城区", "西城区", "朝阳区", "海淀区"}},
            {{"上海市"}, {"上海市", "黄浦区", "徐汇区", "浦东新区"}},
            {{"广东省"}, {"广州市", "越秀区", "天河区"}, {"深圳市", "福田区", "南山区"}},
    };

    private final TextView path;
    private final ListView list;
    private OnAddressSelectedListener listener;
    private int provinceIndex = -1, cityIndex = -1;

    public BottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        path = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        path.setPadding(pad, pad, pad, pad);
        root.addView(path);
        list = new ListView(context);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
        showLevel();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) { this.listener = listener; }

    /**
     * Choices only move forward, with no way back to an earlier level as the library's level tabs
     * allow; the dialog closes after the district.
     */
    private void choose(int position) {
        if (provinceIndex < 0) {
            provinceIndex = position;
        } else if (cityIndex < 0) {
            cityIndex = position + 1;
        } else {
            String[][] province = SAMPLE[provinceIndex];
            String[] city = province[cityIndex];
            if (listener != null) {
                // Ids here are 1-based positions in SAMPLE, not the library's database ids:
                // picking the third province, its second city and that city's second district
                // gives 3, 2 and 2.
                listener.onAddressSelected(new Province(provinceIndex + 1, province[0][0]),
                        new City(cityIndex, city[0]), new County(position + 1, city[position + 1]), null);
            }
            dismiss();
            return;
        }
        showLevel();
    }

    private void showLevel() {
        String[] names;
        if (provinceIndex < 0) {
            names = new String[SAMPLE.length];
            for (int i = 0; i < SAMPLE.length; i++) names[i] = SAMPLE[i][0][0];
            path.setText("");
        } else if (cityIndex < 0) {
            String[][] province = SAMPLE[provinceIndex];
            names = new String[province.length - 1];
            for (int i = 1; i < province.length; i++) names[i - 1] = province[i][0];
            path.setText(province[0][0]);
        } else {
            String[] city = SAMPLE[provinceIndex][cityIndex];
            names = new String[city.length - 1];
            System.arraycopy(city, 1, names, 0, names.length);
            path.setText(SAMPLE[provinceIndex][0][0] + " " + city[0]);
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
