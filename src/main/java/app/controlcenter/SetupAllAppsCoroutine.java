package app.controlcenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import app.beldelin.AppListAdapter;
import app.checks.Checks;
import app.concurrency.TaskScope;
import app.coroutines.DebugInfo;
import app.coroutines.SuspendBlock;
import app.functions.TwoArgFunction;
import app.kotlinsupport.UnitResult;
import app.palette.ColorPalette;
import coroutinecontext.ResumeHandle;

/**
 * Last step, on the main thread. It shows the filtered list of all launcher apps.
 */
@DebugInfo(c = "com.bradator.secure.ioscontrolcenter.ManageAppsActivity$initRecyclerView$1$1$2$1", f = "ManageAppsActivity.kt", l = {}, m = "invokeSuspend")
public final class SetupAllAppsCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ManageAppsActivity activity;

    public SetupAllAppsCoroutine(ManageAppsActivity activity, ResumeHandle<? super SetupAllAppsCoroutine> completion) {
        super(2, (ResumeHandle) completion);
        this.activity = activity;
    }

    @Override
    public final ResumeHandle<UnitResult> create(Object obj, ResumeHandle<?> completion) {
        return (ResumeHandle<UnitResult>) (ResumeHandle) new SetupAllAppsCoroutine(this.activity, (ResumeHandle) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupAllAppsCoroutine) (Object) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ColorPalette.throwOnFailure(obj);
        // LinearLayoutManager built with a Context lays rows out vertically.
        this.activity.getBinding().rvAllApps.setLayoutManager(new LinearLayoutManager(this.activity));
        ManageAppsActivity manageAppsActivity = this.activity;
        // The adapter is built only after filtering, so it starts from the list without the added
        // apps. Clicks go to AllAppAddHandler, which later assigns packages back to this adapter.
        manageAppsActivity.appsAdapter = new AppListAdapter(manageAppsActivity, manageAppsActivity.getPackages(), new AllAppAddHandler(this.activity));
        RecyclerView recyclerView = this.activity.getBinding().rvAllApps;
        AppListAdapter appListAdapter = this.activity.appsAdapter;
        if (appListAdapter != null) {
            recyclerView.setAdapter(appListAdapter);
            return UnitResult.INSTANCE;
        }
        // Reached only when the adapter is null. This path always throws.
        Checks.throwUninitializedPropertyAccess("allAppsAdaptor");
        throw null;
    }
}
