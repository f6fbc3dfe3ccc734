/*
 * Plain holder that keeps a back button, a native ad frame and a RecyclerView in final fields for
 * direct access, with no data binding behaviour.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PanelHolder {

   public final ImageView btnBack;
   
   public final FrameLayout nativeAdFrameLayout;
   
   public final RecyclerView rvBeldeLin;

   public PanelHolder(ConstraintLayout root, ImageView btnBack, FrameLayout nativeAdFrameLayout, RecyclerView rvBeldeLin) {
      this.btnBack = btnBack;
      this.nativeAdFrameLayout = nativeAdFrameLayout;
      this.rvBeldeLin = rvBeldeLin;
   }
}
