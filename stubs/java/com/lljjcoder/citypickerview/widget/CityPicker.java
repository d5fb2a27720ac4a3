// Stand-in for citypickerview's CityPicker (com.lljjcoder:citypickerview, not served): a province/city/district
// picker dialog over the small data set below, reporting the chosen names and the district code.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class CityPicker {

    // 省/市/区:代码,...
    private static final String DATA = "北京市/北京市/东城区:110101,西城区:110102,朝阳区:110105,海淀区:110108;"
            + "上海市/上海市/黄浦区:310101,徐汇区:310104,闵行区:310112,浦东新区:310115;"
            + "广东省/广州市/越秀区:440104,天河区:440106;广东省/深圳市/福田区:440304,南山区:440305;"
            + "浙江省/杭州市/上城区:330102,西湖区:330106;浙江省/宁波市/海曙区:330203,鄞州区:330212";
    private static final Map<String, Map<String, Map<String, String>>> AREAS = new LinkedHashMap<>();

    static {
        for (String line : DATA.split(";")) {
            String[] parts = line.split("/");
            if (!AREAS.containsKey(parts[0])) {
                AREAS.put(parts[0], new LinkedHashMap<String, Map<String, String>>());
            }
            Map<String, String> districts = new LinkedHashMap<>();
            for (String district : parts[2].split(",")) {
                districts.put(district.split(":")[0], district.split(":")[1]);
            }
            AREAS.get(parts[0]).put(parts[1], districts);
        }
    }

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    private final Builder builder;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        // The picker opens in a plain Dialog with its own title bar, whereas the library shows its
        // wheels in a PopupWindow at the bottom of the screen.
        final Dialog dialog = new Dialog(context);
        final NumberPicker provincePicker = picker(context, builder.provinceCyclic);
        final NumberPicker cityPicker = picker(context, builder.cityCyclic);
        final NumberPicker districtPicker = picker(context, builder.districtCyclic);
        districtPicker.setVisibility(builder.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);
        final String[] provinces = AREAS.keySet().toArray(new String[0]);
        fill(provincePicker, provinces, builder.province);
        fill(cityPicker, cities(provinces[provincePicker.getValue()]), builder.city);
        fill(districtPicker, districts(provinces[provincePicker.getValue()], cityPicker), builder.district);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityPicker, cities(provinces[newVal]), null);
                fill(districtPicker, districts(provinces[newVal], cityPicker), null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(districtPicker, districts(provinces[provincePicker.getValue()], cityPicker), null);
            }
        });

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        TextView cancel = text(bar, "取消", builder.cancelTextColor);
        text(bar, builder.title, null).setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1));
        TextView confirm = text(bar, "确定", builder.confirTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String province = provinces[provincePicker.getValue()];
                String city = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                String district = districtPicker.getDisplayedValues()[districtPicker.getValue()];
                dialog.dismiss();
                // The fourth value is the code paired with the district in DATA, whereas the
                // library passes the district's postal code in that place.
                listener.onSelected(province, city, district, AREAS.get(province).get(city).get(district));
            }
        });

        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(provincePicker, new LinearLayout.LayoutParams(0, -2, 1));
        wheels.addView(cityPicker, new LinearLayout.LayoutParams(0, -2, 1));
        wheels.addView(districtPicker, new LinearLayout.LayoutParams(0, -2, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.show();
    }

    private NumberPicker picker(Context context, boolean cyclic) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(cyclic);
        picker.setTextSize(builder.textSize * context.getResources().getDisplayMetrics().scaledDensity);
        picker.setTextColor(builder.textColor);
        return picker;
    }

    private TextView text(LinearLayout bar, String text, String color) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setPadding(30, 20, 30, 20);
        if (color != null) {
            view.setTextColor(Color.parseColor(color));
        }
        bar.addView(view);
        return view;
    }

    private static String[] cities(String province) {
        return AREAS.get(province).keySet().toArray(new String[0]);
    }

    private static String[] districts(String province, NumberPicker cityPicker) {
        String city = cityPicker.getDisplayedValues()[cityPicker.getValue()];
        return AREAS.get(province).get(city).keySet().toArray(new String[0]);
    }

    private static void fill(NumberPicker picker, String[] values, String selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Arrays.asList(values).indexOf(selected)));
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String title = "";
        private String titleBackgroundColor = "#E9E9E9";
        private String confirTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        // 数字滚轮固定显示 3 行，行数与行距不可设
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
