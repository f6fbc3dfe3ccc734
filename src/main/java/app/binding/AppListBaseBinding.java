/*
 * Base binding for an app-list screen that keeps final references to two ImageView buttons, a
 * container, a guide image, two RecyclerViews and a TextView, all taken from the constructor. The
 * two section containers are not set here; the subclass assigns them after this constructor
 * returns, so they are null until then.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppListBaseBinding extends ViewDataBinding {

    public final ImageView btnBeldeLin;
    public final ImageView btnBack;
    public final ConstraintLayout cl;
    public final ImageView colorGuideImg;
    public final RecyclerView rvBeldeLin;
    public final RecyclerView rvAllApps;
    public final TextView textView7;
    // The added-apps and all-apps sections (clBeldeLin, clAllApps), set by the generated binding.
    public ConstraintLayout clBeldeLin;
    public ConstraintLayout clAllApps;

    public AppListBaseBinding(Object component, View view, ImageView btnBeldeLin, ImageView btnBack, ConstraintLayout cl, ImageView colorGuideImg, RecyclerView rvBeldeLin, RecyclerView rvAllApps, TextView textView7) {
        // Passing 0 observable fields means no property-change listeners are ever registered for
        // this binding.
        super(component, view, 0);
        this.btnBeldeLin = btnBeldeLin;
        this.btnBack = btnBack;
        this.cl = cl;
        this.colorGuideImg = colorGuideImg;
        this.rvBeldeLin = rvBeldeLin;
        this.rvAllApps = rvAllApps;
        this.textView7 = textView7;
    }

    // The layout binds no observable fields or variables.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every variable id, so nothing can be bound through the generic variable API.
        return false;
    }
}
