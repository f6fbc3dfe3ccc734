/*
 * Abstract binding base that holds three views of one layout, a Lottie animation view and two text
 * views, in final fields set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimatedViewBinding extends ViewDataBinding {
   public final LottieAnimationView animation;
   public final TextView btnStart;
   public final TextView tvPrivacyPolicy;

   public AnimatedViewBinding(Object bindingComponent, View root, LottieAnimationView animation, TextView btnStart, TextView tvPrivacyPolicy) {
      // The 0 passed on is the number of observable local fields, which fits onFieldChange never
      // accepting one.
      super(bindingComponent, root, 0);
      this.animation = animation;
      this.btnStart = btnStart;
      this.tvPrivacyPolicy = tvPrivacyPolicy;
   }

   // The layout binds no observable fields or variables.
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }
}
