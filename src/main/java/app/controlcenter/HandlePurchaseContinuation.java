/*
 * Continuation object for ProActivity.handlePurchase. When it is resumed, it stores the value it
 * was resumed with, sets the top bit of label and calls handlePurchase again, passing itself as
 * the continuation and null for the purchase.
 */
package app.controlcenter;

import com.android.billingclient.api.Purchase;
import com.bradator.secure.ioscontrolcenter.ProActivity;

import app.coroutines.ContinuationStep;
import app.coroutines.DebugInfo;
import kotlin.coroutines.Continuation;

@DebugInfo(c = "com.bradator.secure.ioscontrolcenter.ProActivity", f = "ProActivity.kt", l = {175, 183}, m = "handlePurchase")
public final class HandlePurchaseContinuation extends ContinuationStep {
    // Slots for a ProActivity and a Purchase that this object carries between resumptions.
    public ProActivity L$0;
    public Purchase L$1;
    public Object result;
    public int label;

    public final ProActivity activity;

    public HandlePurchaseContinuation(ProActivity proActivity, Continuation<? super HandlePurchaseContinuation> completion) {
        super((Continuation) completion);
        this.activity = proActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering handlePurchase
        this.label |= Integer.MIN_VALUE;
        return ProActivity.handlePurchase(this.activity, (Purchase) null, this);
    }
}
