/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object.
 * The static block fills layoutIdMap with each R.layout id and a local index from 1 to 24.
 * getDataBinder looks that index up, reads the root view's tag and builds the binding only when
 * the tag equals that layout's "layout/<name>_0" string, throwing otherwise. getLayoutId goes the
 * other way, from tag back to resource id, by reading LAYOUT_NAMES at the local index minus one.
 * collectDependencies returns one further mapper, from the data binding base adapters, for the
 * framework to consult as well.
 */
package com.bradator.secure.ioscontrolcenter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.controlcenter.notificationcenter.oscontrol.ioscontroler.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.AddItemBinding;
import app.binding.ManageAppItemBinding;
import app.binding.AddedAppItemBinding;
import app.binding.AppListBinding;
import app.binding.BrightnessPanelBinding;
import app.binding.ColorGuideBinding;
import app.binding.ColorPickerBinding;
import app.binding.PositionBinding;
import app.binding.ControlCenterLeftBinding;
import app.binding.ControlCenterBottomBinding;
import app.binding.ControlCenterTopBinding;
import app.binding.ControlCenterSlidingBinding;
import app.binding.IntroScreenBinding;
import app.binding.MainControlsBinding;
import app.binding.QuitDialogBinding;
import app.binding.RadioDialogBinding;
import app.binding.RadioOptionsBinding;
import app.binding.RadioSettingsBinding;
import app.binding.ScreenTimeoutBinding;
import app.binding.ScreenTimeoutListBinding;
import app.binding.SizeGuideBinding;
import app.binding.PositionDialogBinding;
import app.binding.VolumeSeekBinding;
import app.binding.WarningBinding;

