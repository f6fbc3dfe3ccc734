/*
 * Handles clicks on side bar controls, with the action code given to the constructor choosing the
 * job. Code 0 toggles Bluetooth and refreshes its icon, and codes 1, 2 and 3 call
 * service.showMainContent, 2 and 3 after calling setScreenTimeout with 1 or 5. Any other code
 * collapses the top sheet in topBarClSheet.
 */
package app.sidebar

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R
import com.bradator.secure.ioscontrolcenter.classes.TopSheetBehavior
import com.bradator.secure.ioscontrolcenter.services.ServiceForSideBar

class SideBarClickListener(private val service: ServiceForSideBar, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // action selects which job the clicked control does
        when (action) {
            0 -> {
                // From API 31, the toggle needs the BLUETOOTH_CONNECT runtime permission. Without
                // it, nothing is toggled, yet updateBluetoothIcon still runs with the unchanged
                // bluetoothEnabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(
                            service,
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val bluetoothManager = service.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                        // bluetoothEnabled records the requested state before enable or disable is
                        // called, and their results are not checked, so the icon shows what was
                        // asked for.
                        if (!bluetoothManager.adapter.isEnabled) {
                            service.bluetoothEnabled = true
                            bluetoothManager.adapter.enable()
                        } else {
                            service.bluetoothEnabled = false
                            bluetoothManager.adapter.disable()
                        }
                    }
                } else {
                    val bluetoothManager = service.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                    if (!bluetoothManager.adapter.isEnabled) {
                        service.bluetoothEnabled = true
                        bluetoothManager.adapter.enable()
                    } else {
                        service.bluetoothEnabled = false
                        bluetoothManager.adapter.disable()
                    }
                }
                service.updateBluetoothIcon(service.bluetoothEnabled)
            }

            3 -> {
                service.setScreenTimeout(5)
                service.showMainContent()
            }

            2 -> {
                service.setScreenTimeout(1)
                service.showMainContent()
            }

            1 -> {
                service.showMainContent()
            }

            else -> TopSheetBehavior.from(service.myView.findViewById(R.id.topBarClSheet))
                .setState(TopSheetBehavior.STATE_COLLAPSED)
        }
    }
}
