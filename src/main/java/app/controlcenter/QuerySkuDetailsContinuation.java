package app.controlcenter;

import com.bradator.secure.ioscontrolcenter.ProActivity;

@w7.e_2(c = "com.bradator.secure.ioscontrolcenter.ProActivity", f = "ProActivity.kt", l = 128, m = "querySkuDetails")
public final class QuerySkuDetailsContinuation extends w7.c {
    public ProActivity savedActivity;
    public Object result;
    public int label;
    public final ProActivity activity;

    public QuerySkuDetailsContinuation(ProActivity proActivity, u7.d_2<? super QuerySkuDetailsContinuation> continuation) {
        super((u7.d_2) continuation);
        this.activity = proActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the function with this continuation so it carries on from label.
        return ProActivity.runQuerySkuDetails(this.activity, this);
    }
}
