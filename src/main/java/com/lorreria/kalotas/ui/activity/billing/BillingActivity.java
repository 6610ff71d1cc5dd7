/*
 * Purchase screen: the buy button asks a new DownloadTask's billing for the PREMIUM product,
 * closes the screen on success and shows a failure message otherwise.
 */
package com.lorreria.kalotas.ui.activity.billing;

import android.content.*;
import android.os.*;
import android.widget.*;

import androidx.appcompat.app.*;

import b.mods.core.service.download.*;

import com.wither.storm.mods.horror.mods.mutant.*;

public class BillingActivity extends AppCompatActivity {
    public static void start(Context context, boolean flag) {
        context.startActivity(new Intent(context, BillingActivity.class).putExtra("intent.key.billing", flag));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        DownloadTask task = new DownloadTask(this);
        findViewById(R.id.billing_buy).setOnClickListener(view -> {
            // purchase answers synchronously, so the outcome is known before the click handler
            // returns.
            if (task.billing.purchase(this, DownloadTask.PREMIUM)) {
                finish();
            } else {
                ((TextView) findViewById(R.id.billing_text)).setText(R.string.text_purchase_failed);
            }
        });
    }
}
