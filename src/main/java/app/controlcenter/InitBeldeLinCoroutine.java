/*
 * Runs on the main thread, launched by InitRecyclerViewCoroutine, and shows the saved added apps
 * in a horizontal RecyclerView. Its adapter is built over the activity's apps list, and taps go to
 * AddedAppClickHandler. Once the adapter is attached, it launches FilterInstalledAppsCoroutine on
 * the IO dispatcher to prune the all-apps list.
 */
package app.controlcenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import beldelin.BeldeLinAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

@DebugMetadata(c = "com.bradator.secure.ioscontrolcenter.ManageAppsActivity$initRecyclerView$1$1", f = "ManageAppsActivity.kt", l = {}, m = "invokeSuspend")
public final class InitBeldeLinCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ManageAppsActivity activity;

    public InitBeldeLinCoroutine(ManageAppsActivity activity, Continuation<? super InitBeldeLinCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new InitBeldeLinCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitBeldeLinCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ManageAppsActivity manageAppsActivity = this.activity;
        // InitRecyclerViewCoroutine loads apps from the saved settings before it launches this
        // step.
        manageAppsActivity.beldeLinAdapter = new BeldeLinAdapter(manageAppsActivity, manageAppsActivity.apps, new AddedAppClickHandler(this.activity));
        // Passing false keeps the row in left-to-right order.
        this.activity.getBinding().rvBeldeLin.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView recyclerView = this.activity.getBinding().rvBeldeLin;
        BeldeLinAdapter addedAdapter = this.activity.beldeLinAdapter;
        // The adapter was assigned just above, so the throw branch is reached only if that field
        // is null here.
        if (addedAdapter != null) {
            recyclerView.setAdapter(addedAdapter);
            // The launch uses GlobalScope rather than a child scope, so the filtering outlives
            // this coroutine, and it moves the nested list scan off the main thread.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FilterInstalledAppsCoroutine(this.activity, null));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("beldeLinAdaptor");
        throw null;
    }
}
