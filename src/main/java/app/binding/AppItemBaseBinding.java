/*
 * Base for a row binding that holds the row's root ConstraintLayout, icon ImageView and name
 * TextView as final fields, filled once by a subclass that has already found these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AppItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imageViewAppIcon;
    public final TextView tvAppName;

    public AppItemBaseBinding(Object component, View view, ConstraintLayout rootLayout, ImageView imageViewAppIcon, TextView tvAppName) {
        // The 0 is the number of observable fields ViewDataBinding tracks, which fits
        // onFieldChange returning false for every change.
        super(component, view, 0);
        this.rootLayout = rootLayout;
        this.imageViewAppIcon = imageViewAppIcon;
        this.tvAppName = tvAppName;
    }

    // The layout binds no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports that no variable id is accepted, so a generic setVariable call
        // on this binding has no effect.
        return false;
    }
}
