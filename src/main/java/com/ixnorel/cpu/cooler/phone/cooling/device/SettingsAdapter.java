/*
 * Backs the settings list with six fixed rows built from string resources. Each row gets a title,
 * and only the Sound and Temperature rows also get a checkbox tied to the default shared
 * preferences. The checkbox state is read from preferences on every bind and written back by
 * SettingsCheckListener through this adapter's editor. Rows are matched by title text, so those
 * two string resources must equal "sound" and "Temperature", ignoring case, for their checkboxes
 * to appear.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;

public class SettingsAdapter extends ArrayAdapter {
    /**
     * The list is static, so every adapter instance shares it, and populateItems on any instance
     * resets the rows they all show.
     */
    public static ArrayList items = new ArrayList<SettingItem>();
    Context context;
    private Typeface regularTypeface;
    private Typeface lightTypeface;
    LayoutInflater inflater;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public SettingsAdapter(Context context)
    {
        // Resource 0 is passed because getView inflates rows itself. getCount and getItem read the
        // static list, not ArrayAdapter's own storage.
        super(context, 0);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is kept for the adapter's life, and SettingsCheckListener writes through it.
        editor=preferences.edit();
        inflater = LayoutInflater.from(context);
        populateItems();
    }

    public SettingItem getSettingItem(int index)
    {
        return (SettingItem) items.get(index);
    }

    public void populateItems()
    {
        // Clearing first keeps repeated calls from adding the six rows twice.
        items.clear();
        items.add(new SettingItem(context.getString(R.string.Feedback),"",false,false,false));
        items.add(new SettingItem(context.getString(R.string.AboutUs),"",false,false,false));
        items.add(new SettingItem(context.getString(R.string.Rate_Us),"",false,false,false));
        items.add(new SettingItem(context.getString(R.string.Share),"",false,false,false));
        items.add(new SettingItem(context.getString(R.string.Sound),"",false,false,false));
        items.add(new SettingItem(context.getString(R.string.Temperature),"",false,false,false));
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getSettingItem(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.setting_item, null);

        final TextView titleView = (TextView) convertView.findViewById(R.id.title_texts);
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_unchecked_enabled);
        // Each row starts from the stored Sound flag, which defaults to true. The Temperature
        // branch below resets the box from TempUnit.
        checkBox.setChecked(preferences.getBoolean("Sound", true));
        checkBox.setOnCheckedChangeListener(new SettingsCheckListener(this));
        // Both typefaces are loaded from assets on every bind, and only the light one is applied.
        lightTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        titleView.setTypeface(lightTypeface);
        final SettingItem settingItem = getSettingItem(position);
        titleView.setText(settingItem.title);

        if(settingItem.title.equalsIgnoreCase("sound"))
        {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.checkbox_secter));
            // The tag set here tells SettingsCheckListener which preference to write.
            checkBox.setTag("Sound");
        }
        else if(settingItem.title.equalsIgnoreCase("Temperature"))
        {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setButtonDrawable(context.getResources().getDrawable(R.drawable.temp_selector));
            checkBox.setTag("Temp");
            // A missing TempUnit counts as Celsius, so the box starts checked. Checked means
            // Celsius and unchecked means Fahrenheit.
            if(preferences.getString("TempUnit","C").equalsIgnoreCase("C"))
                checkBox.setChecked(true);
            else
                checkBox.setChecked(false);
        }
        else
        {
            checkBox.setVisibility(View.GONE);
        }

        return convertView;
    }

}
