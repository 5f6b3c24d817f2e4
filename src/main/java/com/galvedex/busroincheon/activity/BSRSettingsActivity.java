/*
 * Settings screen that shows two switches from stored preferences and writes each change straight
 * back under the same key. Its back button closes the screen.
 */
package com.galvedex.busroincheon.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import binding.SettingsBindingImpl;

import com.galvedex.busroincheon.R;

import common.PrefManager;

/**
 * Settings: use of the device location (default off) and the air-quality card on the stop
 * screen (default on).
 */
public class BSRSettingsActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private SettingsBindingImpl binding;
    private PrefManager prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_settings);
        prefs = new PrefManager(this);

        // Switch states are loaded before the listeners are attached, so these first setChecked
        // calls do not write the values back.
        binding.locationSwitch.setChecked(prefs.getBoolean("location_use", false));
        binding.airInfoSwitch.setChecked(prefs.getBoolean("air_info_use", true));

        binding.locationSwitch.setOnCheckedChangeListener(this);
        binding.airInfoSwitch.setOnCheckedChangeListener(this);
        binding.backButton.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch id maps to one preference key, and a change is saved at once, with no
        // separate save step.
        switch (buttonView.getId()) {
            case R.id.sw_location_use:
                prefs.putBoolean("location_use", isChecked);
                break;

            case R.id.sw_air_info_use:
                prefs.putBoolean("air_info_use", isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back only finishes the screen, because preferences are already saved by then.
            case R.id.ib_back:
                finish();
                break;
        }
    }
}