/**
 * Maps this module's layout resource ids to their generated binding classes through a small local
 * index from 1 to 24. The case number in getDataBinder, the tag string in that case and the put in the static
 * block must stay in step, because the pairing is fixed only by that index.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps resource id to local index. SparseIntArray.get returns 0 for an absent key and no put
   * stores 0, so a 0 from this map means the layout is not one of this class's 24. The capacity of
   * 24 matches the puts in the static block.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(24);

  public DataBinderMapperImpl() {
  }

  /**
   * Returns a new one-element list on each call, holding the base adapters mapper of the data
   * binding library, so the framework also asks that mapper about layouts and ids this class does
   * not know.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null when layoutId has no local index, which lets a caller try other mappers. For a
   * known layout the root view must carry a tag: a null tag throws RuntimeException, and a tag
   * that is not exactly that layout's string throws IllegalArgumentException. Example:
   * R.layout.activity_main maps to 3, so a view tagged "layout/activity_main_0" yields a
   * MainControlsBinding, while the same view passed with R.layout.activity_color reaches case 2
   * and throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check sits before the switch so that all 24 cases share it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on a string literal, so a tag that is not a String never
      // matches and ends in that case's throw.
      switch(localizedLayoutId) {
        case 1: {
          // The binding class names do not follow the layout names (here activity_background gives
          // RadioSettingsBinding), so each pairing has to be read from its case.
          if("layout/activity_background_0".equals(tag)) {
            return new RadioSettingsBinding(bindingComponent, view);
          }
          // The message names the expected layout and echoes the tag that was found.
          throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/activity_color_0".equals(tag)) {
            return new ColorGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_color is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/activity_manage_apps_0".equals(tag)) {
            return new AppListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_apps is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/activity_position_0".equals(tag)) {
            return new PositionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_position is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/activity_size_0".equals(tag)) {
            return new SizeGuideBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_size is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/activity_splash_screen_0".equals(tag)) {
            return new IntroScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/added_app_item_0".equals(tag)) {
            return new AddedAppItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for added_app_item is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/app_item_0".equals(tag)) {
            return new AddItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_item is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/bottom_sheet_quit_0".equals(tag)) {
            return new QuitDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_quit is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/dailog_background_0".equals(tag)) {
            // dailog_background is a different layout from activity_background and gets its own
            // binding class.
            return new RadioDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dailog_background is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/dailog_brightness_0".equals(tag)) {
            return new BrightnessPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dailog_brightness is invalid. Received: " + tag);
        }
        case 13: {
          if("layout/dailog_custom_0".equals(tag)) {
            return new ScreenTimeoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dailog_custom is invalid. Received: " + tag);
        }
        case 14: {
          if("layout/dailog_position_0".equals(tag)) {
            return new PositionDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dailog_position is invalid. Received: " + tag);
        }
        case 15: {
          if("layout/dailog_volume_0".equals(tag)) {
            return new VolumeSeekBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dailog_volume is invalid. Received: " + tag);
        }
        case 16: {
          if("layout/dialog_color_0".equals(tag)) {
            return new ColorPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color is invalid. Received: " + tag);
        }
        case 17: {
          if("layout/dialog_screen_time_out_0".equals(tag)) {
            return new ScreenTimeoutListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_screen_time_out is invalid. Received: " + tag);
        }
        case 18: {
          if("layout/dialog_size_0".equals(tag)) {
            return new RadioOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_size is invalid. Received: " + tag);
        }
        case 19: {
          if("layout/loading_ads_dialog_0".equals(tag)) {
            return new WarningBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_ads_dialog is invalid. Received: " + tag);
        }
        case 20: {
          if("layout/manage_app_item_0".equals(tag)) {
            return new ManageAppItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for manage_app_item is invalid. Received: " + tag);
        }
        case 21: {
          // Cases 21 to 24 pair the temp layouts with the control center bindings: temp with
          // ControlCenterSlidingBinding, and temp_bottom, temp_left and temp_top with the Bottom,
          // Left and Top ones.
          if("layout/temp_0".equals(tag)) {
            return new ControlCenterSlidingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for temp is invalid. Received: " + tag);
        }
        case 22: {
          if("layout/temp_bottom_0".equals(tag)) {
            return new ControlCenterBottomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for temp_bottom is invalid. Received: " + tag);
        }
        case 23: {
          if("layout/temp_left_0".equals(tag)) {
            return new ControlCenterLeftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for temp_left is invalid. Received: " + tag);
        }
        case 24: {
          if("layout/temp_top_0".equals(tag)) {
            return new ControlCenterTopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for temp_top is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layoutId, since every index the static block stores has a case
    // that either returns or throws.
    return null;
  }

  /**
   * Overload for a root made of several views. An empty array returns null before any lookup. For
   * a known layout only views[0] is inspected and a missing tag throws; in every other case null
   * comes back.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout names by local index (index 1 first), as in the tags the cases above check.
   */
  private static final String[] LAYOUT_NAMES = {
      "activity_background", "activity_color", "activity_main", "activity_manage_apps", "activity_position",
      "activity_size", "activity_splash_screen", "added_app_item", "app_item", "bottom_sheet_quit",
      "dailog_background", "dailog_brightness", "dailog_custom", "dailog_position", "dailog_volume",
      "dialog_color", "dialog_screen_time_out", "dialog_size", "loading_ads_dialog", "manage_app_item",
      "temp", "temp_bottom", "temp_left", "temp_top"
  };

  /**
   * Scans every entry of layoutIdMap, rebuilds the tag for that entry's local index and returns
   * the entry's key, the resource id, on an exact match. Example: the entry with value 3 builds
   * "layout/activity_main_0", so that tag returns R.layout.activity_main, while
   * "layout/activity_main_1" matches nothing and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The root tag "layout/<name>_0" gives that layout's id; any other tag gives 0.
    if (tag == null) {
      // Checked first because tag.equals below would throw on null.
      return 0;
    }
    for (int i = 0; i < layoutIdMap.size(); i++) {
      // valueAt(i) runs from 1 to 24, so subtracting 1 gives a 0-based index into LAYOUT_NAMES.
      // That array must keep the same order as the puts, or a tag would map to the wrong resource
      // id.
      if (tag.equals("layout/" + LAYOUT_NAMES[layoutIdMap.valueAt(i) - 1] + "_0")) {
        return layoutIdMap.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so BR holds only _all (0).
    return localId == 0 ? "_all" : null;
  }

  static {
    // Indices are assigned 1 to 24 in this order and must match the switch cases in getDataBinder. Adding a
    // layout needs a put here and a new case there.
    layoutIdMap.put(R.layout.activity_background, 1);
    layoutIdMap.put(R.layout.activity_color, 2);
    layoutIdMap.put(R.layout.activity_main, 3);
    layoutIdMap.put(R.layout.activity_manage_apps, 4);
    layoutIdMap.put(R.layout.activity_position, 5);
    layoutIdMap.put(R.layout.activity_size, 6);
    layoutIdMap.put(R.layout.activity_splash_screen, 7);
    layoutIdMap.put(R.layout.added_app_item, 8);
    layoutIdMap.put(R.layout.app_item, 9);
    layoutIdMap.put(R.layout.bottom_sheet_quit, 10);
    layoutIdMap.put(R.layout.dailog_background, 11);
    layoutIdMap.put(R.layout.dailog_brightness, 12);
    layoutIdMap.put(R.layout.dailog_custom, 13);
    layoutIdMap.put(R.layout.dailog_position, 14);
    layoutIdMap.put(R.layout.dailog_volume, 15);
    layoutIdMap.put(R.layout.dialog_color, 16);
    layoutIdMap.put(R.layout.dialog_screen_time_out, 17);
    layoutIdMap.put(R.layout.dialog_size, 18);
    layoutIdMap.put(R.layout.loading_ads_dialog, 19);
    layoutIdMap.put(R.layout.manage_app_item, 20);
    // The four temp layouts take the last indices, 21 to 24, matching the last four entries of
    // LAYOUT_NAMES.
    layoutIdMap.put(R.layout.temp, 21);
    layoutIdMap.put(R.layout.temp_bottom, 22);
    layoutIdMap.put(R.layout.temp_left, 23);
    // After this last put the map holds 24 entries, the count the getLayoutId loop walks.
    layoutIdMap.put(R.layout.temp_top, 24);
  }
}
