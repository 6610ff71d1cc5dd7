/*
 * Settings screen whose help, terms and privacy buttons each open InfoActivity.
 */
package com.lorreria.kalotas.ui.activity.settings;

import android.content.*;
import android.os.*;

import androidx.appcompat.app.*;

import com.lorreria.kalotas.ui.activity.info.*;
import com.wither.storm.mods.horror.mods.mutant.*;

public class SettingsActivity extends AppCompatActivity {
    public static void start(Context context) { context.startActivity(new Intent(context, SettingsActivity.class)); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        int[] buttons = {R.id.help, R.id.terms, R.id.privacy};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh local per pass lets the lambda capture it; the index 0, 1 or 2 goes to
            // InfoActivity.start, so the order of buttons matters.
            int title = i;
            findViewById(buttons[i]).setOnClickListener(view -> InfoActivity.start(this, title));
        }
    }
}
