/*
 * Fills the activity's packages and apps lists, then starts InitBeldeLinCoroutine on the main
 * dispatcher in the scope it was given. That coroutine leads on to FilterInstalledAppsCoroutine
 * and then to SetupAllAppsCoroutine. Those later steps read the lists this one writes, so these
 * lists must be set before they run.
 */
package app.controlcenter;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.bradator.secure.ioscontrolcenter.ManageAppsActivity;

import app.animation.SettingsHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Opens the app list screen. It loads every launcher app and the saved added apps, then hands off
 * to InitBeldeLinCoroutine.
 */
@DebugMetadata(c = "com.bradator.secure.ioscontrolcenter.ManageAppsActivity$initRecyclerView$1", f = "ManageAppsActivity.kt", l = {}, m = "invokeSuspend")
public final class InitRecyclerViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the CoroutineScope passed to create, so invokeSuspend can launch the next step as a
    // child of it.
    public Object scope;

    public final ManageAppsActivity activity;

    public InitRecyclerViewCoroutine(ManageAppsActivity activity, Continuation<? super InitRecyclerViewCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        InitRecyclerViewCoroutine coroutine = new InitRecyclerViewCoroutine(this.activity, (Continuation) completion);
        coroutine.scope = obj;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitRecyclerViewCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        ManageAppsActivity manageAppsActivity = this.activity;
        Objects.requireNonNull(manageAppsActivity);
        // Collect every activity that shows up in the launcher
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The query result is copied into an ArrayList so the list can take the insert below.
        manageAppsActivity.packages = new ArrayList<>(manageAppsActivity.getPackageManager().queryIntentActivities(intent, 0));
        List<ResolveInfo> list = manageAppsActivity.getPackages();
        // A null entry at index 0 shifts every app down by one, so the first launcher app sits at
        // index 1. Later comparisons check for this null.
        list.add(0, null);
        manageAppsActivity.apps = SettingsHolder.helper.loadBeldeLin(manageAppsActivity);
        // Unlike the later steps, this launch uses the given scope rather than GlobalScope, and it
        // switches to the main dispatcher to build views.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new InitBeldeLinCoroutine(this.activity, null));
        return Unit.INSTANCE;
    }
}
