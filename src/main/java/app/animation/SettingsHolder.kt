/*
 * Persists a handful of app settings and a saved app list, and offers small helpers for starting
 * the sidebar service, zoom animations and service checks. Each setting lives in its own
 * SharedPreferences file, and its key is the same string as the file name. Getters fall back to
 * fixed defaults when nothing was written, and setters use apply(), so the disk write happens
 * later but the new value is readable at once. The app list is turned into JSON with a Gson
 * instance that stores CharSequence fields as plain strings, and it is read back through a
 * TypeToken.
 */
package app.animation

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils

import androidx.lifecycle.MutableLiveData

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar

object SettingsHolder {

    @JvmField
    val helper: SettingsHelper = SettingsHelper()

    init {
        MutableLiveData<Any?>()
    }

    class SettingsHelper {


        /**
         * Used as both the preference file name and the key, as are the other names below.
         */
        private val sharedPrefName = "color"
        fun setColor(context: Context, value: Int) {
            val sharedPreferences = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt(sharedPrefName, value)
            editor.apply()
        }
        private val sharedPrefNameVibration = "vibration"

        fun isVibrationEnabled(context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences(sharedPrefNameVibration, Context.MODE_PRIVATE)
            // Reads as enabled when the key was never written.
            return sharedPreferences.getBoolean(sharedPrefNameVibration, true)
        }


        private val sharedPrefNameSize = "size"

        fun getSize(context: Context):Int  {
            val sharedPreferences = context.getSharedPreferences(sharedPrefNameSize, Context.MODE_PRIVATE)
            // Gives 2 when no size was ever saved.
            return sharedPreferences.getInt(sharedPrefNameSize, 2)
        }

        fun setSize(context: Context,value:Int)  {
            val sharedPreferences = context.getSharedPreferences(sharedPrefNameSize, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt(sharedPrefNameSize, value)
            editor.apply()
        }

        private val sharedPrefNamePosition = "position"

        fun getPosition(context: Context):Int  {
            val sharedPreferences = context.getSharedPreferences(sharedPrefNamePosition, Context.MODE_PRIVATE)
            // Gives 4 when no position was ever saved.
            return sharedPreferences.getInt(sharedPrefNamePosition, 4)
        }

        fun setPosition(context: Context,value:Int)  {
            val sharedPreferences = context.getSharedPreferences(sharedPrefNamePosition, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt(sharedPrefNamePosition, value)
            editor.apply()
        }

        private val sharedPrefNameBackground = "background"

        fun getBackground(context: Context):Int  {
            val sharedPreferences = context.getSharedPreferences(sharedPrefNameBackground, Context.MODE_PRIVATE)
            // Gives 2 when no background was ever saved.
            return sharedPreferences.getInt(sharedPrefNameBackground, 2)
        }

        fun setBackground(context: Context,value:Int)  {
            val sharedPreferences = context.getSharedPreferences(sharedPrefNameBackground, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt(sharedPrefNameBackground, value)
            editor.apply()
        }

        // A label written as plain text in an app's manifest comes as nonLocalizedLabel, a
        // CharSequence, which Gson cannot build; such fields are saved and loaded as strings.
        private val gson: Gson = GsonBuilder().registerTypeHierarchyAdapter(CharSequence::class.java, object : TypeAdapter<CharSequence>() {
            override fun write(out: JsonWriter, value: CharSequence) { out.value(value.toString()) }
            override fun read(reader: JsonReader): CharSequence = reader.nextString()
        }.nullSafe()).create()

        /**
         * Replaces the whole stored list each time, writing the JSON under the key "BeldeLin" in a
         * file of the same name.
         */
        fun saveBeldeLin(context: Context,arrayList: ArrayList<ResolveInfo?>) {

            Log.d("logkey","saveBeldeLin: "+ arrayList.size)
            arrayList.forEach {
                // The safe call skips null entries, and loadLabel asks the package manager once
                // per entry only for this log line.
                Log.d("logkm","saving "+ it?.loadLabel(context.packageManager))
            }

            val sharedPreferences = context.getSharedPreferences("BeldeLin", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            // Null entries are written as JSON null, so their places in the list survive a save
            // and load.
            val json = gson.toJson(arrayList)
            editor.putString("BeldeLin", json)
            editor.apply()
        }

        fun loadBeldeLin(context: Context): ArrayList<ResolveInfo?> {
            val sharedPreferences = context.getSharedPreferences("BeldeLin", Context.MODE_PRIVATE)
            // Null when nothing was ever saved; Gson then returns null for the list, and the check
            // below turns that into an empty list.
            val json = sharedPreferences.getString("BeldeLin", null)
            val type = ResolveInfoListToken().type
            // Gson fills in each ResolveInfo field by field through reflection, and the
            // CharSequence adapter above supplies the label fields.
            val arrayList: ArrayList<ResolveInfo?>? = gson.fromJson(json, type)

            if (arrayList == null) {
                Log.d("logkey","Reached in null")
                return ArrayList()
            }

            // The list may contain null entries, which BeldeLinGridAdapter shows as the flashlight
            // toggle.
            return arrayList
        }

        /**
         * The subclass keeps the generic element type, so Gson builds ResolveInfo objects rather
         * than plain maps.
         */
        class ResolveInfoListToken : TypeToken<ArrayList<ResolveInfo?>>()

        fun startSideBarService(activity: Activity) {
            val intent = Intent(activity, ServiceForSideBar::class.java)

            /**
             * From Android 8 on, a service started this way must call startForeground soon after,
             * or the system stops it.
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For Android 8 and above, use startForegroundService
                activity.startForegroundService(intent)
            } else {
                // For lower versions, use startService
                activity.startService(intent)
            }
        }
        fun startSideBarServiceWithFlag(activity: Activity) {
            val intent = Intent(activity, ServiceForSideBar::class.java)
            // Same start as startSideBarService, but it adds the boolean extra "ft" set to true
            // for the service to read.
            intent.putExtra("ft", true)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // For Android 8 and above, use startForegroundService
                activity.startForegroundService(intent)
            } else {
                // For lower versions, use startService
                activity.startService(intent)
            }
        }

        fun animateZoomIn(view: View, context: Context) {
            val zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in)
            // The 250 ms set here replaces whatever duration the animation resource gives.
            zoomIn.duration = 250
            view.startAnimation(zoomIn)
        }

        fun animateZoomOut(view: View, context: Context) {
            val zoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
            zoomOut.duration = 250
            view.startAnimation(zoomOut)
        }
        /**
         * Since Android 8 getRunningServices lists only the caller's own services, so this check
         * is only meaningful for this app's classes.
         */
        @Suppress("DEPRECATION")
        fun isServiceRunning(activity: Activity, serviceClass: Class<*>): Boolean {
            val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager
                .getRunningServices(Int.MAX_VALUE)) {
                // Matches on the fully qualified class name and returns at the first running
                // match.
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
            return false
        }

    }

}
