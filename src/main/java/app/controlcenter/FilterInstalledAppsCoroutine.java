/*
 * Runs on the IO dispatcher, launched by InitBeldeLinCoroutine, and removes from the activity's
 * packages list each app that is already saved, matching them by package and activity name. Only
 * after this filtering does it launch SetupAllAppsCoroutine on the main thread. That step builds
 * the all-apps adapter over the same packages list, so no adapter is showing the list while it
 * changes.
 */
package app.controlcenter;

import android.content.pm.ResolveInfo;
import android.util.Log;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import app.animation.SettingsHolder;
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

import java.util.Iterator;
import java.util.Objects;

@DebugMetadata(c = "com.bradator.secure.ioscontrolcenter.ManageAppsActivity$initRecyclerView$1$1$2", f = "ManageAppsActivity.kt", l = {}, m = "invokeSuspend")
public final class FilterInstalledAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ManageAppsActivity activity;

    public FilterInstalledAppsCoroutine(ManageAppsActivity activity, Continuation<? super FilterInstalledAppsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Ignores the scope argument and returns a fresh instance bound to the same activity,
        // which invoke runs at once with Unit.
        return (Continuation) new FilterInstalledAppsCoroutine(this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterInstalledAppsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ManageAppsActivity manageAppsActivity = this.activity;
        // Throws a NullPointerException if the coroutine was built with no activity.
        Objects.requireNonNull(manageAppsActivity);
        // Drop the apps that are already added from the list of all apps
        Iterator<ResolveInfo> it = SettingsHolder.helper.loadBeldeLin(manageAppsActivity).iterator();
        while (it.hasNext()) {
            ResolveInfo next = it.next();
            // Scans packages linearly for each saved app, so the work grows with the number of
            // saved apps times the number of installed apps. obj2 keeps the first match.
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
                if (Intrinsics.areEqual(resolveInfo != null ? resolveInfo.activityInfo.packageName + "/" + resolveInfo.activityInfo.name : null, next != null ? next.activityInfo.packageName + "/" + next.activityInfo.name : null)) {
                    obj2 = next2;
                    break;
                }
            }
            manageAppsActivity.getPackages().remove((ResolveInfo) obj2);
            Log.d("logKey", "Item found");
        }
        // The launch uses GlobalScope, so this step is not tied to this coroutine or to the
        // activity's lifetime. It uses the main dispatcher because SetupAllAppsCoroutine sets up a
        // RecyclerView.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SetupAllAppsCoroutine(this.activity, null));
        return Unit.INSTANCE;
    }
}
