/*
 * Resolves data-binding objects for the app's 41 layouts. A layout resource id is first turned
 * into a local code from 1 to 41 through layoutCodes. The view's tag must then equal the expected
 * "layout/<name>_0" string before the matching binding class is built. getLayoutId runs the other
 * way, from a tag string to the resource id, through a separate map that is filled only when first
 * needed. Unknown layouts and tags give null or 0, while a known layout with a missing or wrong
 * tag throws.
 */
package com.elrebex.eatathome;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps two tables over the same layouts: layoutCodes, keyed by resource id, drives getDataBinder,
 * and LayoutTagHolder.idsByTag, keyed by tag, drives getLayoutId. The two must list the same
 * layouts and tags for the paths to agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to the case number tested in getDataBinder's switch. Codes start at 1
   * because SparseIntArray.get returns 0 for an absent key, so 0 can only mean the layout is not
   * handled here. The capacity of 41 equals the number of entries put below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(41);

  static {
    // Each layout gets a distinct code. A new layout needs an entry here, a case in the switch and
    // a tag in LayoutTagHolder. If it has a code but no case, getDataBinder returns null. If it
    // has a tag but no code, getLayoutId gives an id that getDataBinder then ignores.
    layoutCodes.put(R.layout.activity_about_julia, 1);
    layoutCodes.put(R.layout.activity_debug, 2);
    layoutCodes.put(R.layout.activity_filters, 3);
    layoutCodes.put(R.layout.activity_main, 4);
    layoutCodes.put(R.layout.activity_user_help, 5);
    layoutCodes.put(R.layout.dialog_add_favorite_group, 6);
    layoutCodes.put(R.layout.dialog_expired_timer, 7);
    layoutCodes.put(R.layout.dialog_favorite_groups, 8);
    layoutCodes.put(R.layout.dialog_new_timer, 9);
    layoutCodes.put(R.layout.fragment_checkable_filter, 10);
    layoutCodes.put(R.layout.fragment_favorite_group, 11);
    layoutCodes.put(R.layout.fragment_favorites, 12);
    layoutCodes.put(R.layout.fragment_filters, 13);
    layoutCodes.put(R.layout.fragment_information, 14);
    layoutCodes.put(R.layout.fragment_recipe, 15);
    layoutCodes.put(R.layout.fragment_recipes_feed, 16);
    layoutCodes.put(R.layout.fragment_search, 17);
    layoutCodes.put(R.layout.fragment_theme, 18);
    layoutCodes.put(R.layout.fragment_timers_list, 19);
    layoutCodes.put(R.layout.item_banners, 20);
    layoutCodes.put(R.layout.item_buy_products, 21);
    layoutCodes.put(R.layout.item_choose_favorite_group, 22);
    layoutCodes.put(R.layout.item_delimiter, 23);
    layoutCodes.put(R.layout.item_favorite_group, 24);
    layoutCodes.put(R.layout.item_filter_badge, 25);
    layoutCodes.put(R.layout.item_filter_checkable, 26);
    layoutCodes.put(R.layout.item_filter_type_plain, 27);
    layoutCodes.put(R.layout.item_filter_type_range, 28);
    layoutCodes.put(R.layout.item_ingredient_check, 29);
    layoutCodes.put(R.layout.item_old_search, 30);
    layoutCodes.put(R.layout.item_recipe, 31);
    layoutCodes.put(R.layout.item_recipe_search, 32);
    layoutCodes.put(R.layout.item_recipe_step, 33);
    layoutCodes.put(R.layout.item_sort_spinner, 34);
    layoutCodes.put(R.layout.item_sort_spinner_dropdown, 35);
    layoutCodes.put(R.layout.item_theme, 36);
    layoutCodes.put(R.layout.item_timer_2, 37);
    layoutCodes.put(R.layout.stub_search_recipes_empty, 38);
    layoutCodes.put(R.layout.stub_timers_empty, 39);
    layoutCodes.put(R.layout.view_ingredients_calculator, 40);
    // Codes run without gaps from 1 to 41, so every value stored in this table has its own case in
    // the switch.
    layoutCodes.put(R.layout.view_search, 41);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.fragment_recipe maps to code
   * 15. With the tag "layout/fragment_recipe_0" a RecipeBindingImpl is returned. With the tag
   * "layout/item_recipe_0" an IllegalArgumentException is thrown. With a layoutId missing from
   * layoutCodes the result is null and the tag is never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A missing key yields 0, which the next check treats as a layout this mapper does not handle.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an untagged view of an unknown layout still
      // gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is reported as a RuntimeException here, not as the tag-mismatch
        // IllegalArgumentException that each case below throws.
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the "_0" tag of its own layout; any other tag, including one from
      // a different known layout, throws IllegalArgumentException. Binding class names don't
      // always follow layout names, so don't infer one from the other. For example,
      // fragment_favorite_group binds to ToolbarListBinding and item_buy_products to ToggleBinding.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw. The message then shows that tag through string concatenation, which
          // uses its toString.
          if ("layout/activity_about_julia_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ActivityAboutJuliaBindingImpl(bindingComponent, view);
          }
          // The exception names the layout expected for this code, which helps tell a wrong
          // layoutId apart from a view carrying another layout's tag.
          throw new IllegalArgumentException("The tag for activity_about_julia is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_debug_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.DebugBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_filters_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.FrameLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_filters is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_main_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.NavigationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_user_help_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_help is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_add_favorite_group_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.FavoritesDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_favorite_group is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_expired_timer_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.DialogExpiredTimerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_expired_timer is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_favorite_groups_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.FavoriteDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_favorite_groups is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_new_timer_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.TimerDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_timer is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_checkable_filter_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.SearchFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkable_filter is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_favorite_group_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ToolbarListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_group is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.FavoritesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_filters_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.FilterTypesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filters is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_information_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ItemDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        // For case 15 the tag must be exactly "layout/fragment_recipe_0", with no other suffix
        // accepted, before RecipeBindingImpl is created.
        case  15: {
          if ("layout/fragment_recipe_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.RecipeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_recipes_feed_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.DataListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipes_feed is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.SearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_theme_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.RecipeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_timers_list_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.TimersClickBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timers_list is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_banners_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.BannersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_banners is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_buy_products_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ToggleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_products is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_choose_favorite_group_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.FavoriteItemRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_favorite_group is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_delimiter_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ItemDelimiterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_delimiter is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_favorite_group_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.FavoriteCardRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_group is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_filter_badge_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.FilterItemRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_badge is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_filter_checkable_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ItemFilterCheckableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_checkable is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_filter_type_plain_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.FilterSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_type_plain is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_filter_type_range_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.RangeFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_type_range is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_ingredient_check_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ItemIngredientCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ingredient_check is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_old_search_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.TextValueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_old_search is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/item_recipe_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ItemRecipeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_recipe_search_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ItemRecipeSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_search is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_recipe_step_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.RecipeDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_step is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_sort_spinner_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.SpinnerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_spinner is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_sort_spinner_dropdown_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.TextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_spinner_dropdown is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_theme_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ItemThemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_timer_2_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.TimerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timer_2 is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/stub_search_recipes_empty_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.SearchHintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stub_search_recipes_empty is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/stub_timers_empty_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.HintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for stub_timers_empty is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/view_ingredients_calculator_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.IngredientsCalculatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_ingredients_calculator is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/view_search_0".equals(tag)) {
            return new com.elrebex.eatathome.databinding.ViewSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutCodes has no entry for layoutId. Every stored code from 1 to 41 has
    // a case that either returns a binding or throws.
    return null;
  }

  /**
   * Overload for a layout root made of several views. It returns null for a null or empty array
   * and for an unknown layout. For a known layout it only checks that the first view has a tag:
   * with a tag it still returns null, because no case here builds a binding from an array, and
   * without one it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail with a null or index error.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not one of the 41 and null is
    // returned.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up a layout resource id from a tag string. For example, "layout/item_theme_0" gives
   * R.layout.item_theme, which layoutCodes maps to 36. Passing that id and a view with the same
   * tag to getDataBinder then yields ItemThemeBindingImpl. Unknown tags, including a layout name
   * without the "_0" suffix, give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps a null tag away from the map and does not trigger the loading of
    // LayoutTagHolder.
    if (tag == null) {
      return 0;
    }
    // The first access to idsByTag initializes LayoutTagHolder and fills the map. The JVM runs
    // that static block once, even if several threads call here first at the same time.
    Integer tmpVal = LayoutTagHolder.idsByTag.get(tag);
    // The Integer is unboxed only when it is not null, which avoids a NullPointerException for a
    // tag missing from the map.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Returns a new list on every call, holding one newly created library mapper. Its capacity of 1
   * matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to their layout resource ids.
  private static class LayoutTagHolder {
    /**
     * HashMap rounds the requested capacity of 41 up to 64 buckets. With a 0.75 load factor the
     * resize threshold is 48, so all 41 entries fit without a resize.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(41);

    static {
      // Keys must match, character for character, the literals tested in getDataBinder. A tag
      // changed in only one place makes getLayoutId return an id whose view getDataBinder then
      // rejects with IllegalArgumentException.
      idsByTag.put("layout/activity_about_julia_0", R.layout.activity_about_julia);
      idsByTag.put("layout/activity_debug_0", R.layout.activity_debug);
      idsByTag.put("layout/activity_filters_0", R.layout.activity_filters);
      idsByTag.put("layout/activity_main_0", R.layout.activity_main);
      idsByTag.put("layout/activity_user_help_0", R.layout.activity_user_help);
      idsByTag.put("layout/dialog_add_favorite_group_0", R.layout.dialog_add_favorite_group);
      idsByTag.put("layout/dialog_expired_timer_0", R.layout.dialog_expired_timer);
      idsByTag.put("layout/dialog_favorite_groups_0", R.layout.dialog_favorite_groups);
      idsByTag.put("layout/dialog_new_timer_0", R.layout.dialog_new_timer);
      idsByTag.put("layout/fragment_checkable_filter_0", R.layout.fragment_checkable_filter);
      idsByTag.put("layout/fragment_favorite_group_0", R.layout.fragment_favorite_group);
      idsByTag.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      idsByTag.put("layout/fragment_filters_0", R.layout.fragment_filters);
      idsByTag.put("layout/fragment_information_0", R.layout.fragment_information);
      idsByTag.put("layout/fragment_recipe_0", R.layout.fragment_recipe);
      idsByTag.put("layout/fragment_recipes_feed_0", R.layout.fragment_recipes_feed);
      idsByTag.put("layout/fragment_search_0", R.layout.fragment_search);
      idsByTag.put("layout/fragment_theme_0", R.layout.fragment_theme);
      idsByTag.put("layout/fragment_timers_list_0", R.layout.fragment_timers_list);
      idsByTag.put("layout/item_banners_0", R.layout.item_banners);
      idsByTag.put("layout/item_buy_products_0", R.layout.item_buy_products);
      idsByTag.put("layout/item_choose_favorite_group_0", R.layout.item_choose_favorite_group);
      idsByTag.put("layout/item_delimiter_0", R.layout.item_delimiter);
      idsByTag.put("layout/item_favorite_group_0", R.layout.item_favorite_group);
      idsByTag.put("layout/item_filter_badge_0", R.layout.item_filter_badge);
      idsByTag.put("layout/item_filter_checkable_0", R.layout.item_filter_checkable);
      idsByTag.put("layout/item_filter_type_plain_0", R.layout.item_filter_type_plain);
      idsByTag.put("layout/item_filter_type_range_0", R.layout.item_filter_type_range);
      idsByTag.put("layout/item_ingredient_check_0", R.layout.item_ingredient_check);
      idsByTag.put("layout/item_old_search_0", R.layout.item_old_search);
      idsByTag.put("layout/item_recipe_0", R.layout.item_recipe);
      idsByTag.put("layout/item_recipe_search_0", R.layout.item_recipe_search);
      idsByTag.put("layout/item_recipe_step_0", R.layout.item_recipe_step);
      idsByTag.put("layout/item_sort_spinner_0", R.layout.item_sort_spinner);
      idsByTag.put("layout/item_sort_spinner_dropdown_0", R.layout.item_sort_spinner_dropdown);
      idsByTag.put("layout/item_theme_0", R.layout.item_theme);
      idsByTag.put("layout/item_timer_2_0", R.layout.item_timer_2);
      idsByTag.put("layout/stub_search_recipes_empty_0", R.layout.stub_search_recipes_empty);
      idsByTag.put("layout/stub_timers_empty_0", R.layout.stub_timers_empty);
      idsByTag.put("layout/view_ingredients_calculator_0", R.layout.view_ingredients_calculator);
      // This is the 41st entry, the same count as in layoutCodes, so each layout there has exactly
      // one tag here.
      idsByTag.put("layout/view_search_0", R.layout.view_search);
    }
  }
}
