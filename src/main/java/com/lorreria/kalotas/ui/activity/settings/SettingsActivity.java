package com.lorreria.kalotas.ui.activity.settings;

import a.b.k.l;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorreria.kalotas.ui.activity.info.InfoActivity;
import com.wither.storm.mods.horror.mods.mutant.R;

public class SettingsActivity extends l {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The index given to InfoActivity picks the help, terms of use or privacy policy text.
        findViewById(R.id.settings_btn_help).setOnClickListener(view -> InfoActivity.start(this, 0));
        findViewById(R.id.settings_btn_terms_of_use).setOnClickListener(view -> InfoActivity.start(this, 1));
        findViewById(R.id.settings_btn_privacy_policy).setOnClickListener(view -> InfoActivity.start(this, 2));
    }
}
