/*
 * Allows downloads only when the BillingService this task creates reports the PREMIUM product as
 * purchased.
 */
package b.mods.core.service.download;

import android.content.*;

import store.*;

public class DownloadTask {
    public static final String PREMIUM = "premium";
    public BillingService billing;

    public DownloadTask(Context context) { billing = new BillingService(context); }

    public boolean canDownload() { return billing.isPurchased(PREMIUM); }

    public void release() { billing.release(); }
}
