/*
 * Exercises the manage-apps screen and the reorder screen under Robolectric against three fake
 * launcher apps registered before each test. Helpers write and read the saved shortcut list
 * through SettingsHolder.helper, and a null entry there is the Flash row. open waits for the
 * screen's adapters, then forces a fixed-size layout so RecyclerView rows exist to be found. The
 * tests press row buttons and drag in the reorder list, then check the saved list, both adapters
 * and the service start on return.
 */
package com.bradator.secure.ioscontrolcenter

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.animation.SettingsHolder
import app.beldelin.AppListAdapter
import beldelin.BeldeLinAdapter
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Manage apps: list, add (max 8), remove, reorder, back. */
@RunWith(RobolectricTestRunner::class)
class ManageAppsTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val names = listOf("a.alpha", "b.beta", "c.gamma")

    private fun info(pkg: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply {
            packageName = pkg; name = "$pkg.Main"; applicationInfo = ApplicationInfo().apply { packageName = pkg }
        }
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * A null stays null and each name becomes a ResolveInfo, so save(null, ...) stores a Flash
     * entry.
     */
    private fun save(vararg pkgs: String?) = SettingsHolder.helper.saveBeldeLin(ctx, ArrayList(pkgs.map { it?.let(::info) }))
    private fun saved() = SettingsHolder.helper.loadBeldeLin(ctx).map { it?.activityInfo?.packageName }
    /**
     * Keeps nulls and the three test packages in their order and drops any other launcher entries
     * the lists may hold.
     */
    private fun pkgs(list: List<ResolveInfo?>) = list.map { it?.activityInfo?.packageName }.filter { it == null || it in names }

    @Before fun apps() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        names.forEach { shadowOf(ctx.packageManager).addResolveInfoForIntent(launcher, info(it)) }
    }

    /** Opens the screen and waits for the coroutine chain to set both adapters. */
    private fun open(): ManageAppsActivity {
        val a = Robolectric.buildActivity(ManageAppsActivity::class.java).setup().get()
        // Up to 300 rounds of flushing the looper and sleeping 10 ms give roughly three seconds
        // for appsAdapter to be set. Once it is set, the screen is laid out before it is returned.
        repeat(300) { idle(); if (a.appsAdapter != null) return a.also { layout(it) }; Thread.sleep(10) }
        fail("lists never shown"); throw AssertionError()
    }

    private fun layout(a: Activity) {
        val root = a.window.decorView
        // 1 shl 30 is the exact measure mode bit, so the decor view is measured at exactly 1080 by
        // 4000 and RecyclerView lays out rows to find. The second pass after idling picks up
        // whatever the first pass posted.
        root.measure(1080 or (1 shl 30), 4000 or (1 shl 30)); root.layout(0, 0, 1080, 4000); idle(1000)
        root.measure(1080 or (1 shl 30), 4000 or (1 shl 30)); root.layout(0, 0, 1080, 4000)
    }

    /**
     * Looks the row up by the app's current index in appsAdapter.apps. indexOfFirst gives -1 when
     * the app is absent, and that null view holder makes the cast throw.
     */
    private fun ManageAppsActivity.allRow(pkg: String?): AppListAdapter.AppViewHolder =
        binding.rvAllApps.findViewHolderForAdapterPosition(appsAdapter.apps.indexOfFirst { it?.activityInfo?.packageName == pkg })
            as AppListAdapter.AppViewHolder

    private fun ManageAppsActivity.addedRow(i: Int) =
        binding.rvBeldeLin.findViewHolderForAdapterPosition(i) as BeldeLinAdapter.BeldeLinViewHolder

    @Test fun openShowsLauncherAppsAndFlashWithoutAddedOnesAndClosesDialogAfter2s() {
        // With b.beta already saved, the all-apps list must show Flash and the other two apps
        // only. The dialog must close after two seconds of looper time.
        save("b.beta")
        val a = open()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf(null, "a.alpha", "c.gamma"), pkgs(a.appsAdapter.apps))
        assertEquals("Flash", a.allRow(null).label.text.toString())
        assertEquals(listOf("b.beta"), a.beldeLinAdapter.appList.map { it?.activityInfo?.packageName })
        assertEquals(1, a.binding.rvBeldeLin.childCount)
        idle(2000)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test fun addAppendsSavesAndLeavesAllAppsThenStopsAtEight() {
        val a = open()
        a.allRow("a.alpha").addButton.performClick(); layout(a)
        a.allRow("c.gamma").addButton.performClick(); layout(a)
        a.allRow(null).addButton.performClick(); layout(a)
        assertEquals(listOf("a.alpha", "c.gamma", null), saved())
        assertEquals(listOf("b.beta"), pkgs(a.appsAdapter.apps))
        assertEquals(3, a.binding.rvBeldeLin.adapter!!.itemCount)
        assertEquals("Flash", a.addedRow(2).binding.tvAppName.text.toString())

        // Eight entries are written straight to storage without refreshing the screen. The next
        // add must then see eight saved and refuse.
        save("a.alpha", null, "c.gamma", "d", "e", "f", "g", "h")
        a.allRow("b.beta").addButton.performClick()
        assertEquals("You can add maximum 8 Apps.", ShadowToast.getTextOfLatestToast())
        assertEquals(8, saved().size)
        // The refused app stays in the all-apps list.
        assertEquals(listOf("b.beta"), pkgs(a.appsAdapter.apps))
    }

    @Test fun removeTakesAppOutOfSavedListAndBackToAllApps() {
        save(null, "a.alpha")
        val a = open()
        assertEquals(listOf("b.beta", "c.gamma"), pkgs(a.appsAdapter.apps))
        // idle(300) lets the removal's delayed work run before the rows are laid out again.
        a.addedRow(0).binding.btnRemoveApp.performClick(); idle(300); layout(a)
        assertEquals(listOf("a.alpha"), saved())
        a.addedRow(0).binding.btnRemoveApp.performClick(); idle(300); layout(a)
        assertEquals(emptyList<String>(), saved())
        assertEquals(0, a.beldeLinAdapter.itemCount)
        // Removed apps come back at the end of the all-apps list in the order they were removed.
        assertEquals(listOf("b.beta", "c.gamma", null, "a.alpha"), pkgs(a.appsAdapter.apps))
        // the Flash row, moved up one place by the add above it, still adds itself and takes its own row out
        a.allRow("b.beta").addButton.performClick(); layout(a)
        a.allRow(null).addButton.performClick(); layout(a)
        assertEquals(listOf("b.beta", null), saved())
        assertNotEquals("Flash", a.allRow("a.alpha").label.text.toString())
    }

    @Test fun reorderOpensListDragSavesOrderBackReloadsAndRefreshesService() {
        save("a.alpha", null, "c.gamma")
        val manage = open()
        manage.binding.btnBeldeLin.performClick()
        val started = shadowOf(manage).nextStartedActivityForResult
        assertEquals(ComponentName(ctx, BeldeLinActivity::class.java), started.intent.component)
        // The reorder screen opens for result under code 112, and textView7 opens the same screen.
        assertEquals(112, started.requestCode)
        manage.binding.textView7.performClick()
        assertEquals(started.intent.component, shadowOf(manage).nextStartedActivityForResult.intent.component)

        // The reorder screen is built separately because Robolectric does not launch the started
        // intent.
        val list = Robolectric.buildActivity(BeldeLinActivity::class.java).setup().get()
        layout(list)
        val rv = list.findViewById<RecyclerView>(R.id.rvBeldeLin)
        assertEquals("Flash", (rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvAppName)).text.toString())
        val first = rv.findViewHolderForAdapterPosition(0)!!
        (list.touchHelper.value as ItemTouchHelper).startDrag(first)
        assertEquals(0.5f, first.itemView.alpha)
        val drag = AppsDragCallback(list)
        // The saved order a.alpha, Flash, c.gamma becomes Flash, a.alpha, c.gamma after the first
        // move and Flash, c.gamma, a.alpha after the second. A layout after each move puts the
        // view holders at their new positions. clearView ends the drag and is when the order must
        // be saved.
        drag.onMove(rv, first, rv.findViewHolderForAdapterPosition(1)!!); layout(list)
        drag.onMove(rv, first, rv.findViewHolderForAdapterPosition(2)!!); layout(list)
        drag.clearView(rv, first)
        assertEquals(listOf(null, "c.gamma", "a.alpha"), saved())

        list.findViewById<android.view.View>(R.id.btnBack).performClick()
        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)

        // The side bar service is reported as running before the result arrives, so the return
        // must both reload the list and start the service again.
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(ctx, ServiceForSideBar::class.java) }
        shadowOf(ctx.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        shadowOf(manage).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(null, "c.gamma", "a.alpha"), manage.beldeLinAdapter.appList.map { it?.activityInfo?.packageName })
        assertEquals(ComponentName(ctx, ServiceForSideBar::class.java), shadowOf(ctx as android.app.Application).nextStartedService.component)
        layout(manage)
        // Position 1 now holds c.gamma, so removing it leaves Flash and a.alpha.
        manage.addedRow(1).binding.btnRemoveApp.performClick(); idle(300)
        assertEquals(listOf(null, "a.alpha"), saved())
    }

    @Test fun savedAppWithLiteralLabelLoadsBackAndShowsItsLabel() {
        // A literal label set on the saved entry must survive the save and load and be shown as
        // the row's name.
        SettingsHolder.helper.saveBeldeLin(ctx, arrayListOf(info("b.beta").apply { nonLocalizedLabel = "Beta Notes" }))
        assertEquals("Beta Notes", open().addedRow(0).binding.tvAppName.text.toString())
    }

    @Test fun backClosesManageScreen() {
        val a = open()
        a.binding.btnBack.performClick()
        assertTrue(a.isFinishing)
    }
}
