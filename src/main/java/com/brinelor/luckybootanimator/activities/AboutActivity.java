package com.brinelor.luckybootanimator.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brinelor.bootanimator.R;

/**
 * The drawer's About screen: a toolbar, the app name, its version and a short text.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar_about);
        setSupportActionBar(toolbar);
        // This must come after setSupportActionBar, which makes the toolbar the action bar that
        // this call returns. Keep this order.
        getSupportActionBar().setTitle(R.string.about);
    }
}
