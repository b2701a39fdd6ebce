/*
 * Maps the app's data-binding layouts to their binding classes and back. A layout resource id is
 * first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The inflated root view's
 * tag is then checked against the expected "layout/<name>_0" string before the matching
 * BindingImpl is built. getLayoutId goes the other way, from such a tag to the resource id, and
 * convertBrIdToString names the BR ids. collectDependencies adds the base adapters mapper
 * alongside this one.
 */
package com.mivavan.school;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivavan.school.databinding.ActivityClassifyReadingBindingImpl;
import com.mivavan.school.databinding.ActivityMyReadingBindingImpl;
import com.mivavan.school.databinding.ActivityReadingMainBindingImpl;
import com.mivavan.school.databinding.ActivitySplendidMoreBindingImpl;
import com.mivavan.school.databinding.FragmentInterestReadingBindingImpl;
import com.mivavan.school.databinding.FragmentMyReadingMineProductionBindingImpl;
import com.mivavan.school.databinding.FragmentRecommendReadingBindingImpl;
import com.mivavan.school.databinding.FragmentSecondReadingBindingImpl;
import com.mivavan.school.databinding.ReadActivityMessageBindingImpl;
import com.mivavan.school.databinding.ReadActivityMessageDetailBindingImpl;
import com.mivavan.school.databinding.ReadFragmentFirstBindingImpl;
import com.mivavan.school.databinding.ReadRankListActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Its constants 1 to 12 are local codes, and 0 is kept free because it is what SparseIntArray.get
 * returns for a key it does not hold.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes must stay distinct and above zero, since each is used both in the static lookup
   * table and as a switch case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCLASSIFYREADING = 1;

  private static final int LAYOUT_ACTIVITYMYREADING = 2;

  private static final int LAYOUT_ACTIVITYREADINGMAIN = 3;

  private static final int LAYOUT_ACTIVITYSPLENDIDMORE = 4;

  private static final int LAYOUT_FRAGMENTINTERESTREADING = 5;

  private static final int LAYOUT_FRAGMENTMYREADINGMINEPRODUCTION = 6;

  private static final int LAYOUT_FRAGMENTRECOMMENDREADING = 7;

  private static final int LAYOUT_FRAGMENTSECONDREADING = 8;

  private static final int LAYOUT_READACTIVITYMESSAGE = 9;

  private static final int LAYOUT_READACTIVITYMESSAGEDETAIL = 10;

  private static final int LAYOUT_READFRAGMENTFIRST = 11;

  private static final int LAYOUT_READRANKLISTACTIVITY = 12;

  /**
   * Keys are R.layout ids and values are the local codes above; it is sized for the twelve entries
   * filled in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // A layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup, or its binding can be neither built nor found by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.activity_classify_reading, LAYOUT_ACTIVITYCLASSIFYREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.activity_my_reading, LAYOUT_ACTIVITYMYREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.activity_reading_main, LAYOUT_ACTIVITYREADINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.activity_splendid_more, LAYOUT_ACTIVITYSPLENDIDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.fragment_interest_reading, LAYOUT_FRAGMENTINTERESTREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.fragment_my_reading_mine_production, LAYOUT_FRAGMENTMYREADINGMINEPRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.fragment_recommend_reading, LAYOUT_FRAGMENTRECOMMENDREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.fragment_second_reading, LAYOUT_FRAGMENTSECONDREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.read_activity_message, LAYOUT_READACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.read_activity_message_detail, LAYOUT_READACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.read_fragment_first, LAYOUT_READFRAGMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mivavan.school.R.layout.read_rank_list_activity, LAYOUT_READRANKLISTACTIVITY);
  }

  /**
   * Builds the binding for a layout with a single root view, and returns null when layoutId is not
   * in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table reads as 0, which fails the check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout file and its variant, so a view inflated from another layout, or
      // one whose tag was replaced, fails the checks below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root with no tag cannot be matched, so this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string; a tag with any other text or type throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLASSIFYREADING: {
          // Example: activity_classify_reading gives local code 1, and a root tagged
          // layout/activity_classify_reading_0 yields ActivityClassifyReadingBindingImpl.
          if ("layout/activity_classify_reading_0".equals(tag)) {
            return new ActivityClassifyReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYREADING: {
          if ("layout/activity_my_reading_0".equals(tag)) {
            return new ActivityMyReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADINGMAIN: {
          if ("layout/activity_reading_main_0".equals(tag)) {
            return new ActivityReadingMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLENDIDMORE: {
          if ("layout/activity_splendid_more_0".equals(tag)) {
            return new ActivitySplendidMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splendid_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTREADING: {
          if ("layout/fragment_interest_reading_0".equals(tag)) {
            return new FragmentInterestReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interest_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREADINGMINEPRODUCTION: {
          if ("layout/fragment_my_reading_mine_production_0".equals(tag)) {
            return new FragmentMyReadingMineProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_reading_mine_production is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDREADING: {
          if ("layout/fragment_recommend_reading_0".equals(tag)) {
            return new FragmentRecommendReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECONDREADING: {
          if ("layout/fragment_second_reading_0".equals(tag)) {
            return new FragmentSecondReadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second_reading is invalid. Received: " + tag);
        }
        case  LAYOUT_READACTIVITYMESSAGE: {
          if ("layout/read_activity_message_0".equals(tag)) {
            return new ReadActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_READACTIVITYMESSAGEDETAIL: {
          if ("layout/read_activity_message_detail_0".equals(tag)) {
            return new ReadActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_READFRAGMENTFIRST: {
          if ("layout/read_fragment_first_0".equals(tag)) {
            return new ReadFragmentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_fragment_first is invalid. Received: " + tag);
        }
        case  LAYOUT_READRANKLISTACTIVITY: {
          if ("layout/read_rank_list_activity_0".equals(tag)) {
            return new ReadRankListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for read_rank_list_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are not in the table.
    return null;
  }

  /**
   * Variant for layouts with several roots: a null or empty array gives null, and the first view
   * must still carry a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in the table has several roots, so the switch has no cases and a known layout
      // also ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its map is filled the first time this line reads
    // it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the BR field name for an id, or null when the id has none; ids 0 to 2 match the
   * constants in BR.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds one extra mapper, from the androidx.databinding base adapters library, which is
   * consulted alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity one matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds pairs of BR id and name; the values must stay equal to the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "activity");
    }
  }

  /**
   * These tag-to-layout pairs mirror the equals checks in getDataBinder, so a tag listed here but
   * not there would resolve to a layout whose binding cannot be built.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_classify_reading_0", com.mivavan.school.R.layout.activity_classify_reading);
      sKeys.put("layout/activity_my_reading_0", com.mivavan.school.R.layout.activity_my_reading);
      sKeys.put("layout/activity_reading_main_0", com.mivavan.school.R.layout.activity_reading_main);
      sKeys.put("layout/activity_splendid_more_0", com.mivavan.school.R.layout.activity_splendid_more);
      sKeys.put("layout/fragment_interest_reading_0", com.mivavan.school.R.layout.fragment_interest_reading);
      sKeys.put("layout/fragment_my_reading_mine_production_0", com.mivavan.school.R.layout.fragment_my_reading_mine_production);
      sKeys.put("layout/fragment_recommend_reading_0", com.mivavan.school.R.layout.fragment_recommend_reading);
      sKeys.put("layout/fragment_second_reading_0", com.mivavan.school.R.layout.fragment_second_reading);
      sKeys.put("layout/read_activity_message_0", com.mivavan.school.R.layout.read_activity_message);
      sKeys.put("layout/read_activity_message_detail_0", com.mivavan.school.R.layout.read_activity_message_detail);
      sKeys.put("layout/read_fragment_first_0", com.mivavan.school.R.layout.read_fragment_first);
      sKeys.put("layout/read_rank_list_activity_0", com.mivavan.school.R.layout.read_rank_list_activity);
    }
  }
}
