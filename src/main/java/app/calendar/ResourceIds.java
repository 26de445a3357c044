/*
 * Holds integer view identifiers as public static final constants for lookup with findViewById.
 * Within the shown code, CalendarAdapter.CalendarViewHolder reads only the five grouped at the
 * end, one for each of its views. These are compile-time constants, so Java inlines them into
 * every class that reads them. A changed value therefore takes effect only in callers that are
 * recompiled.
 */
package app.calendar;

public final class ResourceIds {
    /**
     * Each value must equal the id of a view in the layout it is searched in. findViewById returns
     * null rather than failing when no view carries the id, so a mismatch surfaces later as a
     * NullPointerException at the first use of that view.
     */
    public static final int action0 = 2131361798;
    public static final int action_bar = 2131361799;
    public static final int action_bar_activity_content = 2131361800;
    public static final int action_bar_container = 2131361801;
    public static final int action_bar_root = 2131361802;
    public static final int action_bar_spinner = 2131361803;
    public static final int action_bar_subtitle = 2131361804;
    public static final int action_bar_title = 2131361805;
    public static final int action_container = 2131361806;
    public static final int action_context_bar = 2131361807;
    public static final int action_divider = 2131361808;
    public static final int action_image = 2131361809;
    public static final int action_menu_divider = 2131361810;
    public static final int action_menu_presenter = 2131361811;
    public static final int action_mode_bar = 2131361812;
    public static final int action_mode_bar_stub = 2131361813;
    public static final int action_mode_close_button = 2131361814;
    public static final int action_text = 2131361815;
    public static final int actions = 2131361816;
    public static final int activity_chooser_view_content = 2131361817;
    public static final int add = 2131361818;
    public static final int alertTitle = 2131361819;
    public static final int always = 2131361821;
    public static final int beginning = 2131361825;
    public static final int bottom = 2131361827;
    public static final int buttonPanel = 2131361831;
    public static final int cancel_action = 2131361833;
    public static final int checkbox = 2131361838;
    public static final int chronometer = 2131361839;
    public static final int collapseActionView = 2131361842;
    public static final int contentPanel = 2131361845;
    public static final int custom = 2131361847;
    public static final int customPanel = 2131361848;
    public static final int decor_content_parent = 2131361852;
    public static final int default_activity_button = 2131361854;
    public static final int disableHome = 2131361863;
    public static final int edit_query = 2131361865;
    public static final int end = 2131361866;
    public static final int end_padder = 2131361867;
    public static final int expand_activities_button = 2131361876;
    public static final int expanded_menu = 2131361877;
    public static final int home = 2131361898;
    public static final int homeAsUp = 2131361899;
    public static final int icon = 2131361901;
    public static final int icon_group = 2131361902;
    public static final int ifRoom = 2131361903;
    public static final int image = 2131361904;
    public static final int info = 2131361905;
    public static final int item_touch_helper_previous_elevation = 2131361910;
    public static final int line1 = 2131361936;
    public static final int line3 = 2131361937;
    public static final int listMode = 2131361940;
    public static final int list_item = 2131361941;
    public static final int media_actions = 2131361975;
    public static final int middle = 2131361977;
    public static final int multiply = 2131361984;
    public static final int never = 2131361988;
    public static final int none = 2131361989;
    public static final int normal = 2131361990;
    public static final int notification_background = 2131361991;
    public static final int notification_main_column = 2131361992;
    public static final int notification_main_column_container = 2131361993;
    public static final int parentPanel = 2131362000;
    public static final int progress_circular = 2131362007;
    public static final int progress_horizontal = 2131362008;
    public static final int radio = 2131362010;
    public static final int right_icon = 2131362012;
    public static final int right_side = 2131362013;
    public static final int screen = 2131362035;
    public static final int scrollIndicatorDown = 2131362037;
    public static final int scrollIndicatorUp = 2131362038;
    public static final int scrollView = 2131362039;
    public static final int search_badge = 2131362041;
    public static final int search_bar = 2131362042;
    public static final int search_button = 2131362043;
    public static final int search_close_btn = 2131362044;
    public static final int search_edit_frame = 2131362045;
    public static final int search_go_btn = 2131362046;
    public static final int search_mag_icon = 2131362047;
    public static final int search_plate = 2131362048;
    public static final int search_src_text = 2131362049;
    public static final int search_voice_btn = 2131362050;
    public static final int select_dialog_listview = 2131362051;
    public static final int shortcut = 2131362054;
    public static final int showCustom = 2131362055;
    public static final int showHome = 2131362056;
    public static final int showTitle = 2131362057;
    public static final int spacer = 2131362063;
    public static final int split_action_bar = 2131362064;
    public static final int src_atop = 2131362075;
    public static final int src_in = 2131362076;
    public static final int src_over = 2131362077;
    public static final int status_bar_latest_event_content = 2131362080;
    public static final int submenuarrow = 2131362082;
    public static final int submit_area = 2131362083;
    public static final int tabMode = 2131362087;
    public static final int text = 2131362091;
    public static final int text2 = 2131362092;
    public static final int textSpacerNoButtons = 2131362093;
    public static final int textSpacerNoTitle = 2131362094;
    public static final int time = 2131362101;
    public static final int title = 2131362102;
    public static final int titleDividerNoCustom = 2131362103;
    public static final int title_template = 2131362104;
    public static final int top = 2131362106;
    public static final int topPanel = 2131362107;
    public static final int up = 2131362282;
    public static final int useLogo = 2131362283;
    public static final int withText = 2131362293;
    public static final int wrap_content = 2131362295;

    /**
     * These are read by CalendarViewHolder against the layout inflated in
     * CalendarAdapter.onCreateViewHolder. dayNumber, dayName and monthName back TextViews whose
     * text is set on every bind, so if any is missing from that layout, onBindViewHolder throws on
     * the first item.
     */
    public static final int dayNumber = 2131361851;
    public static final int dayName = 2131361850;
    public static final int monthName = 2131361981;
    /**
     * layoutBackground and selection_view are stored in the holder as plain Views, but
     * onBindViewHolder uses neither, so a missing one only leaves a null field.
     */
    public static final int layoutBackground = 2131361934;
    public static final int selection_view = 2131362053;
}
