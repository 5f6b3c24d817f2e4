/*
 * A static guide screen whose only behavior is closing itself when the layout's back button is
 * tapped.
 */
package com.galvedex.busroincheon.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.BaseBackButtonBinding;

import com.galvedex.busroincheon.R;

public class BSRLocationGuideActivity extends AppCompatActivity implements View.OnClickListener {

    private BaseBackButtonBinding binding;

    @Override
    public void onClick(View v) {
        // Only the close button's id finishes the screen; clicks from any other view fall through
        // and are ignored.
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bsr_location_guide);
        // Listeners are attached only after setContentView, because the binding supplies the
        // button.
        setupListeners();
    }

    private void setupListeners() {
        binding.backButton.setOnClickListener(this);
    }
}
