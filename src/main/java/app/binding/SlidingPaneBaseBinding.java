/*
 * Base binding whose only field is the SlidingPaneLayout from the constructor. It passes 0
 * observable fields to ViewDataBinding, and setVariable returns false for every id.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public abstract class SlidingPaneBaseBinding extends ViewDataBinding {

    public final SlidingPaneLayout cl;

    public SlidingPaneBaseBinding(Object component, View view, SlidingPaneLayout cl) {
        super(component, view, 0);
        this.cl = cl;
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
