// Stand-in for the QuickSDK sign-in and billing service (not available from any registry): plain, local behaviour only.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import java.util.UUID;

public class Payment {
    public static final int UNPAID = 0, PAID = 1, CANCELLED = 2;

    private static Payment instance;

    private int result = UNPAID;

    public static Payment getInstance() {
        if (instance == null) {
            instance = new Payment();
        }
        return instance;
    }

    // For tests: the outcome of the next payments.
    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Reports the preset outcome at once with a random order ID, whereas the real service reports
     * only after its payment screen.
     */
    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        PayNotifier notifier = QuickSDK.getInstance().payNotifier;
        if (result == PAID) {
            notifier.onSuccess(UUID.randomUUID().toString(), order.cpOrderID, order.extrasParams);
        } else if (result == CANCELLED) {
            notifier.onCancel(order.cpOrderID);
        } else {
            notifier.onFailed(order.cpOrderID, "unpaid", order.extrasParams);
        }
    }
}
