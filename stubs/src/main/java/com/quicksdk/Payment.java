/*
 * Stand-in for the billing of the com.quicksdk framework, which is not rebuilt. It takes no money:
 * every order is answered unpaid, unless a test's own call to answerNext sets another answer for
 * the next order.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

import java.util.UUID;

public class Payment {
    public enum Answer { UNPAID, PAID, CANCELLED }

    private static final Payment instance = new Payment();

    private Answer next = Answer.UNPAID;
    private OrderInfo lastOrder;

    public static Payment getInstance() {
        return instance;
    }

    /** For tests only: how the next order is answered. */
    public void answerNext(Answer answer) {
        next = answer;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        lastOrder = order;
        Answer answer = next;
        next = Answer.UNPAID;
        PayNotifier notifier = QuickSDK.getInstance().getPayNotifier();
        if (notifier == null) {
            return;
        }
        if (answer == Answer.PAID) {
            notifier.onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
        } else if (answer == Answer.CANCELLED) {
            notifier.onCancel(order.getCpOrderID());
        } else {
            notifier.onFailed(order.getCpOrderID(), "unpaid", "");
        }
    }

    public OrderInfo getLastOrder() {
        return lastOrder;
    }
}
