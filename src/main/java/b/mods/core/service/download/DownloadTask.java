package b.mods.core.service.download;

import android.content.Context;

import store.BillingService;

/** The purchase check: downloads are open only to the owner of the premium purchase. */
public class DownloadTask {
    public static final String PREMIUM = "premium";

    public BillingService billing;

    public DownloadTask(Context context) {
        billing = new BillingService(context);
    }

    public boolean canDownload() {
        return billing.isPurchased(PREMIUM);
    }

    public void release() {
        billing.release();
    }
}
