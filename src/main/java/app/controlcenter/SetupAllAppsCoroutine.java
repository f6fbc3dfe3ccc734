/*
 * Runs on the main dispatcher, launched by FilterInstalledAppsCoroutine once saved apps have been
 * dropped from the activity's packages list. It sets up the all-apps RecyclerView as a vertical
 * list with an adapter over that filtered list, and sends taps to AllAppAddHandler. That handler
 * later replaces the adapter's list and notifies it of removals.
 */
package app.controlcenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import app.beldelin.AppListAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bradator.secure.ioscontrolcenter.ManageAppsActivity$initRecyclerView$1$1$2$1", f = "ManageAppsActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupAllAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ManageAppsActivity activity;

    public SetupAllAppsCoroutine(ManageAppsActivity activity, Continuation<? super SetupAllAppsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new SetupAllAppsCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupAllAppsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The one-argument LinearLayoutManager lays rows out vertically.
        this.activity.getBinding().rvAllApps.setLayoutManager(new LinearLayoutManager(this.activity));
        ManageAppsActivity manageAppsActivity = this.activity;
        // The adapter must be stored on the activity, since AllAppAddHandler reads appsAdapter and
        // throws if it is still null when an app is added.
        manageAppsActivity.appsAdapter = new AppListAdapter(manageAppsActivity, manageAppsActivity.getPackages(), new AllAppAddHandler(this.activity));
        RecyclerView recyclerView = this.activity.getBinding().rvAllApps;
        AppListAdapter appListAdapter = this.activity.appsAdapter;
        if (appListAdapter != null) {
            recyclerView.setAdapter(appListAdapter);
            return Unit.INSTANCE;
        }
        // Throws UninitializedPropertyAccessException, as AllAppAddHandler does when it finds this
        // adapter unset.
        Intrinsics.throwUninitializedPropertyAccessException("allAppsAdaptor");
        throw null;
    }
}
