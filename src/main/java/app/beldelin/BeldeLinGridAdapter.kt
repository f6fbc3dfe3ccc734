/*
 * Shows the saved app list as a grid in which each entry with an app shows its icon and launches
 * it on click, and a null entry becomes a flashlight toggle. For the flashlight row the adapter
 * registers a torch callback with CameraManager and keeps it in the view holder, so binding that
 * holder again first unregisters it. One BooleanRef is shared by the torch listener and the toggle
 * listener of that row.
 */
package app.beldelin

import android.content.Context
import android.content.pm.ResolveInfo
import android.hardware.camera2.CameraManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import listeners.AppClickListener

import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R

class BeldeLinGridAdapter(
    @JvmField var context: Context,
    @JvmField var apps: ArrayList<ResolveInfo?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.added_apps_layout, parent, false)
        return AddedAppViewHolder(view)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    /**
     * The torch callback API of CameraManager needs Android 6.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds an AddedAppViewHolder for every view
        // type.
        val addedAppViewHolder = holder as AddedAppViewHolder
        // The flashlight entry shows its word under the icon; app entries keep the room for it.
        addedAppViewHolder.flashlightLabel.visibility = if (apps[position] == null) View.VISIBLE else View.INVISIBLE
        // A row bound again drops the torch callback of its last bind, so it keeps at most one.
        addedAppViewHolder.torchCallback?.let { (context.getSystemService(Context.CAMERA_SERVICE) as CameraManager).unregisterTorchCallback(it) }
        addedAppViewHolder.torchCallback = null
        if (apps[position] != null) {
            // loadIcon runs on the calling thread during the bind, and Glide only places the
            // Drawable it returns.
            Glide.with(context).load(apps[position]?.loadIcon(context.packageManager)).into(addedAppViewHolder.icon)

            // The listener receives the position as it was at bind time.
            addedAppViewHolder.container.setOnClickListener(AppLaunchClickListener(this,position))
            // A row bound before as the flashlight drops its tint.
            addedAppViewHolder.icon.imageTintList = null
        } else {
            // A missing entry stands for the flashlight toggle
            try {
                // A mutable box, so the same flag object can be passed to both listeners.
                val flashlightState = Ref.BooleanRef()
                val torchStateListener = TorchStateListener(flashlightState,addedAppViewHolder,this)
                val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                addedAppViewHolder.torchCallback = torchStateListener
                // A null handler delivers callbacks on the calling thread's looper, and
                // registering reports the current torch state right away.
                cameraManager.registerTorchCallback(torchStateListener, null)

                addedAppViewHolder.container.setOnClickListener(TorchToggleListener(this,flashlightState,cameraManager))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    class AddedAppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField val icon = itemView.findViewById<ImageView>(R.id.imageViewAddedAppIcon)
        val container = itemView.findViewById<ConstraintLayout>(R.id.clAddedAppMain)
        val flashlightLabel = itemView.findViewById<View>(R.id.tvFlashlight)
        /**
         * Holds the callback registered while this row showed the flashlight, or null for app
         * rows.
         */
        var torchCallback: CameraManager.TorchCallback? = null

    }

    @JvmField var clickListener: AppClickListener? = null


}
