package com.brinelor.luckybootanimator.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brinelor.bootanimator.R;

/**
 * The drawer's Tutorial screen: a toolbar and a short text on how to make a boot animation.
 */
public class TutorialActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        Toolbar toolbar = findViewById(R.id.toolbar_tutorial);
        setSupportActionBar(toolbar);
        // Relies on the line above: setSupportActionBar installs the toolbar, and only then does
        // getSupportActionBar return it.
        getSupportActionBar().setTitle(R.string.tutorial);
    }
}
