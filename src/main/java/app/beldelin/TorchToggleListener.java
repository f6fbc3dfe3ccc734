/*
 * Click handler that flips the device torch from a grid cell. It acts only when the adapter has no
 * clickListener and the device reports a camera flash.
 */
package app.beldelin;

import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;

import kotlin.jvm.internal.Ref;

public final class TorchToggleListener implements View.OnClickListener {
    public final BeldeLinGridAdapter owner;
    public final Ref.BooleanRef flashlightState;
    public final CameraManager cameraManager;

    public TorchToggleListener(BeldeLinGridAdapter owner, Ref.BooleanRef flashlightState, CameraManager cameraManager) {
        this.owner = owner;
        this.flashlightState = flashlightState;
        this.cameraManager = cameraManager;
    }

    @Override
    public final void onClick(View v) {
        BeldeLinGridAdapter adapter = owner;
        // Shared with TorchStateListener, which keeps this value current; onClick never writes it.
        Ref.BooleanRef isFlashlightOn = this.flashlightState;
        CameraManager cameraManager = this.cameraManager;

        boolean turnOn = false;
        if (adapter.clickListener == null && adapter.context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH)) {
            // Example: a flag of false gives turnOn true, so setTorchMode switches the first
            // camera's torch on. The callback then sets the flag to true, and the next click turns
            // the torch off.
            if (!isFlashlightOn.element) turnOn = true;

            try {
                cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], turnOn);
            } catch (CameraAccessException e) {
                // The camera is held or gone: the torch is left as it is.
                e.printStackTrace();
            }
        }

    }

}
