package app.controlcenter;

import android.content.pm.ResolveInfo;
import android.util.Log;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import app.animation.SettingsHolder;
import app.checks.Checks;
import app.concurrency.DispatcherProvider;
import app.concurrency.GlobalTaskScope;
import app.concurrency.TaskDispatcher;
import app.concurrency.TaskScope;
import app.coroutines.DebugInfo;
import app.coroutines.SuspendBlock;
import app.functions.TwoArgFunction;
import app.kotlinsupport.UnitResult;
import app.palette.ColorPalette;
import app.threadcontext.MainDispatcherHolder;
import coroutinecontext.ResumeHandle;

import java.util.Iterator;
import java.util.Objects;

/**
 * Background step on the IO dispatcher. It removes every saved app from packages, then hands the
 * result to SetupAllAppsCoroutine.
 */
@DebugInfo(c = "com.bradator.secure.ioscontrolcenter.ManageAppsActivity$initRecyclerView$1$1$2", f = "ManageAppsActivity.kt", l = {}, m = "invokeSuspend")
public final class FilterInstalledAppsCoroutine extends SuspendBlock implements TwoArgFunction {
    public final ManageAppsActivity activity;

    public FilterInstalledAppsCoroutine(ManageAppsActivity activity, ResumeHandle<? super FilterInstalledAppsCoroutine> completion) {
        super(2, (ResumeHandle) completion);
        this.activity = activity;
    }

    @Override
    public final ResumeHandle<UnitResult> create(Object obj, ResumeHandle<?> completion) {
        return (ResumeHandle<UnitResult>) (ResumeHandle) new FilterInstalledAppsCoroutine(this.activity, (ResumeHandle) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterInstalledAppsCoroutine) (Object) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ColorPalette.throwOnFailure(obj);
        ManageAppsActivity manageAppsActivity = this.activity;
        int defaultValue = ManageAppsActivity.defaultValue;
        Objects.requireNonNull(manageAppsActivity);
        // Drop the apps that are already added from the list of all apps
        Iterator<ResolveInfo> it = SettingsHolder.helper.loadBeldeLin(manageAppsActivity).iterator();
        while (it.hasNext()) {
            ResolveInfo next = it.next();
            Iterator<ResolveInfo> it2 = manageAppsActivity.getPackages().iterator();
            Object obj2 = null;
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object next2 = it2.next();
                ResolveInfo resolveInfo = (ResolveInfo) next2;
                // Apps match by package and activity name. The null checks cover the null entry at index
                // 0 and any item without a name.
                if (Checks.areEqual(resolveInfo != null ? resolveInfo.activityInfo.packageName + "/" + resolveInfo.activityInfo.name : null, next != null ? next.activityInfo.packageName + "/" + next.activityInfo.name : null)) {
                    obj2 = next2;
                    // Only the first match is taken for each saved app.
                    break;
                }
            }
            // When nothing matched, obj2 is null, and remove(null) takes out the first null item
            // in packages, such as the entry at index 0.
            manageAppsActivity.getPackages().remove((ResolveInfo) obj2);
            // This is logged for every saved app, whether or not a match was found.
            Log.d("logKey", "Item found");
        }
        TaskDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        // packages is changed on the background thread, then read on the main thread. No other
        // code should touch it while this step runs.
        ColorPalette.launch(GlobalTaskScope.INSTANCE, MainDispatcherHolder.dispatcher, new SetupAllAppsCoroutine(this.activity, (ResumeHandle) null), 2);
        return UnitResult.INSTANCE;
    }
}
