/*
 * Lets Android data binding turn an inflated view and its layout resource id into the matching
 * ViewDataBinding object. A static SparseIntArray first maps each known R.layout id to a small
 * index from 1 to 47. The single-view getDataBinder switches on that index, checks that the root
 * view's tag names the expected layout, and builds that layout's binding class; it returns null
 * for a layout the table does not contain. collectDependencies hands the framework one extra
 * mapper from the androidx base adapters library. The multi-view getDataBinder only checks tags
 * and returns null in all cases.
 */
package com.galvedex.busroincheon;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ArrivalItemBindingImpl;
import binding.ArrowDownBindingImpl;
import binding.ArrowUpBindingImpl;
import app.binding.AirListBindingImpl;
import app.binding.AirRowBindingImpl;
import binding.ArrivalTopBindingImpl;
import app.binding.BottomSubwayListBindingImpl;
import app.binding.BusArrivalBindingImpl;
import app.binding.BusDetailBindingImpl;
import binding.BusListItemBindingImpl;
import binding.BusStationListItemBindingImpl;
import app.binding.FavoriteItemBindingImpl;
import app.binding.HeaderBackBinding;
import app.binding.ListOrderItemBindingImpl;
import binding.MainBindingImpl;
import app.binding.MapBindingImpl;
import app.binding.MapScreenBindingImpl;
import app.binding.MapViewBindingImpl;
import app.binding.NetworkCheckBinding;
import app.binding.PopupStationListBinding;
import app.binding.RouteItemBinding;
import app.binding.SearchStatusBinding;
import app.binding.SearchTabBinding;
import binding.SettingsBindingImpl;
import binding.StationAirBindingImpl;
import binding.StationArrivalInfoBindingImpl;
import app.binding.StationDetailBindingImpl;
import app.binding.StationFavoriteBinding;
import binding.StationFooterBindingImpl;
import app.binding.StationItemBinding;
import app.binding.StationListBindingImpl;
import binding.StationListFragmentBindingImpl;
import binding.StationListItemBindingImpl;
import binding.SubwayArrivalBindingImpl;
import binding.SubwayFragmentBindingImpl;
import app.binding.SubwayLineItemBindingImpl;
import binding.SubwayNearbyBindingImpl;
import binding.SubwayNearbyMapBindingImpl;
import binding.SubwayStationBindingImpl;
import app.binding.SubwayStationItemBindingImpl;
import binding.SubwayStationListBindingImpl;
import binding.TimeTableItemBindingImpl;
import app.binding.TrainArrivalBindingImpl;
import app.binding.TrainLeftItemBinding;
import app.binding.TrainRightItemBinding;
import binding.WeatherListItemBindingImpl;
import binding.LocationGuideBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, so every instance answers lookups the same way from the one shared
 * static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are the switch indices 1 to 47. SparseIntArray.get
     * returns 0 for a missing key, so index 0 is kept free to mean "not a layout of this mapper".
     * The initial capacity of 47 equals the number of entries put below, so the array never has to
     * grow.
     */
    private static final SparseIntArray layoutIndexMap = new SparseIntArray(47);

    static {
        // Runs once when the class loads, before any getDataBinder call can read the table.
        // Entries are in alphabetical order of layout name, but lookups do not depend on that
        // order. Each index here must have a case with the same number in getDataBinder. Adding a
        // layout needs both a put and a case, or the switch will fall through to return null.
        layoutIndexMap.put(R.layout.activity_bsr_around_map, 1);
        layoutIndexMap.put(R.layout.activity_bsr_bus_info, 2);
        layoutIndexMap.put(R.layout.activity_bsr_bus_station_arrival, 3);
        layoutIndexMap.put(R.layout.activity_bsr_intro, 4);
        layoutIndexMap.put(R.layout.activity_bsr_location_guide, 5);
        layoutIndexMap.put(R.layout.activity_bsr_main, 6);
        layoutIndexMap.put(R.layout.activity_bsr_settings, 7);
        layoutIndexMap.put(R.layout.activity_bsr_station_list_map, 8);
        layoutIndexMap.put(R.layout.activity_bsr_station_map, 9);
        layoutIndexMap.put(R.layout.activity_bsr_subway_arrival, 10);
        layoutIndexMap.put(R.layout.activity_bsr_subway_nearby, 11);
        layoutIndexMap.put(R.layout.activity_bsr_subway_nearby_map, 12);
        layoutIndexMap.put(R.layout.activity_bsr_subway_station_list, 13);
        layoutIndexMap.put(R.layout.activity_bsr_widget_dialog, 14);
        layoutIndexMap.put(R.layout.dialog_simple_arr, 15);
        layoutIndexMap.put(R.layout.dialog_time_table, 16);
        // Fragment layouts take indices 17 to 21.
        layoutIndexMap.put(R.layout.fragment_bus_list, 17);
        layoutIndexMap.put(R.layout.fragment_search_station_bus, 18);
        layoutIndexMap.put(R.layout.fragment_station_list, 19);
        layoutIndexMap.put(R.layout.fragment_subway, 20);
        layoutIndexMap.put(R.layout.fragment_weather, 21);
        // Included layouts take indices 22 to 31, and list row layouts follow from 32.
        layoutIndexMap.put(R.layout.include_air_info, 22);
        layoutIndexMap.put(R.layout.include_arrival_bottom, 23);
        layoutIndexMap.put(R.layout.include_arrival_top, 24);
        layoutIndexMap.put(R.layout.include_arrow_down, 25);
        layoutIndexMap.put(R.layout.include_arrow_up, 26);
        layoutIndexMap.put(R.layout.include_favorite_subway_line, 27);
        layoutIndexMap.put(R.layout.include_favorite_subway_station, 28);
        layoutIndexMap.put(R.layout.include_header_map, 29);
        layoutIndexMap.put(R.layout.include_train_info_left, 30);
        layoutIndexMap.put(R.layout.include_train_info_right, 31);
        layoutIndexMap.put(R.layout.item_bus_list, 32);
        layoutIndexMap.put(R.layout.item_bus_station_list, 33);
        layoutIndexMap.put(R.layout.item_favorite_list, 34);
        layoutIndexMap.put(R.layout.item_simple_arr, 35);
        layoutIndexMap.put(R.layout.item_station_air, 36);
        layoutIndexMap.put(R.layout.item_station_arrival_info, 37);
        layoutIndexMap.put(R.layout.item_station_footer, 38);
        layoutIndexMap.put(R.layout.item_station_list, 39);
        layoutIndexMap.put(R.layout.item_station_sort, 40);
        layoutIndexMap.put(R.layout.item_subway_arrival_info, 41);
        layoutIndexMap.put(R.layout.item_subway_line_info, 42);
        layoutIndexMap.put(R.layout.item_subway_nearby, 43);
        layoutIndexMap.put(R.layout.item_subway_station, 44);
        layoutIndexMap.put(R.layout.item_time_table, 45);
        layoutIndexMap.put(R.layout.item_weather_list, 46);
        // Index 47 is the highest value, so the switch cases run from 1 to 47 with no gaps.
        layoutIndexMap.put(R.layout.row_widget_dialog, 47);
    }

    /**
     * Returns a new list on each call. It holds one mapper from the androidx data binding base
     * adapters library, so the framework can also use that mapper's bindings next to the ones
     * listed here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added on the next line.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a binding in three steps: table lookup, tag check, then construction. For example,
     * with layoutId equal to R.layout.activity_bsr_main, the lookup yields 6. The tag must then
     * equal "layout/activity_bsr_main_0", and the result is a new MainBindingImpl wrapping the
     * view. An id that is not in the table yields null. A known id with a null tag throws
     * RuntimeException, and a known id with any other tag throws IllegalArgumentException that
     * quotes the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent componentRoot, View view, int layoutId) {
        // The SparseIntArray default of 0 for an absent id is what sends unknown layouts straight
        // to the final return null.
        int localizedLayoutId = layoutIndexMap.get(layoutId);
        // The tag is only read for known layouts, so a view without a tag from an unrelated layout
        // still gets null instead of an exception.
        if(localizedLayoutId > 0) {
            // The tag is compared with String.equals, so a tag that is not a String, or a String
            // with a different suffix, never matches and leads to the IllegalArgumentException of
            // its case.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case ends in either a return or a throw, so no case falls through into the
            // next. All indices from 1 to 47 have a case, so control leaves the switch only
            // through one of them.
            switch(localizedLayoutId) {
                case  1:
                    // Expected tags have the form "layout/<layout name>_0". A tag with any other
                    // suffix does not match and throws.
                    if("layout/activity_bsr_around_map_0".equals(tag)) {
                        return new MapBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_around_map is invalid. Received: " + tag);
                case  2:
                    if("layout/activity_bsr_bus_info_0".equals(tag)) {
                        return new BusDetailBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_bus_info is invalid. Received: " + tag);
                case  3:
                    if("layout/activity_bsr_bus_station_arrival_0".equals(tag)) {
                        // The binding class chosen for a layout need not share that layout's name;
                        // this switch is the only place shown that pairs a layout index with its
                        // class.
                        return new StationFavoriteBinding(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_bus_station_arrival is invalid. Received: " + tag);
                case  4:
                    if("layout/activity_bsr_intro_0".equals(tag)) {
                        // The intro layout is bound with NetworkCheckBinding, a name unlike the
                        // layout's; matching goes by index and tag only.
                        return new NetworkCheckBinding(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_intro is invalid. Received: " + tag);
                case  5:
                    if("layout/activity_bsr_location_guide_0".equals(tag)) {
                        return new LocationGuideBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_location_guide is invalid. Received: " + tag);
                case  6:
                    if("layout/activity_bsr_main_0".equals(tag)) {
                        return new MainBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_main is invalid. Received: " + tag);
                case  7:
                    if("layout/activity_bsr_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_settings is invalid. Received: " + tag);
                case  8:
                    if("layout/activity_bsr_station_list_map_0".equals(tag)) {
                        return new MapViewBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_station_list_map is invalid. Received: " + tag);
                case  9:
                    if("layout/activity_bsr_station_map_0".equals(tag)) {
                        return new MapScreenBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_station_map is invalid. Received: " + tag);
                case  10:
                    if("layout/activity_bsr_subway_arrival_0".equals(tag)) {
                        return new SubwayArrivalBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_subway_arrival is invalid. Received: " + tag);
                case  11:
                    if("layout/activity_bsr_subway_nearby_0".equals(tag)) {
                        return new SubwayNearbyBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_subway_nearby is invalid. Received: " + tag);
                case  12:
                    if("layout/activity_bsr_subway_nearby_map_0".equals(tag)) {
                        return new SubwayNearbyMapBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_subway_nearby_map is invalid. Received: " + tag);
                case  13:
                    if("layout/activity_bsr_subway_station_list_0".equals(tag)) {
                        return new SubwayStationListBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_subway_station_list is invalid. Received: " + tag);
                case  14:
                    if("layout/activity_bsr_widget_dialog_0".equals(tag)) {
                        // The widget dialog activity layout gets StationDetailBindingImpl, while
                        // its row layout at index 47 gets ArrivalItemBindingImpl.
                        return new StationDetailBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bsr_widget_dialog is invalid. Received: " + tag);
                case  15:
                    if("layout/dialog_simple_arr_0".equals(tag)) {
                        // Index 15 is the dialog_simple_arr layout and 35 is its row,
                        // item_simple_arr. They build StationListBindingImpl and
                        // BusArrivalBindingImpl respectively.
                        return new StationListBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_simple_arr is invalid. Received: " + tag);
                case  16:
                    if("layout/dialog_time_table_0".equals(tag)) {
                        // The time table dialog layout is bound with PopupStationListBinding, and
                        // its row layout at index 45 is bound with TimeTableItemBindingImpl.
                        return new PopupStationListBinding(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_time_table is invalid. Received: " + tag);
                case  17:
                    if("layout/fragment_bus_list_0".equals(tag)) {
                        return new SearchStatusBinding(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bus_list is invalid. Received: " + tag);
                case  18:
                    if("layout/fragment_search_station_bus_0".equals(tag)) {
                        return new SearchTabBinding(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search_station_bus is invalid. Received: " + tag);
                case  19:
                    if("layout/fragment_station_list_0".equals(tag)) {
                        return new StationListFragmentBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_station_list is invalid. Received: " + tag);
                case  20:
                    if("layout/fragment_subway_0".equals(tag)) {
                        return new SubwayFragmentBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_subway is invalid. Received: " + tag);
                case  21:
                    if("layout/fragment_weather_0".equals(tag)) {
                        return new AirListBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
                case  22:
                    if("layout/include_air_info_0".equals(tag)) {
                        return new AirRowBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for include_air_info is invalid. Received: " + tag);
                case  23:
                    if("layout/include_arrival_bottom_0".equals(tag)) {
                        return new BottomSubwayListBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for include_arrival_bottom is invalid. Received: " + tag);
                case  24:
                    if("layout/include_arrival_top_0".equals(tag)) {
                        return new ArrivalTopBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for include_arrival_top is invalid. Received: " + tag);
                case  25:
                    if("layout/include_arrow_down_0".equals(tag)) {
                        return new ArrowDownBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for include_arrow_down is invalid. Received: " + tag);
                case  26:
                    if("layout/include_arrow_up_0".equals(tag)) {
                        return new ArrowUpBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for include_arrow_up is invalid. Received: " + tag);
                case  27:
                    if("layout/include_favorite_subway_line_0".equals(tag)) {
                        return new SubwayLineItemBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for include_favorite_subway_line is invalid. Received: " + tag);
                case  28:
                    if("layout/include_favorite_subway_station_0".equals(tag)) {
                        return new SubwayStationItemBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for include_favorite_subway_station is invalid. Received: " + tag);
                case  29:
                    if("layout/include_header_map_0".equals(tag)) {
                        // The map header include is bound with HeaderBackBinding. Like the other
                        // included layouts, it is passed the root view of the include itself,
                        // whose tag must carry the include's own layout name.
                        return new HeaderBackBinding(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for include_header_map is invalid. Received: " + tag);
                case  30:
                    if("layout/include_train_info_left_0".equals(tag)) {
                        // The left and right train info includes at 30 and 31 each have their own
                        // binding class and tag, so one cannot be bound with the other's layout
                        // id.
                        return new TrainLeftItemBinding(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for include_train_info_left is invalid. Received: " + tag);
                case  31:
                    if("layout/include_train_info_right_0".equals(tag)) {
                        return new TrainRightItemBinding(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for include_train_info_right is invalid. Received: " + tag);
                case  32:
                    if("layout/item_bus_list_0".equals(tag)) {
                        return new BusListItemBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bus_list is invalid. Received: " + tag);
                case  33:
                    if("layout/item_bus_station_list_0".equals(tag)) {
                        return new BusStationListItemBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bus_station_list is invalid. Received: " + tag);
                case  34:
                    if("layout/item_favorite_list_0".equals(tag)) {
                        return new FavoriteItemBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_favorite_list is invalid. Received: " + tag);
                case  35:
                    if("layout/item_simple_arr_0".equals(tag)) {
                        return new BusArrivalBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_simple_arr is invalid. Received: " + tag);
                case  36:
                    if("layout/item_station_air_0".equals(tag)) {
                        return new StationAirBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_station_air is invalid. Received: " + tag);
                case  37:
                    if("layout/item_station_arrival_info_0".equals(tag)) {
                        return new StationArrivalInfoBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_station_arrival_info is invalid. Received: " + tag);
                case  38:
                    if("layout/item_station_footer_0".equals(tag)) {
                        return new StationFooterBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_station_footer is invalid. Received: " + tag);
                case  39:
                    if("layout/item_station_list_0".equals(tag)) {
                        return new StationListItemBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_station_list is invalid. Received: " + tag);
                case  40:
                    if("layout/item_station_sort_0".equals(tag)) {
                        // The station sort row layout builds ListOrderItemBindingImpl.
                        return new ListOrderItemBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_station_sort is invalid. Received: " + tag);
                case  41:
                    if("layout/item_subway_arrival_info_0".equals(tag)) {
                        return new TrainArrivalBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subway_arrival_info is invalid. Received: " + tag);
                case  42:
                    if("layout/item_subway_line_info_0".equals(tag)) {
                        // The subway line info row layout is bound with RouteItemBinding, and the
                        // nearby subway row layout at index 43 with StationItemBinding.
                        return new RouteItemBinding(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subway_line_info is invalid. Received: " + tag);
                case  43:
                    if("layout/item_subway_nearby_0".equals(tag)) {
                        return new StationItemBinding(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subway_nearby is invalid. Received: " + tag);
                case  44:
                    if("layout/item_subway_station_0".equals(tag)) {
                        return new SubwayStationBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_subway_station is invalid. Received: " + tag);
                case  45:
                    if("layout/item_time_table_0".equals(tag)) {
                        return new TimeTableItemBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_time_table is invalid. Received: " + tag);
                case  46:
                    if("layout/item_weather_list_0".equals(tag)) {
                        return new WeatherListItemBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for item_weather_list is invalid. Received: " + tag);
                case  47:
                    if("layout/row_widget_dialog_0".equals(tag)) {
                        // Last case; its index 47 is the largest value written into the table.
                        return new ArrivalItemBindingImpl(componentRoot, view);
                    }
                    throw new IllegalArgumentException("The tag for row_widget_dialog is invalid. Received: " + tag);
            }
        }
        // Reached only when the lookup returned 0, that is for a layout id that is not in the
        // table.
        return null;
    }

    /**
     * Variant for layouts that arrive as several root views. The null and empty check comes first,
     * then the table lookup. For a known layout it requires a tag on the first view and throws
     * RuntimeException without one. No branch here builds a binding, so the result is null for
     * every input that does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent componentRoot, View[] views, int layoutId) {
        // Must run before views[0] is read; an empty array would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; tags on the other views in the array are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for unknown layouts, and also for known layouts whose first view has a tag.
        return null;
    }
}
