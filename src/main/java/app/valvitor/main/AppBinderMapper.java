/*
 * Creates the data binding object for a view from its layout resource id. A SparseIntArray first
 * turns the resource id into a small local constant; a switch on that constant then checks that
 * the view's tag reads layout/<name>_0 and builds the matching binding class. Unknown layouts
 * yield null, a missing tag throws RuntimeException and a wrong tag throws
 * IllegalArgumentException. The only dependency reported is the base adapters mapper from the data
 * binding library.
 */
package app.valvitor.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ToolbarLayoutBinding;
import app.binding.RewardedAdBinding;
import app.binding.ToolbarRecyclerLayoutBinding;
import app.binding.ToolbarWrapperLayoutBinding;
import app.binding.RecyclerToolbarLayoutBinding;
import app.binding.CategoryHomeContentBinding;
import app.binding.MainHomeContentBinding;
import app.binding.LoadingListItemContentBinding;
import app.binding.HomeModuleStateItemBinding;
import app.binding.SelectAppItemBinding;
import app.binding.SelectedAppItemBinding;
import app.binding.TranslationInfoItemBinding;
import app.binding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Each layout it knows is bound from a single root view; the view-array overload builds nothing.
 */
public class AppBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must mean
   * an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCATEGORY = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSELECTAPP = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_ACTIVITYTRANSLATIONEDITOR = 5;

  private static final int LAYOUT_FRAGMENTCATEGORYHOME = 6;

  private static final int LAYOUT_FRAGMENTMAINHOME = 7;

  private static final int LAYOUT_ITEMHOMEHOOKINGAPPS = 8;

  private static final int LAYOUT_ITEMHOMEMODULESTATE = 9;

  private static final int LAYOUT_ITEMSELECTAPP = 10;

  private static final int LAYOUT_ITEMSELECTEDAPP = 11;

  private static final int LAYOUT_ITEMTRANSLATIONINFO = 12;

  private static final int LAYOUT_TOOLBAR = 13;

  /**
   * Sized for the thirteen entries put in the static block, which fills it once when the class
   * loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Keys are app R.layout ids and values the local constants above; a layout must be added both
    // here and in the switch to be bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.activity_selectapp, LAYOUT_ACTIVITYSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.activity_translation_editor, LAYOUT_ACTIVITYTRANSLATIONEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.fragment_category_home, LAYOUT_FRAGMENTCATEGORYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.item_home_hooking_apps, LAYOUT_ITEMHOMEHOOKINGAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.item_home_module_state, LAYOUT_ITEMHOMEMODULESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.item_selectapp, LAYOUT_ITEMSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.item_selectedapp, LAYOUT_ITEMSELECTEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.item_translation_info, LAYOUT_ITEMTRANSLATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.solrelix.valvitor.R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Binds a single root view; layoutId is an R.layout id, and a view from any other layout gets
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Missing keys come back as 0, so unknown layouts skip straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only after the layout is known, so untagged views of other layouts
      // still return null rather than throw.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class; activity_main, for instance, is bound
      // with RewardedAdBinding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATEGORY: {
          // Only the exact string layout/activity_category_0 is accepted; calling equals on the
          // literal returns false for a tag that is not a String.
          if ("layout/activity_category_0".equals(tag)) {
            return new ToolbarLayoutBinding(bindingComponent, view);
          }
          // A tagged view whose tag differs throws, naming the layout and the tag received.
          throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new RewardedAdBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAPP: {
          if ("layout/activity_selectapp_0".equals(tag)) {
            return new ToolbarRecyclerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_selectapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ToolbarWrapperLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSLATIONEDITOR: {
          if ("layout/activity_translation_editor_0".equals(tag)) {
            return new RecyclerToolbarLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_translation_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYHOME: {
          if ("layout/fragment_category_home_0".equals(tag)) {
            return new CategoryHomeContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHOME: {
          if ("layout/fragment_main_home_0".equals(tag)) {
            return new MainHomeContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHOOKINGAPPS: {
          if ("layout/item_home_hooking_apps_0".equals(tag)) {
            return new LoadingListItemContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hooking_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMODULESTATE: {
          if ("layout/item_home_module_state_0".equals(tag)) {
            return new HomeModuleStateItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_module_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTAPP: {
          if ("layout/item_selectapp_0".equals(tag)) {
            return new SelectAppItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_selectapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDAPP: {
          if ("layout/item_selectedapp_0".equals(tag)) {
            return new SelectedAppItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_selectedapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSLATIONINFO: {
          if ("layout/item_translation_info_0".equals(tag)) {
            return new TranslationInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_translation_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the lookup, since every known layout returns a binding
    // or throws before here.
    return null;
  }

  /**
   * Overload for layouts whose root spans several views; it checks the first view's tag but
   * returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; a known layout with an untagged first view throws
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Lists the mappers to consult besides this one; here a single base adapters mapper, hence
   * capacity 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Answers 0 for every tag, so no layout id is resolved from a tag string through this mapper.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id; no BR field names are mapped here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
