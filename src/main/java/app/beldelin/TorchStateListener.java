/*
 * Torch callback for a grid cell of BeldeLinGridAdapter. On each torch change it records the new
 * state in a BooleanRef shared with TorchToggleListener. It then tints the cell icon blue when the
 * torch is on and white when it is off.
 */
package app.beldelin;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.hardware.camera2.CameraManager;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TorchStateListener extends CameraManager.TorchCallback {
    public final Ref.BooleanRef flashlightState;
    public final BeldeLinGridAdapter.AddedAppViewHolder holder;
    public final BeldeLinGridAdapter owner;

    public TorchStateListener(Ref.BooleanRef flashlightState, BeldeLinGridAdapter.AddedAppViewHolder holder, BeldeLinGridAdapter owner) {
        this.flashlightState = flashlightState;
        this.holder = holder;
        this.owner = owner;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final void onTorchModeChanged(String cameraId, boolean enabled) {
        Intrinsics.checkNotNullParameter(cameraId, "cameraId");
        super.onTorchModeChanged(cameraId, enabled);
        // This is the only write to the shared flag the toggle reads. It happens for any camera
        // id, not only the one the toggle switches.
        this.flashlightState.element = enabled;
        if (enabled) {
            holder.icon.setImageTintList(ColorStateList.valueOf(this.owner.context.getResources().getColor(R.color.blue)));
        } else {
            holder.icon.setImageTintList(ColorStateList.valueOf(this.owner.context.getResources().getColor(R.color.white)));
        }

    }

}
