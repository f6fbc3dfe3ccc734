package app.controlcenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import beldelin.BeldeLinAdapter;
import app.checks.Checks;
import app.concurrency.DispatcherProvider;
import app.concurrency.GlobalTaskScope;
import app.concurrency.TaskScope;
import app.coroutines.DebugInfo;
import app.coroutines.SuspendBlock;
import app.functions.TwoArgFunction;
import app.kotlinsupport.UnitResult;
import app.palette.ColorPalette;
import coroutinecontext.ResumeHandle;

/**
 * Main-thread step. It attaches the added-apps adapter, then starts filtering the full list in the
 * background.
 */
@DebugInfo(c = "com.bradator.secure.ioscontrolcenter.ManageAppsActivity$initRecyclerView$1$1", f = "ManageAppsActivity.kt", l = {}, m = "invokeSuspend")
public final class InitBeldeLinCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ManageAppsActivity activity;

    public InitBeldeLinCoroutine(ManageAppsActivity activity, ResumeHandle<? super InitBeldeLinCoroutine> completion) {
        super(2, (ResumeHandle) completion);
        this.activity = activity;
    }

    @Override
    public final ResumeHandle<UnitResult> create(Object obj, ResumeHandle<?> completion) {
        return (ResumeHandle<UnitResult>) (ResumeHandle) new InitBeldeLinCoroutine(this.activity, (ResumeHandle) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitBeldeLinCoroutine) (Object) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ColorPalette.throwOnFailure(obj);
        ManageAppsActivity manageAppsActivity = this.activity;
        // The adapter reads activity.apps, which InitRecyclerViewCoroutine fills before launching
        // this step.
        manageAppsActivity.beldeLinAdapter = new BeldeLinAdapter(manageAppsActivity, manageAppsActivity.apps, new AddedAppClickHandler(this.activity));
        this.activity.getBinding().rvBeldeLin.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
        RecyclerView recyclerView = this.activity.getBinding().rvBeldeLin;
        BeldeLinAdapter addedAdapter = this.activity.beldeLinAdapter;
        if (addedAdapter != null) {
            recyclerView.setAdapter(addedAdapter);
            // Filtering runs on the IO dispatcher in the global scope, so it is not bound to the
            // caller's scope. It starts only after the adapter is attached.
            ColorPalette.launch(GlobalTaskScope.INSTANCE, DispatcherProvider.IO, new FilterInstalledAppsCoroutine(this.activity, (ResumeHandle) null), 2);
            return UnitResult.INSTANCE;
        }
        // Reached only when the adapter is null. This path always throws.
        Checks.throwUninitializedPropertyAccess("beldeLinAdaptor");
        throw null;
    }
}
