package store;

import android.app.*;
import android.content.*;

/** Stand-in for the app store's billing service: nothing is ever paid. */
public class BillingService {
    public BillingService(Context context) {
    }

    public boolean isPurchased(String productId) { return false; }

    public boolean purchase(Activity activity, String productId) { return false; }

    public void release() {
    }
}
