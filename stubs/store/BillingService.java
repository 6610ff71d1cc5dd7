package store;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the app store's billing service, which is not here: it answers unpaid. */
public class BillingService {

    public BillingService(Context context) {
    }

    /** Whether the product is owned. */
    public boolean isPurchased(String productId) {
        return false;
    }

    /** Buys the product; true when it was paid. */
    public boolean purchase(Activity activity, String productId) {
        return false;
    }

    /** Lets go of the service. */
    public void release() {
    }
}
