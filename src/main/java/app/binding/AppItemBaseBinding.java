package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the root layout plus the icon and name views. They are assigned by constructor position
 * and never reassigned.
 */
public abstract class AppItemBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final ConstraintLayout rootLayout;
    public final ImageView appIcon;
    public final TextView appName;

    public AppItemBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.appIcon = imageView;
        this.appName = textView;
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
