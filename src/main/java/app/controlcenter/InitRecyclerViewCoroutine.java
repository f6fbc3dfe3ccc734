package app.controlcenter;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import app.animation.SettingsHolder;
import app.concurrency.DispatcherProvider;
import app.concurrency.TaskDispatcher;
import app.concurrency.TaskScope;
import app.coroutines.DebugInfo;
import app.coroutines.SuspendBlock;
import app.functions.TwoArgFunction;
import app.kotlinsupport.UnitResult;
import app.palette.ColorPalette;
import app.threadcontext.MainDispatcherHolder;
import coroutinecontext.ResumeHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Opens the app list screen. It loads every launcher app and the saved added apps, then hands off
 * to InitBeldeLinCoroutine.
 */
@DebugInfo(c = "com.bradator.secure.ioscontrolcenter.ManageAppsActivity$initRecyclerView$1", f = "ManageAppsActivity.kt", l = {}, m = "invokeSuspend")
public final class InitRecyclerViewCoroutine extends SuspendBlock implements TwoArgFunction {
    public Object L$0;

    public final ManageAppsActivity activity;

    public InitRecyclerViewCoroutine(ManageAppsActivity activity, ResumeHandle<? super InitRecyclerViewCoroutine> completion) {
        super(2, (ResumeHandle) completion);
        this.activity = activity;
    }

    @Override
    public final ResumeHandle<UnitResult> create(Object obj, ResumeHandle<?> completion) {
        InitRecyclerViewCoroutine coroutine = new InitRecyclerViewCoroutine(this.activity, (ResumeHandle) completion);
        // The scope passed to create is kept here, so invokeSuspend can launch the next step in
        // the same scope.
        coroutine.L$0 = obj;
        return (ResumeHandle<UnitResult>) (ResumeHandle) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitRecyclerViewCoroutine) (Object) create((TaskScope) obj, (ResumeHandle) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ColorPalette.throwOnFailure(obj);
        TaskScope scope = (TaskScope) this.L$0;
        ManageAppsActivity manageAppsActivity = this.activity;
        int defaultValue = ManageAppsActivity.defaultValue;
        Objects.requireNonNull(manageAppsActivity);
        // Collect every activity that shows up in the launcher
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        // packages is replaced with a new ArrayList, so the insert at index 0 below changes this
        // copy and not the list returned by queryIntentActivities.
        manageAppsActivity.packages = new ArrayList<>(manageAppsActivity.getPackageManager().queryIntentActivities(intent, 0));
        List<ResolveInfo> list = manageAppsActivity.getPackages();
        // Index 0 now holds a null entry. Every later reader of packages must accept null items,
        // as the filter step does.
        list.add(0, null);
        // apps must be set before the next step, because that step builds the added-apps adapter
        // from it.
        manageAppsActivity.apps = SettingsHolder.helper.loadBeldeLin(manageAppsActivity);
        TaskDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
        // The view work is launched on the main dispatcher, and only after both lists are ready.
        ColorPalette.launch(scope, MainDispatcherHolder.dispatcher, new InitBeldeLinCoroutine(this.activity, (ResumeHandle) null), 2);
        return UnitResult.INSTANCE;
    }
}
