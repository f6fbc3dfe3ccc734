package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds three views as final fields, stored as passed with no null check.
 */
public final class PanelHolder {

   public final ImageView imageView;
   
   public final FrameLayout frameLayout;
   
   public final RecyclerView recyclerView;

   public PanelHolder(ConstraintLayout layout, ImageView imageView, FrameLayout frameLayout, RecyclerView recyclerView) {
      this.imageView = imageView;
      this.frameLayout = frameLayout;
      this.recyclerView = recyclerView;
   }
}
