package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views are handed over by position only. The constructor order is the sole link between an
 * argument and its field, so callers must keep this order.
 */
public abstract class AppListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;

    public final ImageView beldeLinButton;
    public final ImageView backButton;
    public final ConstraintLayout containerLayout;
    public final ImageView colorGuideImage;
    public final RecyclerView beldeLinList;
    public final RecyclerView allAppsList;
    public final TextView titleText;
    // The added-apps and all-apps sections (clBeldeLin, clAllApps), set by the generated binding.
    public ConstraintLayout layoutBeldeLin;
    public ConstraintLayout layoutAllApps;

    public AppListBaseBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, ImageView imageView3, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView) {
        // Every field is final and set only here.
        super(obj, view, 0);
        this.beldeLinButton = imageView;
        this.backButton = imageView2;
        this.containerLayout = constraintLayout;
        this.colorGuideImage = imageView3;
        this.beldeLinList = recyclerView;
        this.allAppsList = recyclerView2;
        this.titleText = textView;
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
