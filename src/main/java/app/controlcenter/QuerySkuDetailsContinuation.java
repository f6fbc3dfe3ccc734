/*
 * Holds the suspended state of a ProActivity coroutine. result and label record where it stopped.
 * invokeSuspend stores the resumed value and calls ProActivity.launchPurchaseFlow with this object
 * as its continuation. The annotation names querySkuDetails in ProActivity as the source location.
 */
package app.controlcenter;

import com.bradator.secure.ioscontrolcenter.ProActivity;

import app.coroutines.ContinuationStep;
import app.coroutines.DebugInfo;
import kotlin.coroutines.Continuation;

@DebugInfo(c = "com.bradator.secure.ioscontrolcenter.ProActivity", f = "ProActivity.kt", l = 128, m = "querySkuDetails")
public final class QuerySkuDetailsContinuation extends ContinuationStep {
    /**
     * Set and read only by ProActivity code that uses this continuation; nothing in this class
     * touches it.
     */
    public ProActivity savedActivity;
    public Object result;
    public int label;
    public final ProActivity activity;

    public QuerySkuDetailsContinuation(ProActivity proActivity, Continuation<? super QuerySkuDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = proActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ProActivity.launchPurchaseFlow(this.activity, this);
    }
}
