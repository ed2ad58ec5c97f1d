package com.mimevan.grounded;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int com_google_android_gms_fonts_certs = 2130903040;

    public static int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static int com_google_android_gms_fonts_certs_prod = 2130903042;

    public static int preloaded_fonts = 2130903043;
  }

  public static final class color {
    private color() {}

    public static int blue0E71CC = 2131099681;

    public static int blue5783DB = 2131099682;

    public static int colorAccent = 2131099697;

    public static int colorPrimary = 2131099698;

    public static int colorPrimaryDark = 2131099699;

    public static int colorPrimaryGreen = 2131099700;

    public static int colorPrimaryLight = 2131099701;

    public static int colorPrimaryLightGreen = 2131099702;

    public static int darkGray = 2131099703;

    public static int gray = 2131099750;

    public static int grayF3F4F5 = 2131099751;

    public static int green = 2131099752;

    public static int green20DA1C = 2131099753;

    public static int green39E439 = 2131099754;

    public static int lightBlue = 2131099757;

    public static int oldColorPrimary = 2131100415;

    public static int oldColorPrimaryDark = 2131100416;

    public static int purple9148B2 = 2131100425;

    public static int selectedOptionBackground = 2131100434;

    public static int white = 2131100443;

    public static int yellowE9AA31 = 2131100444;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 2131165265;

    public static int activity_vertical_margin = 2131165266;

    public static int appbar_padding = 2131165267;

    public static int appbar_padding_top = 2131165268;

    public static int fab_margin = 2131165332;

    public static int recycler_item_spacing = 2131165989;
  }

  public static final class drawable {
    private drawable() {}

    public static int base_background = 2131230842;

    public static int blurred_background_with_white_outline = 2131230843;

    public static int button_bg_colorless_rounded_corners = 2131230852;

    public static int button_bg_rounded_corners = 2131230853;

    public static int button_selected_background = 2131230854;

    public static int button_unselected_background = 2131230856;

    public static int circlebackground = 2131230857;

    public static int custom_seekbar = 2131230858;

    public static int custom_segmented_view_rounded_background = 2131230859;

    public static int custom_thumb = 2131230860;

    public static int day_background = 2131230861;

    public static int dropdown_button_background_selector = 2131230867;

    public static int dynamic_timer_circle_background = 2131230868;

    public static int dynamic_timer_rounded_background = 2131230869;

    public static int dynamic_timer_rounded_square_background = 2131230870;

    public static int entry_icon_success_rounded_background = 2131230872;

    public static int gradient_border_brown = 2131230873;

    public static int health_stats_detail_popup_rounded_corners = 2131230874;

    public static int ic_achievement = 2131230875;

    public static int ic_achievement_disabled = 2131230876;

    public static int ic_achievement_name = 2131230877;

    public static int ic_acorn = 2131230878;

    public static int ic_acorn2 = 2131230879;

    public static int ic_acorn3 = 2131230880;

    public static int ic_acorn4 = 2131230881;

    public static int ic_acorn5 = 2131230882;

    public static int ic_acorn6 = 2131230883;

    public static int ic_acorn7 = 2131230884;

    public static int ic_acorn8 = 2131230885;

    public static int ic_acorn9 = 2131230886;

    public static int ic_add_button = 2131230887;

    public static int ic_add_entry = 2131230888;

    public static int ic_aggression = 2131230889;

    public static int ic_alcohol = 2131230890;

    public static int ic_alone = 2131230891;

    public static int ic_analysis = 2131230892;

    public static int ic_analysis_happy_face = 2131230893;

    public static int ic_analytics_bar_graph = 2131230894;

    public static int ic_analytics_people = 2131230895;

    public static int ic_analytics_shield = 2131230896;

    public static int ic_angry = 2131230897;

    public static int ic_annoyed = 2131230898;

    public static int ic_anxiety = 2131230899;

    public static int ic_anxious = 2131230900;

    public static int ic_book = 2131230902;

    public static int ic_bored = 2131230903;

    public static int ic_bronze_trophy = 2131230904;

    public static int ic_calc = 2131230905;

    public static int ic_calm = 2131230912;

    public static int ic_candy = 2131230913;

    public static int ic_check = 2131230914;

    public static int ic_chemistry = 2131230915;

    public static int ic_chills = 2131230916;

    public static int ic_coffee = 2131230919;

    public static int ic_collegues = 2131230920;

    public static int ic_community = 2131230921;

    public static int ic_community__menu_icon = 2131230922;

    public static int ic_community_default_profile = 2131230923;

    public static int ic_congrats = 2131230924;

    public static int ic_contact_menu_icon = 2131230925;

    public static int ic_cope_alcohol = 2131230926;

    public static int ic_cope_caffine = 2131230927;

    public static int ic_cope_drugs = 2131230928;

    public static int ic_cope_exercise = 2131230929;

    public static int ic_cope_food = 2131230930;

    public static int ic_cope_journaling = 2131230931;

    public static int ic_cope_meditation = 2131230932;

    public static int ic_cope_music = 2131230933;

    public static int ic_cope_nicotine = 2131230934;

    public static int ic_cope_porn = 2131230935;

    public static int ic_cope_prayer = 2131230936;

    public static int ic_cope_reading = 2131230937;

    public static int ic_cope_sweets = 2131230938;

    public static int ic_cope_tv = 2131230939;

    public static int ic_cope_vides_games = 2131230940;

    public static int ic_coughing = 2131230941;

    public static int ic_cravings = 2131230942;

    public static int ic_dashboard_black_24dp = 2131230943;

    public static int ic_depressed = 2131230944;

    public static int ic_dreams = 2131230945;

    public static int ic_drop_down_arrow = 2131230946;

    public static int ic_drop_up_arrow = 2131230947;

    public static int ic_drugs = 2131230948;

    public static int ic_earnings = 2131230949;

    public static int ic_emotional = 2131230950;

    public static int ic_entries = 2131230951;

    public static int ic_entry_analysis = 2131230952;

    public static int ic_entry_analysis_icon = 2131230953;

    public static int ic_entry_analysis_menu_icon = 2131230954;

    public static int ic_entry_bicep = 2131230955;

    public static int ic_entry_no_weed = 2131230956;

    public static int ic_entry_trash_can = 2131230957;

    public static int ic_entry_weed = 2131230958;

    public static int ic_envy = 2131230959;

    public static int ic_excited = 2131230960;

    public static int ic_exercise = 2131230961;

    public static int ic_exit_btn = 2131230962;

    public static int ic_external_link_button = 2131230963;

    public static int ic_family = 2131230964;

    public static int ic_fire = 2131230965;

    public static int ic_food = 2131230966;

    public static int ic_friends = 2131230967;

    public static int ic_frustrated = 2131230968;

    public static int ic_globe = 2131230969;

    public static int ic_gold_trophy = 2131230970;

    public static int ic_graph = 2131230971;

    public static int ic_grounded_affirmations_banner = 2131230972;

    public static int ic_group_well_done = 2131230973;

    public static int ic_happy = 2131230974;

    public static int ic_head_on_fire = 2131230975;

    public static int ic_headache = 2131230976;

    public static int ic_headaches = 2131230977;

    public static int ic_health_stats = 2131230978;

    public static int ic_home_black_24dp = 2131230979;

    public static int ic_hungry = 2131230980;

    public static int ic_info_gray = 2131230981;

    public static int ic_info_icon = 2131230982;

    public static int ic_info_white = 2131230983;

    public static int ic_insomnia = 2131230984;

    public static int ic_irritability = 2131230985;

    public static int ic_journal = 2131230986;

    public static int ic_journaling = 2131230987;

    public static int ic_journey = 2131230988;

    public static int ic_keep_going = 2131230989;

    public static int ic_lack_of_focus = 2131230991;

    public static int ic_lack_of_motivation = 2131230992;

    public static int ic_lake_banner = 2131230993;

    public static int ic_launcher_background = 2131230994;

    public static int ic_launcher_foreground = 2131230995;

    public static int ic_library_icon = 2131230996;

    public static int ic_like_contributor = 2131230997;

    public static int ic_like_engagement = 2131230998;

    public static int ic_like_leadership = 2131230999;

    public static int ic_like_starter = 2131231000;

    public static int ic_lonely = 2131231001;

    public static int ic_loss_of_appetite = 2131231002;

    public static int ic_lost = 2131231003;

    public static int ic_love_gray_icon = 2131231004;

    public static int ic_love_icon = 2131231005;

    public static int ic_man_meditating = 2131231009;

    public static int ic_meditate = 2131231010;

    public static int ic_meditation_banner = 2131231011;

    public static int ic_medkit = 2131231012;

    public static int ic_memory_issues = 2131231013;

    public static int ic_mild_depression = 2131231014;

    public static int ic_money_saved = 2131231015;

    public static int ic_money_saved_2 = 2131231016;

    public static int ic_money_saved_3 = 2131231017;

    public static int ic_monk = 2131231018;

    public static int ic_mood_swings = 2131231019;

    public static int ic_motivated_to_quit_banner = 2131231020;

    public static int ic_motivation_background = 2131231021;

    public static int ic_motivation_calendar = 2131231022;

    public static int ic_motivation_menu_icon = 2131231023;

    public static int ic_mountain_background = 2131231024;

    public static int ic_music = 2131231029;

    public static int ic_my_posts_page = 2131231030;

    public static int ic_nausea = 2131231031;

    public static int ic_next_steps = 2131231032;

    public static int ic_next_steps_change_calendar = 2131231033;

    public static int ic_next_steps_no_weed = 2131231034;

    public static int ic_nicotine = 2131231035;

    public static int ic_no_weed = 2131231036;

    public static int ic_no_weed_disabled = 2131231037;

    public static int ic_notifications_black_24dp = 2131231038;

    public static int ic_oak_tree = 2131231039;

    public static int ic_oak_tree2 = 2131231040;

    public static int ic_oak_tree3 = 2131231041;

    public static int ic_oak_tree4 = 2131231042;

    public static int ic_other = 2131231043;

    public static int ic_paid_lock = 2131231044;

    public static int ic_pains = 2131231045;

    public static int ic_partner = 2131231046;

    public static int ic_people_alone = 2131231047;

    public static int ic_people_collegues = 2131231048;

    public static int ic_people_family = 2131231049;

    public static int ic_people_friends = 2131231050;

    public static int ic_people_partner = 2131231051;

    public static int ic_people_stranger = 2131231052;

    public static int ic_physical = 2131231053;

    public static int ic_picker_calendar = 2131231054;

    public static int ic_picker_clock = 2131231055;

    public static int ic_platinum_trophy = 2131231056;

    public static int ic_porn = 2131231057;

    public static int ic_post_contributor = 2131231058;

    public static int ic_post_engagement = 2131231059;

    public static int ic_post_leadership = 2131231060;

    public static int ic_post_starter = 2131231061;

    public static int ic_prayer = 2131231062;

    public static int ic_psycholocial = 2131231063;

    public static int ic_quest = 2131231064;

    public static int ic_quit_community_page = 2131231065;

    public static int ic_quit_guide_icon = 2131231066;

    public static int ic_quitting_quotes = 2131231067;

    public static int ic_quitting_quotes_banner = 2131231068;

    public static int ic_quote = 2131231069;

    public static int ic_quote_today_background = 2131231070;

    public static int ic_radio_button_off = 2131231071;

    public static int ic_radio_button_on = 2131231072;

    public static int ic_reading = 2131231073;

    public static int ic_rem_rebound = 2131231074;

    public static int ic_reply_contributor = 2131231075;

    public static int ic_reply_engagement = 2131231076;

    public static int ic_reply_icon = 2131231077;

    public static int ic_reply_leadership = 2131231078;

    public static int ic_reply_starter = 2131231079;

    public static int ic_reset_tolerance = 2131231080;

    public static int ic_restlessness = 2131231081;

    public static int ic_right_arrow = 2131231082;

    public static int ic_sad = 2131231083;

    public static int ic_scale = 2131231084;

    public static int ic_scared = 2131231085;

    public static int ic_seedling = 2131231087;

    public static int ic_seedling10 = 2131231088;

    public static int ic_seedling11 = 2131231089;

    public static int ic_seedling12 = 2131231090;

    public static int ic_seedling13 = 2131231091;

    public static int ic_seedling14 = 2131231092;

    public static int ic_seedling15 = 2131231093;

    public static int ic_seedling16 = 2131231094;

    public static int ic_seedling17 = 2131231095;

    public static int ic_seedling18 = 2131231096;

    public static int ic_seedling19 = 2131231097;

    public static int ic_seedling2 = 2131231098;

    public static int ic_seedling20 = 2131231099;

    public static int ic_seedling21 = 2131231100;

    public static int ic_seedling22 = 2131231101;

    public static int ic_seedling23 = 2131231102;

    public static int ic_seedling24 = 2131231103;

    public static int ic_seedling25 = 2131231104;

    public static int ic_seedling26 = 2131231105;

    public static int ic_seedling3 = 2131231106;

    public static int ic_seedling4 = 2131231107;

    public static int ic_seedling5 = 2131231108;

    public static int ic_seedling6 = 2131231109;

    public static int ic_seedling7 = 2131231110;

    public static int ic_seedling8 = 2131231111;

    public static int ic_seedling9 = 2131231112;

    public static int ic_segment_info_icon = 2131231113;

    public static int ic_setting = 2131231114;

    public static int ic_settings_menu_icon = 2131231115;

    public static int ic_silver_trophy = 2131231116;

    public static int ic_sleepy = 2131231117;

    public static int ic_smoke_weed = 2131231118;

    public static int ic_spiritual = 2131231119;

    public static int ic_sprout = 2131231120;

    public static int ic_stats_icon = 2131231121;

    public static int ic_stats_money = 2131231122;

    public static int ic_stats_scale = 2131231123;

    public static int ic_stats_timer = 2131231124;

    public static int ic_stock_image = 2131231125;

    public static int ic_stopwatch = 2131231126;

    public static int ic_stranger = 2131231127;

    public static int ic_streak_fire = 2131231128;

    public static int ic_stressed = 2131231129;

    public static int ic_strong_cravings = 2131231130;

    public static int ic_support = 2131231131;

    public static int ic_sweat = 2131231132;

    public static int ic_sweats = 2131231133;

    public static int ic_thc_calculator_icon = 2131231134;

    public static int ic_the_new_me = 2131231135;

    public static int ic_thumbs_down = 2131231136;

    public static int ic_thumbs_up = 2131231137;

    public static int ic_timeline = 2131231138;

    public static int ic_timeline_page = 2131231139;

    public static int ic_timer = 2131231140;

    public static int ic_timer_animation = 2131231141;

    public static int ic_timer_animator = 2131231142;

    public static int ic_timer_hourhand_animator = 2131231143;

    public static int ic_timer_minhand_animator = 2131231144;

    public static int ic_tip_light_blub = 2131231145;

    public static int ic_tip_motivational_quote_for_day = 2131231146;

    public static int ic_tip_quote_bubble = 2131231147;

    public static int ic_tips_to_quit = 2131231148;

    public static int ic_tired = 2131231149;

    public static int ic_track_next_steps = 2131231150;

    public static int ic_trashcan = 2131231151;

    public static int ic_tree = 2131231152;

    public static int ic_tree10 = 2131231153;

    public static int ic_tree11 = 2131231154;

    public static int ic_tree12 = 2131231155;

    public static int ic_tree13 = 2131231156;

    public static int ic_tree14 = 2131231157;

    public static int ic_tree15 = 2131231158;

    public static int ic_tree16 = 2131231159;

    public static int ic_tree2 = 2131231160;

    public static int ic_tree3 = 2131231161;

    public static int ic_tree4 = 2131231162;

    public static int ic_tree5 = 2131231163;

    public static int ic_tree6 = 2131231164;

    public static int ic_tree7 = 2131231165;

    public static int ic_tree8 = 2131231166;

    public static int ic_tree9 = 2131231167;

    public static int ic_tree_burning = 2131231168;

    public static int ic_tremors = 2131231169;

    public static int ic_trigger_angry = 2131231170;

    public static int ic_trigger_annoyed = 2131231171;

    public static int ic_trigger_anxious = 2131231172;

    public static int ic_trigger_bored = 2131231173;

    public static int ic_trigger_calm = 2131231174;

    public static int ic_trigger_depressed = 2131231175;

    public static int ic_trigger_envious = 2131231176;

    public static int ic_trigger_excited = 2131231177;

    public static int ic_trigger_frustrated = 2131231178;

    public static int ic_trigger_happy = 2131231179;

    public static int ic_trigger_hungry = 2131231180;

    public static int ic_trigger_lonely = 2131231181;

    public static int ic_trigger_lost = 2131231182;

    public static int ic_trigger_other = 2131231183;

    public static int ic_trigger_pain = 2131231184;

    public static int ic_trigger_sad = 2131231185;

    public static int ic_trigger_scared = 2131231186;

    public static int ic_trigger_sleepy = 2131231187;

    public static int ic_trigger_stressed = 2131231188;

    public static int ic_trigger_tired = 2131231189;

    public static int ic_trigger_worried = 2131231190;

    public static int ic_trigger_worthless = 2131231191;

    public static int ic_tv = 2131231192;

    public static int ic_unmotivated = 2131231193;

    public static int ic_user_profile = 2131231194;

    public static int ic_video_games = 2131231195;

    public static int ic_weed_not_smoked = 2131231196;

    public static int ic_weed_not_smoked_2 = 2131231197;

    public static int ic_weed_not_smoked_3 = 2131231198;

    public static int ic_weight_loss = 2131231199;

    public static int ic_welcome = 2131231200;

    public static int ic_well_done = 2131231201;

    public static int ic_worried = 2131231202;

    public static int ic_worthless = 2131231203;

    public static int inverse_button_background = 2131231205;

    public static int motivation_pack_background = 2131231227;

    public static int night_background = 2131231266;

    public static int phases_of_abstinence = 2131231280;

    public static int progress_bar_background = 2131231281;

    public static int quiting_quotes = 2131231282;

    public static int rounded_background = 2131231285;

    public static int rounded_base_button = 2131231286;

    public static int rounded_blue_background = 2131231287;

    public static int rounded_button_background = 2131231288;

    public static int rounded_edittext_background = 2131231289;

    public static int rounded_green_background = 2131231290;

    public static int rounded_textfield_background = 2131231291;

    public static int rounded_white_background = 2131231292;

    public static int solidborder = 2131231293;

    public static int splash_icon = 2131231294;

    public static int streak_background = 2131231295;

    public static int streak_check = 2131231296;

    public static int streak_goal = 2131231297;

    public static int streak_uncheck = 2131231298;

    public static int textview_rounded_border = 2131231300;

    public static int the_new_me = 2131231301;

    public static int timer = 2131231302;

    public static int tree = 2131231305;

    public static int tree2 = 2131231306;
  }

  public static final class font {
    private font() {}

    public static int rethink_sans = 2131296256;

    public static int rethink_sans_medium = 2131296257;

    public static int rethink_sans_semibold = 2131296258;
  }

  public static final class id {
    private id() {}

    public static int CopingBtnId = 2131361796;

    public static int RestoreBtn = 2131361800;

    public static int accessCode = 2131361809;

    public static int achievementImage = 2131361843;

    public static int acornSproutView = 2131361844;

    public static int activity_recycle_view = 2131361868;

    public static int addPost = 2131361870;

    public static int addPostedImageBtn = 2131361871;

    public static int add_entry = 2131361872;

    public static int analysisOptionsTitle = 2131361878;

    public static int appBarLayout = 2131361884;

    public static int articleText = 2131361886;

    public static int articleTitleText = 2131361887;

    public static int avoided = 2131361894;

    public static int beginButton = 2131361897;

    public static int birthdayDatePicker = 2131361901;

    public static int blockBtn = 2131361902;

    public static int blockedBtn = 2131361903;

    public static int blockedToolbar = 2131361904;

    public static int blocked_recycler_view = 2131361905;

    public static int buttonContainer = 2131361912;

    public static int buttonLayout = 2131361913;

    public static int calculator = 2131361916;

    public static int calendarIcon = 2131361917;

    public static int cancelBtn = 2131361919;

    public static int cancelSubscriptionBtn = 2131361920;

    public static int cancelSubscriptionRow = 2131361921;

    public static int cancelSubscriptionText = 2131361922;

    public static int cardViewContainer = 2131361925;

    public static int changeDateBtn = 2131361935;

    public static int changeQuitDateBtn = 2131361936;

    public static int changeQuitDateText = 2131361937;

    public static int changeTrackDateBtn = 2131361938;

    public static int chart = 2131361939;

    public static int checkInButton = 2131361940;

    public static int checkinCurrencySymbolTV = 2131361943;

    public static int childLikeBtn = 2131361944;

    public static int childLikeCount = 2131361945;

    public static int childPostDateTV = 2131361946;

    public static int childPostTV = 2131361947;

    public static int childProfileImageIV = 2131361948;

    public static int childRepliesBtn = 2131361949;

    public static int childRepliesCount = 2131361950;

    public static int childReplyBtn = 2131361951;

    public static int childUsernameTV = 2131361952;

    public static int clockIcon = 2131361958;

    public static int commentBtn = 2131361962;

    public static int commentTF = 2131361963;

    public static int comment_recycle_view = 2131361964;

    public static int comments = 2131361965;

    public static int community = 2131361966;

    public static int communityTitleId = 2131361967;

    public static int companyBtnId = 2131361968;

    public static int companyIcon = 2131361969;

    public static int companyRowId = 2131361970;

    public static int companyText = 2131361971;

    public static int company_recycler_view = 2131361972;

    public static int concurrentSubstanceCustomSegmentedControl = 2131361974;

    public static int contact = 2131361977;

    public static int contactDeveloperText = 2131361978;

    public static int container = 2131361979;

    public static int content = 2131361980;

    public static int contentScrollView = 2131361982;

    public static int copeRowId = 2131361986;

    public static int cope_recycler_view = 2131361987;

    public static int copingIcon = 2131361988;

    public static int copingText = 2131361989;

    public static int copingTriggerBtn = 2131361990;

    public static int copingTriggerText = 2131361991;

    public static int countdown = 2131361993;

    public static int cravingCount = 2131361996;

    public static int cravingIntensity = 2131361997;

    public static int createUserProfileIV = 2131361998;

    public static int createUserToolbar = 2131361999;

    public static int createUsernameTitle = 2131362000;

    public static int currencyDropdown = 2131362001;

    public static int currencySymbolTV = 2131362002;

    public static int currentTimeTV = 2131362004;

    public static int customSegmentedControl = 2131362009;

    public static int customTimerView = 2131362010;

    public static int dailyQuotes = 2131362012;

    public static int dateButton = 2131362013;

    public static int dateLabel = 2131362014;

    public static int datePicker = 2131362015;

    public static int dayBackground = 2131362017;

    public static int dayStreakCount = 2131362018;

    public static int dayTipArrowIcon = 2131362019;

    public static int dayTipRow = 2131362020;

    public static int dayTipTitle = 2131362021;

    public static int dayTipsTV = 2131362022;

    public static int dayTitle = 2131362023;

    public static int daysGrounded = 2131362024;

    public static int deleteBtn = 2131362029;

    public static int deleteEntryBtn = 2131362030;

    public static int descriptionTV = 2131362033;

    public static int divider10 = 2131362047;

    public static int divider12 = 2131362048;

    public static int divider14 = 2131362049;

    public static int divider4 = 2131362050;

    public static int divider5 = 2131362051;

    public static int divider6 = 2131362052;

    public static int dropdown_button = 2131362061;

    public static int earlierDate = 2131362063;

    public static int earlierQuoteLayout = 2131362064;

    public static int emailBtn = 2131362073;

    public static int emotionTriggerBtn = 2131362075;

    public static int emotionTriggerText = 2131362076;

    public static int emotionsRowId = 2131362077;

    public static int enterSessionText = 2131362083;

    public static int enterSymptomView = 2131362084;

    public static int enterTriggerView = 2131362085;

    public static int entryDate = 2131362086;

    public static int entryInsights = 2131362087;

    public static int entryScrollView = 2131362088;

    public static int existingMedicalConditionsCustomSegmentedControl = 2131362090;

    public static int exitBtn = 2131362091;

    public static int expandCollapseIcon = 2131362093;

    public static int feedActivityCoordinatorLayout = 2131362097;

    public static int feedAppBarLayout = 2131362098;

    public static int feedToolbar = 2131362099;

    public static int firstUsedDatePicker = 2131362104;

    public static int followBtn = 2131362113;

    public static int followingBtn = 2131362114;

    public static int followingToolbar = 2131362115;

    public static int following_recycle_view = 2131362116;

    public static int friAbrvTV = 2131362119;

    public static int friStreakTV = 2131362120;

    public static int genderCustomSegmentedControl = 2131362123;

    public static int getGroundedPlusText = 2131362124;

    public static int goalCustomSegmentedControl = 2131362127;

    public static int gramCount = 2131362129;

    public static int gramCountRow = 2131362130;

    public static int gramTitle = 2131362131;

    public static int gramsAvoidedTextView = 2131362132;

    public static int gramsNotSmoked = 2131362133;

    public static int gramsPerMthd = 2131362134;

    public static int gramsPerUsage = 2131362135;

    public static int graphOptions = 2131362137;

    public static int groundedPlusBtn = 2131362139;

    public static int groundedPlusRow = 2131362140;

    public static int groundedTabLayout = 2131362141;

    public static int guide = 2131362145;

    public static int headerImage = 2131362146;

    public static int headerLayout = 2131362147;

    public static int healthStatsRecyclerView = 2131362149;

    public static int howAreYouFeelingIcon = 2131362156;

    public static int howAreYouFeelingId = 2131362157;

    public static int howAreYouFeelingText = 2131362158;

    public static int ib_closeBtn = 2131362159;

    public static int ic_timer = 2131362160;

    public static int iconBackground = 2131362162;

    public static int imageTV = 2131362168;

    public static int imageToolbar = 2131362169;

    public static int imageView2 = 2131362171;

    public static int imageView3 = 2131362172;

    public static int imageView4 = 2131362173;

    public static int imageView5 = 2131362174;

    public static int imageView6 = 2131362175;

    public static int imageView8 = 2131362176;

    public static int imageViewIcon = 2131362177;

    public static int imageViewMoney = 2131362178;

    public static int imageViewProgress = 2131362179;

    public static int infoButton = 2131362184;

    public static int infoExplanationBtn = 2131362185;

    public static int infoTextViewId = 2131362186;

    public static int intensityRB = 2131362187;

    public static int journeyPercentageLbl = 2131362193;

    public static int keepDateBtn = 2131362196;

    public static int keepTrackDateBtn = 2131362197;

    public static int libActivitiesCard = 2131362203;

    public static int libActivitiesId = 2131362204;

    public static int libAddictSignsCard = 2131362205;

    public static int libAddictSignsId = 2131362206;

    public static int libBreakTipsCard = 2131362207;

    public static int libBreakTipsId = 2131362208;

    public static int libCBDCard = 2131362209;

    public static int libCBDId = 2131362210;

    public static int libCHSCard = 2131362211;

    public static int libCHSId = 2131362212;

    public static int libCommunitiesCard = 2131362213;

    public static int libCommunitiesId = 2131362214;

    public static int libQuitMethodsCard = 2131362215;

    public static int libQuitMethodsId = 2131362216;

    public static int libTBreakGuideCard = 2131362217;

    public static int libTBreakGuideId = 2131362218;

    public static int libTHCCalcCard = 2131362219;

    public static int libTHCCalcId = 2131362220;

    public static int libThanksCard = 2131362221;

    public static int libThanksId = 2131362222;

    public static int libWhatIsTBCard = 2131362223;

    public static int libWhatIsTBId = 2131362224;

    public static int library = 2131362225;

    public static int libraryTitle = 2131362226;

    public static int likeBtn = 2131362227;

    public static int likeCount = 2131362228;

    public static int ll_custom_layout = 2131362234;

    public static int lockIcon = 2131362236;

    public static int measurementBtn = 2131362264;

    public static int measurementSymbolTV = 2131362265;

    public static int mentalHealthCustomSegmentedControl = 2131362267;

    public static int monAbrvTV = 2131362272;

    public static int monStreakTV = 2131362273;

    public static int moneySavedTextView = 2131362274;

    public static int moneySpentTextView = 2131362275;

    public static int motivation = 2131362283;

    public static int motivationType = 2131362284;

    public static int myPostsArrowIcon = 2131362309;

    public static int myPostsBtn = 2131362310;

    public static int myPostsIV = 2131362311;

    public static int navConstraint = 2131362312;

    public static int navView = 2131362313;

    public static int navigationBarPlaceholder = 2131362316;

    public static int navigation_daily_motivation = 2131362323;

    public static int navigation_save = 2131362325;

    public static int navigation_share = 2131362326;

    public static int nestedScrollView = 2131362327;

    public static int newDurationLabel = 2131362331;

    public static int newDurationValue = 2131362332;

    public static int nextStepsOptionTV = 2131362333;

    public static int nextStepsQuote = 2131362334;

    public static int nextStepsTitle = 2131362335;

    public static int nextStepsTrackQuote = 2131362336;

    public static int notesText = 2131362342;

    public static int notesTextLbl = 2131362343;

    public static int notificationsBtn = 2131362347;

    public static int notificationsText = 2131362348;

    public static int notificationsTitle = 2131362349;

    public static int optionsGridId = 2131362367;

    public static int options_container = 2131362368;

    public static int originalDurationLabel = 2131362369;

    public static int originalDurationValue = 2131362370;

    public static int otherUserProfile = 2131362371;

    public static int otherUsername = 2131362372;

    public static int packBackground = 2131362376;

    public static int packQuote = 2131362377;

    public static int packTitle = 2131362378;

    public static int paidLock = 2131362380;

    public static int parentLikeBtn = 2131362383;

    public static int parentLikeCount = 2131362384;

    public static int parentPostDateTV = 2131362386;

    public static int parentPostTV = 2131362387;

    public static int parentPostedImageIV = 2131362388;

    public static int parentReplyBtn = 2131362390;

    public static int parentReplyCount = 2131362391;

    public static int parentUsernameTV = 2131362392;

    public static int partIcon = 2131362394;

    public static int pawsBtn = 2131362398;

    public static int peopleTriggerBtn = 2131362400;

    public static int peopleTriggerText = 2131362401;

    public static int percentageLbl = 2131362403;

    public static int phaseProgressBar = 2131362404;

    public static int phaseTipArrowIcon = 2131362405;

    public static int phaseTipRow = 2131362406;

    public static int phaseTipTitle = 2131362407;

    public static int phaseTipsTV = 2131362408;

    public static int phaseTitle = 2131362409;

    public static int pieChart = 2131362410;

    public static int popupImage = 2131362413;

    public static int popupTitleTV = 2131362414;

    public static int postDateTV = 2131362416;

    public static int postImageIV = 2131362417;

    public static int postTV = 2131362419;

    public static int postToolbar = 2131362420;

    public static int postedImageIV = 2131362421;

    public static int postedImageView = 2131362422;

    public static int previousDays = 2131362424;

    public static int previousDaysLayout = 2131362425;

    public static int pricePerDose = 2131362426;

    public static int pricePerGram = 2131362427;

    public static int profileAppBarLayout = 2131362428;

    public static int profileBtn = 2131362429;

    public static int profileFeedToolbar = 2131362430;

    public static int profileImageCardView = 2131362431;

    public static int profileImageIV = 2131362432;

    public static int progressBar = 2131362433;

    public static int purchaseBtn = 2131362436;

    public static int quitDateTV = 2131362437;

    public static int quitDateTimePicker = 2131362438;

    public static int quitOverview = 2131362439;

    public static int quitOverviewArrowIcon = 2131362440;

    public static int quitOverviewRow = 2131362441;

    public static int quitWeedCommunityArrowIcon = 2131362442;

    public static int quitWeedCommunityBtn = 2131362443;

    public static int quitWeedCommunityIV = 2131362444;

    public static int quoteBubbleImage = 2131362445;

    public static int quoteCardView = 2131362446;

    public static int quoteOfTheDay = 2131362447;

    public static int reactionFeedToolbar = 2131362451;

    public static int recyclerView = 2131362453;

    public static int recyclerViewAchievements = 2131362454;

    public static int recyclerViewDailyMotivation = 2131362455;

    public static int recyclerViewMotivation = 2131362456;

    public static int recyclerViewPackQuote = 2131362457;

    public static int recycler_view = 2131362458;

    public static int relativeLayout2 = 2131362459;

    public static int replyBtn = 2131362460;

    public static int replyCount = 2131362461;

    public static int resetBtn = 2131362463;

    public static int resetUserDataText = 2131362464;

    public static int restorePurchase = 2131362465;

    public static int restorePurchaseText = 2131362466;

    public static int restoreUser = 2131362467;

    public static int restoreUsernameText = 2131362468;

    public static int restoreUsernameTitleId = 2131362469;

    public static int rightArrowIcon = 2131362472;

    public static int rl_custom_layout = 2131362476;

    public static int satAbrvTV = 2131362480;

    public static int satStreakTV = 2131362481;

    public static int saveBtn = 2131362482;

    public static int saveButn = 2131362483;

    public static int saveEntryBtn = 2131362484;

    public static int saveMeasurementOptionsBtn = 2131362485;

    public static int saveNotificationsBtn = 2131362486;

    public static int saveSessionBtn = 2131362487;

    public static int saveStartDateBtn = 2131362488;

    public static int saveUsageInfoBtn = 2131362489;

    public static int saveUserBtn = 2131362490;

    public static int savedTV = 2131362493;

    public static int scaleCurrencyOptionsText = 2131362496;

    public static int scrollView = 2131362501;

    public static int scroll_view = 2131362502;

    public static int seekBar = 2131362514;

    public static int selectImageBtn = 2131362515;

    public static int selectedDateTextView = 2131362518;

    public static int sessionArrowIcon = 2131362520;

    public static int sessionFrequency = 2131362521;

    public static int sessionFrequencyTV = 2131362522;

    public static int sessionMethodDropdown = 2131362523;

    public static int sessionMethodDropdownCard = 2131362524;

    public static int sessionTableRow = 2131362525;

    public static int sessionTitleId = 2131362526;

    public static int settings = 2131362527;

    public static int settingsTitle = 2131362528;

    public static int shareAppBtn = 2131362529;

    public static int shareAppWithFriendsText = 2131362530;

    public static int smallTimeUnitsContainer = 2131362543;

    public static int smoked = 2131362544;

    public static int spentAmount = 2131362552;

    public static int spentRow = 2131362553;

    public static int spentTV = 2131362554;

    public static int startDateTitle = 2131362566;

    public static int startEntries = 2131362567;

    public static int statsFragment = 2131362573;

    public static int statsHeaderLayout = 2131362574;

    public static int statsTimeUnitsContainer = 2131362575;

    public static int streakContinueBtn = 2131362580;

    public static int streakCountLayout = 2131362581;

    public static int streakTrackerLayout = 2131362582;

    public static int stream_feed_relative_layout = 2131362583;

    public static int substanceNotSmokedTextView = 2131362587;

    public static int sunAbrvTV = 2131362588;

    public static int sunStreakTV = 2131362589;

    public static int switch1 = 2131362591;

    public static int switchAchievementReminder = 2131362592;

    public static int switchCheckinReminder = 2131362593;

    public static int symptomImage = 2131362594;

    public static int symptomLockIcon = 2131362595;

    public static int symptomName = 2131362596;

    public static int symptomRightArrowIcon = 2131362597;

    public static int symptomTextView = 2131362598;

    public static int symptomsRecyclerView = 2131362599;

    public static int tBreakCommunityArrowIcon = 2131362600;

    public static int tBreakCommunityBtn = 2131362601;

    public static int tBreakCommunityIV = 2131362602;

    public static int tBreakCustomSegmentedControl = 2131362603;

    public static int tBreakLengthGroupView = 2131362604;

    public static int tBreakOverview = 2131362605;

    public static int tBreakOverviewArrowIcon = 2131362606;

    public static int tBreakOverviewRow = 2131362607;

    public static int tBreakProgressBar = 2131362608;

    public static int tabLayout = 2131362609;

    public static int tableLayout3 = 2131362611;

    public static int tabs_main = 2131362612;

    public static int text = 2131362626;

    public static int textView12 = 2131362633;

    public static int textView13 = 2131362634;

    public static int textView15 = 2131362635;

    public static int textView17 = 2131362636;

    public static int textView18 = 2131362637;

    public static int textView2 = 2131362638;

    public static int textView20 = 2131362639;

    public static int textView21 = 2131362640;

    public static int textView22 = 2131362641;

    public static int textView23 = 2131362642;

    public static int textView24 = 2131362643;

    public static int textView27 = 2131362644;

    public static int textView29 = 2131362645;

    public static int textView30 = 2131362646;

    public static int textView31 = 2131362647;

    public static int textView36 = 2131362648;

    public static int textView37 = 2131362649;

    public static int textView7 = 2131362650;

    public static int textView8 = 2131362651;

    public static int textViewHeader = 2131362652;

    public static int textViewProgress = 2131362653;

    public static int thurAbrvTV = 2131362663;

    public static int thurStreakTV = 2131362664;

    public static int timeButton = 2131362666;

    public static int timeLeftLbl = 2131362667;

    public static int timeLeftTV = 2131362668;

    public static int timePicker = 2131362669;

    public static int timeUnitsContainer = 2131362670;

    public static int timelineArrowIcon = 2131362671;

    public static int timelineBtn = 2131362672;

    public static int timelineIV = 2131362673;

    public static int timerLayoutId = 2131362674;

    public static int timerTitleTextView = 2131362675;

    public static int tipButton = 2131362676;

    public static int tipQuoteBubble = 2131362677;

    public static int tipsTV = 2131362678;

    public static int titleTV = 2131362681;

    public static int titleText = 2131362682;

    public static int titleTextView = 2131362683;

    public static int titleTextViewId = 2131362684;

    public static int todaysDate = 2131362686;

    public static int todaysQuoteLayout = 2131362687;

    public static int todaysQuoteRelativeLayout = 2131362688;

    public static int toolPerDayId = 2131362690;

    public static int toolbar = 2131362691;

    public static int toolbarbtn = 2131362692;

    public static int treeView = 2131362706;

    public static int triggerCard = 2131362708;

    public static int triggerScrollView = 2131362709;

    public static int triggerTextView = 2131362710;

    public static int trophyName = 2131362711;

    public static int tuesAbrvTV = 2131362712;

    public static int tuesStreakTV = 2131362713;

    public static int tv = 2131362714;

    public static int updatePhotoBtn = 2131362719;

    public static int updateUsageInfoText = 2131362720;

    public static int urgeCountRB = 2131362721;

    public static int urgeIntensityBtn = 2131362722;

    public static int urgeIntensityText = 2131362723;

    public static int urgeTitle = 2131362724;

    public static int usageFrequencySegmentedControl = 2131362725;

    public static int usageInfoBtn = 2131362726;

    public static int usageMethodDropdown = 2131362727;

    public static int usageMethodId = 2131362728;

    public static int usagePerDay = 2131362729;

    public static int usagePerDayLbl = 2131362730;

    public static int useFrequencyId = 2131362731;

    public static int userDataBackground = 2131362733;

    public static int userProfileIV = 2131362734;

    public static int userToolbar = 2131362735;

    public static int user_activity_recycle_view = 2131362736;

    public static int username = 2131362737;

    public static int usernameTV = 2131362738;

    public static int viewPager = 2131362740;

    public static int viewpager_main = 2131362747;

    public static int wedAbrvTV = 2131362750;

    public static int wedStreakTV = 2131362751;

    public static int weightSymbolTV = 2131362752;

    public static int wellDoneContinueBtn = 2131362753;

    public static int wellDoneQuote = 2131362754;

    public static int wellDoneTip = 2131362755;

    public static int withdrawalCalculatorBtn = 2131362759;

    public static int withdrawalCalculatorTitle = 2131362760;

    public static int yearlyPurchaseBtn = 2131362767;

    public static int yesOrNo = 2131362768;
  }

  public static final class integer {
    private integer() {}

    public static int number_of_columns = 2131427396;
  }

  public static final class layout {
    private layout() {}

    public static int activity_achievement = 2131558428;

    public static int activity_all_motivation_packs = 2131558429;

    public static int activity_analysis_options = 2131558430;

    public static int activity_app_launcher = 2131558431;

    public static int activity_article = 2131558432;

    public static int activity_blocked_users = 2131558433;

    public static int activity_daily_motivation = 2131558434;

    public static int activity_entry = 2131558435;

    public static int activity_feed_navigation = 2131558436;

    public static int activity_info_explanation = 2131558437;

    public static int activity_library = 2131558438;

    public static int activity_line_graph = 2131558439;

    public static int activity_main = 2131558440;

    public static int activity_measurement_options = 2131558441;

    public static int activity_motivational_quote_list = 2131558442;

    public static int activity_next_steps = 2131558443;

    public static int activity_notification_settings = 2131558444;

    public static int activity_pie_graph = 2131558445;

    public static int activity_quit_date = 2131558446;

    public static int activity_quit_guide = 2131558447;

    public static int activity_quit_guide_overview = 2131558448;

    public static int activity_quit_phase_tips = 2131558449;

    public static int activity_restore_user = 2131558450;

    public static int activity_sales_page = 2131558451;

    public static int activity_session_information = 2131558452;

    public static int activity_settings = 2131558453;

    public static int activity_stream_comments = 2131558454;

    public static int activity_stream_create_user = 2131558455;

    public static int activity_stream_feed = 2131558456;

    public static int activity_stream_following = 2131558457;

    public static int activity_stream_image = 2131558458;

    public static int activity_stream_post = 2131558459;

    public static int activity_stream_user = 2131558460;

    public static int activity_symptoms = 2131558461;

    public static int activity_t_break_day_tip = 2131558462;

    public static int activity_t_break_guide = 2131558463;

    public static int activity_track_next_steps = 2131558464;

    public static int activity_trigger_info = 2131558465;

    public static int activity_usage_info = 2131558466;

    public static int activity_user_profile = 2131558467;

    public static int activity_welcome = 2131558468;

    public static int activity_well_done = 2131558469;

    public static int activity_withdrawal_calculator = 2131558470;

    public static int content_quit_guide_overview = 2131558471;

    public static int custom_date_picker_view = 2131558472;

    public static int custom_dynamic_stats_timer_view = 2131558474;

    public static int custom_dynamic_timer_view = 2131558475;

    public static int custom_segmented_control_view = 2131558476;

    public static int daily_quote_item = 2131558477;

    public static int dropdown_option_item = 2131558496;

    public static int dropdown_view = 2131558497;

    public static int fragment_achievements = 2131558498;

    public static int fragment_entries = 2131558499;

    public static int fragment_health_stats = 2131558500;

    public static int fragment_health_stats_feature = 2131558501;

    public static int fragment_stats = 2131558502;

    public static int fragment_timer = 2131558503;

    public static int health_stats_detail_layout = 2131558504;

    public static int healthstat_item_row_layout = 2131558505;

    public static int item_achievement = 2131558508;

    public static int item_header = 2131558509;

    public static int item_trigger = 2131558510;

    public static int motivationquote_item_row_layout = 2131558530;

    public static int nav_header = 2131558563;

    public static int product_item = 2131558579;

    public static int quote_pack_list_item_row_layout = 2131558580;

    public static int recycler_view_blocked_item = 2131558581;

    public static int recyclerview_activity_item = 2131558582;

    public static int recyclerview_comment_item = 2131558583;

    public static int recyclerview_follow_item = 2131558584;

    public static int recyclerview_following_item = 2131558585;

    public static int recyclerview_item_row = 2131558586;

    public static int streak_popup = 2131558590;

    public static int symptom_item = 2131558592;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 2131689472;

    public static int daily_motivation_menu = 2131689473;

    public static int drawer_list = 2131689474;

    public static int entries_menu = 2131689475;

    public static int grounded_plus_menu = 2131689476;

    public static int health_stats_nav_menu = 2131689477;

    public static int motivation_all_packs_menu = 2131689478;

    public static int save_menu = 2131689479;

    public static int timer_nav_menu = 2131689480;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755009;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131951644;

    public static int bats_per_day = 2131951646;

    public static int blunts_per_day = 2131951647;

    public static int bongs_per_day = 2131951648;

    public static int bowls_per_day = 2131951655;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951667;

    public static int concentrates_per_day = 2131951669;

    public static int dabs_per_day = 2131951670;

    public static int default_web_client_id = 2131951671;

    public static int edibles_per_day = 2131951673;

    public static int firebase_database_url = 2131951679;

    public static int first_fragment_label = 2131951680;

    public static int gcm_defaultSenderId = 2131951681;

    public static int geebs_per_day = 2131951682;

    public static int google_api_key = 2131951683;

    public static int google_app_id = 2131951684;

    public static int google_crash_reporting_api_key = 2131951685;

    public static int google_storage_bucket = 2131951686;

    public static int grams_per_bat = 2131951687;

    public static int grams_per_blunt = 2131951688;

    public static int grams_per_bong = 2131951689;

    public static int grams_per_bowl = 2131951690;

    public static int grams_per_concentrate = 2131951691;

    public static int grams_per_dab = 2131951692;

    public static int grams_per_edible = 2131951693;

    public static int grams_per_geeb = 2131951694;

    public static int grams_per_joint = 2131951695;

    public static int grams_per_vape = 2131951696;

    public static int hello_blank_fragment = 2131951697;

    public static int hello_first_fragment = 2131951698;

    public static int hello_second_fragment = 2131951699;

    public static int how_much_spent = 2131951701;

    public static int joints_per_day = 2131951704;

    public static int next = 2131951807;

    public static int ounces_per_bat = 2131951808;

    public static int ounces_per_blunt = 2131951809;

    public static int ounces_per_bong = 2131951810;

    public static int ounces_per_bowl = 2131951811;

    public static int ounces_per_concentrate = 2131951812;

    public static int ounces_per_dab = 2131951813;

    public static int ounces_per_edible = 2131951814;

    public static int ounces_per_geeb = 2131951815;

    public static int ounces_per_joint = 2131951816;

    public static int ounces_per_vape = 2131951817;

    public static int previous = 2131951823;

    public static int project_id = 2131951824;

    public static int second_fragment_label = 2131951844;

    public static int tab_text_1 = 2131951848;

    public static int tab_text_2 = 2131951849;

    public static int title_activity_achievement = 2131951850;

    public static int title_activity_achievements = 2131951851;

    public static int title_activity_analysis_options = 2131951852;

    public static int title_activity_check_in = 2131951853;

    public static int title_activity_edit_entry = 2131951854;

    public static int title_activity_edit_session_information = 2131951855;

    public static int title_activity_entries = 2131951856;

    public static int title_activity_entry = 2131951857;

    public static int title_activity_feed = 2131951858;

    public static int title_activity_info_explanation_activity = 2131951859;

    public static int title_activity_measurement_options = 2131951860;

    public static int title_activity_next_steps = 2131951861;

    public static int title_activity_notification_settings = 2131951862;

    public static int title_activity_quit_date = 2131951863;

    public static int title_activity_quit_guide = 2131951864;

    public static int title_activity_quit_guide_overview = 2131951865;

    public static int title_activity_quit_phase_tips = 2131951866;

    public static int title_activity_session_information = 2131951867;

    public static int title_activity_settings = 2131951868;

    public static int title_activity_stats = 2131951869;

    public static int title_activity_stream_comments = 2131951870;

    public static int title_activity_stream_feed = 2131951871;

    public static int title_activity_symptoms = 2131951872;

    public static int title_activity_t_break_day_tip = 2131951873;

    public static int title_activity_t_break_guide = 2131951874;

    public static int title_activity_tab_layout = 2131951875;

    public static int title_activity_test_float = 2131951876;

    public static int title_activity_track_date = 2131951877;

    public static int title_activity_track_next_steps = 2131951878;

    public static int title_activity_trigger_info = 2131951879;

    public static int title_activity_usage_info = 2131951880;

    public static int title_activity_welcome = 2131951881;

    public static int title_activity_well_done = 2131951882;

    public static int title_activity_withdrawal_calculator_activity = 2131951883;

    public static int title_dashboard = 2131951884;

    public static int title_home = 2131951885;

    public static int title_notifications = 2131951886;

    public static int vapes_per_day = 2131951887;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132017163;

    public static int AppTheme_AppBarOverlay = 2132017164;

    public static int AppTheme_NoActionBar = 2132017165;

    public static int AppTheme_PopupOverlay = 2132017166;

    public static int SpinnerTimePicker = 2132017564;

    public static int SpinnerTimePickerDialog = 2132017565;
  }

  public static final class xml {
    private xml() {}

    public static int provider_paths = 2132148224;
  }
}
