package com.lorreria.kalotas.ui.activity.billing;

import a.b.k.l;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import b.mods.core.service.download.DownloadTask;

import com.wither.storm.mods.horror.mods.mutant.R;

/** Offers the premium purchase. */
public class BillingActivity extends l {
    public DownloadTask downloadTask;

    public static void start(Context context, boolean flag) {
        Intent intent = new Intent(context, BillingActivity.class);
        intent.putExtra("intent.key.billing.flag", flag);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        downloadTask = new DownloadTask(this);

        TextView text = findViewById(R.id.billing_text);
        findViewById(R.id.billing_btn_buy).setOnClickListener(view -> {
            if (downloadTask.billing.purchase(this, DownloadTask.PREMIUM)) {
                finish();
            } else {
                text.setText(R.string.text_purchase_failed);
            }
        });
    }

    @Override
    public void onDestroy() {
        downloadTask.release();
        super.onDestroy();
    }
}
