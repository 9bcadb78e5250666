/*
 * Binds a list of AppProcess entries to list rows, each showing the icon, the app name, the
 * formatted memory size and a checkbox that mirrors the selected flag. The adapter keeps the
 * caller's list itself rather than a copy. Count and rows therefore follow whatever that list
 * holds when the list view next asks.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {

    ArrayList<AppProcess> items = new ArrayList<AppProcess>();
    Context context;

    public AppListAdapter(final Context context, final ArrayList<AppProcess> items) {
        this.context = context;
        // The default empty list is replaced by the caller's list, so a null argument makes
        // getCount throw.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view;
        // A recycled row is reused as it is. Every widget below is reset, so nothing from the
        // row's previous item stays on screen.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_layout, null);
        } else {
            view = convertView;
        }

        final ImageView icon = (ImageView) view.findViewById(R.id.app_icon);
        final TextView title = (TextView) view.findViewById(R.id.app_title);
        final TextView size = (TextView) view.findViewById(R.id.app_size);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);

        title.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
        size.setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));

        final AppProcess process = (AppProcess) getItem(position);
        icon.setImageDrawable(process.icon);
        title.setText(process.getAppName());
        size.setText(DeviceUtils.formatSize(process.getMemory()));
        checkBox.setChecked(process.isSelected());
        // The slide-in animation is loaded and started on every bind, including recycled rows
        // while scrolling.
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.left_move_for_row_items));
        return view;
    }
}
