/*
 * Maps names to fixed int values through static final fields of a final class, with no methods and
 * no mutable state. Most fields get their number in their own declaration, so they are
 * compile-time constants that other classes copy into their own code when they are compiled. The
 * rest are declared blank and each is assigned once in the static initializer at the end, so
 * reading one is an ordinary field read that first loads and initializes this class. Across both
 * kinds, each value here is one more than the field declared above it, as bottom, btnAddPlace and
 * btnConfirmPasswordCancel (2131296399, 2131296400, 2131296405) show.
 */
package app.di;

/**
 * The class has only static members and no instance state, and nothing here changes a field after
 * class initialization. A reader can therefore hold any value for the life of the process and
 * compare it with == against other ints; no synchronization is needed around reads.
 */
public final class ViewIds {

    /**
     * AFRIKAANS holds the lowest number in the listing, 2131296256. Every later field counts up
     * from it, so the difference between two fields equals their distance in declaration order.
     * That gap shifts if a field is inserted or removed without renumbering the others.
     */
    public static final int AFRIKAANS = 2131296256;

    public static final int ALT = 2131296257;

    public static final int ARABIC = 2131296258;

    public static final int BENGALI = 2131296259;

    /**
     * CENTER and the lowercase center further down are two separate fields, because Java names are
     * case sensitive. They hold different numbers, 2131296260 here and 2131296429 there. A
     * reference that picks the wrong case compiles without complaint but compares against a
     * different id.
     */
    public static final int CENTER = 2131296260;

    public static final int CHINESE_SIMPLIFIED = 2131296261;

    public static final int CHINESE_TRADITIONAL = 2131296262;

    public static final int CTRL = 2131296263;

    public static final int CZECH = 2131296264;

    /**
     * The names run in character-code order rather than dictionary order, so every uppercase
     * letter sorts before any lowercase one. That is why CropOverlayView (2131296265) comes after
     * CZECH (2131296264): 'Z' is 90 and 'r' is 114. A new field has to go at its character-code
     * position to keep the numbers counting up with the listing.
     */
    public static final int CropOverlayView = 2131296265;

    public static final int CropProgressBar = 2131296266;

    public static final int DANISH = 2131296267;

    public static final int DUTCH = 2131296268;

    /**
     * Worked example of the counting rule: ENGLISH is thirteen fields below AFRIKAANS, and
     * 2131296256 + 13 = 2131296269, which is exactly its value. The same subtraction can locate
     * any field with a known number quickly when reading the listing.
     */
    public static final int ENGLISH = 2131296269;

    public static final int FARSI = 2131296270;

    public static final int FIXED_LINE = 2131296271;

    public static final int FIXED_LINE_OR_MOBILE = 2131296272;

    public static final int FRENCH = 2131296273;

    public static final int FUNCTION = 2131296274;

    public static final int GERMAN = 2131296275;

    public static final int GREEK = 2131296276;

    public static final int GUJARATI = 2131296277;

    public static final int HEBREW = 2131296278;

    public static final int HINDI = 2131296279;

    public static final int INDONESIA = 2131296280;

    public static final int ITALIAN = 2131296281;

    public static final int ImageView_image = 2131296282;

    public static final int JAPANESE = 2131296283;

    public static final int KOREAN = 2131296284;

    /**
     * LEFT (2131296285) and the lowercase left (2131296655) are distinct constants with unrelated
     * numbers. Like CENTER and center, one cannot stand in for the other, even though the names
     * differ only in case.
     */
    public static final int LEFT = 2131296285;

    /**
     * The LOCALE, NETWORK and SIM fields use the same words in different orders, and each order is
     * its own field with its own number. For example, LOCALE_NETWORK_SIM is 2131296287 while
     * NETWORK_LOCALE_SIM is 2131296294. Code that builds or matches such a value must pick the
     * exact field, since no two permutations are equal.
     */
    public static final int LOCALE_NETWORK = 2131296286;

    public static final int LOCALE_NETWORK_SIM = 2131296287;

    public static final int LOCALE_ONLY = 2131296288;

    public static final int LOCALE_SIM = 2131296289;

    public static final int LOCALE_SIM_NETWORK = 2131296290;

    public static final int META = 2131296291;

    public static final int MOBILE = 2131296292;

    public static final int NETWORK_LOCALE = 2131296293;

    public static final int NETWORK_LOCALE_SIM = 2131296294;

    public static final int NETWORK_ONLY = 2131296295;

    public static final int NETWORK_SIM = 2131296296;

    public static final int NETWORK_SIM_LOCALE = 2131296297;

    public static final int PAGER = 2131296298;

    public static final int PERSONAL_NUMBER = 2131296299;

    public static final int POLISH = 2131296300;

    public static final int PORTUGUESE = 2131296301;

    public static final int PREMIUM_RATE = 2131296302;

    public static final int PUNJABI = 2131296303;

    public static final int RIGHT = 2131296304;

    public static final int RUSSIAN = 2131296305;

    public static final int SHARED_COST = 2131296306;

    public static final int SHIFT = 2131296307;

    public static final int SIM_LOCALE = 2131296308;

    public static final int SIM_LOCALE_NETWORK = 2131296309;

    public static final int SIM_NETWORK = 2131296310;

    public static final int SIM_NETWORK_LOCALE = 2131296311;

    public static final int SIM_ONLY = 2131296312;

    public static final int SLOVAK = 2131296313;

    public static final int SPANISH = 2131296314;

    public static final int SWEDISH = 2131296315;

    public static final int SYM = 2131296316;

    public static final int TOLL_FREE = 2131296317;

    public static final int TURKISH = 2131296318;

    public static final int UAN = 2131296319;

    public static final int UKRAINIAN = 2131296320;

    /**
     * UNKNOWN is an ordinary positive number, 2131296321, like every other field here. No field in
     * the listing holds 0 or a negative value. An int left at its default 0 therefore equals none
     * of these constants, and a zero check stays separate from any comparison with UNKNOWN.
     */
    public static final int UNKNOWN = 2131296321;

    public static final int UZBEK = 2131296322;

    public static final int VIETNAMESE = 2131296323;

    public static final int VOICEMAIL = 2131296324;

    public static final int VOIP = 2131296325;

    /**
     * The accessibility_custom_action fields form a block of thirty-two numbered names, suffixes 0
     * to 31. They hold consecutive values, but the order is set by the text of the name, not by
     * the size of the suffix.
     */
    public static final int accessibility_action_clickable_span = 2131296326;

    public static final int accessibility_custom_action_0 = 2131296327;

    public static final int accessibility_custom_action_1 = 2131296328;

    /**
     * Because names sort as text, suffix 10 comes right after suffix 1. So _1 is 2131296328 and
     * _10 is 2131296329. Adding an index to _0 does not give the matching field: _0 + 2 =
     * 2131296329, which is _10, not _2.
     */
    public static final int accessibility_custom_action_10 = 2131296329;

    public static final int accessibility_custom_action_11 = 2131296330;

    public static final int accessibility_custom_action_12 = 2131296331;

    public static final int accessibility_custom_action_13 = 2131296332;

    public static final int accessibility_custom_action_14 = 2131296333;

    public static final int accessibility_custom_action_15 = 2131296334;

    public static final int accessibility_custom_action_16 = 2131296335;

    public static final int accessibility_custom_action_17 = 2131296336;

    public static final int accessibility_custom_action_18 = 2131296337;

    public static final int accessibility_custom_action_19 = 2131296338;

    /**
     * Suffix 2 only appears after 1 and 10 through 19, at 2131296339, eleven above _1. Code that
     * needs the field for a given index should list the named fields explicitly rather than
     * compute an offset from _0.
     */
    public static final int accessibility_custom_action_2 = 2131296339;

    public static final int accessibility_custom_action_20 = 2131296340;

    public static final int accessibility_custom_action_21 = 2131296341;

    public static final int accessibility_custom_action_22 = 2131296342;

    public static final int accessibility_custom_action_23 = 2131296343;

    public static final int accessibility_custom_action_24 = 2131296344;

    public static final int accessibility_custom_action_25 = 2131296345;

    public static final int accessibility_custom_action_26 = 2131296346;

    public static final int accessibility_custom_action_27 = 2131296347;

    public static final int accessibility_custom_action_28 = 2131296348;

    public static final int accessibility_custom_action_29 = 2131296349;

    public static final int accessibility_custom_action_3 = 2131296350;

    public static final int accessibility_custom_action_30 = 2131296351;

    public static final int accessibility_custom_action_31 = 2131296352;

    public static final int accessibility_custom_action_4 = 2131296353;

    public static final int accessibility_custom_action_5 = 2131296354;

    public static final int accessibility_custom_action_6 = 2131296355;

    public static final int accessibility_custom_action_7 = 2131296356;

    public static final int accessibility_custom_action_8 = 2131296357;

    public static final int accessibility_custom_action_9 = 2131296358;

    /**
     * action0 comes before actionAddMember because the digit '0' (48) sorts below the uppercase
     * 'A' (65). Its number, 2131296359, follows the last accessibility field, _9 at 2131296358.
     */
    public static final int action0 = 2131296359;

    public static final int actionAddMember = 2131296360;

    public static final int actionAddPlace = 2131296361;

    public static final int actionCheckIn = 2131296362;

    public static final int actionSave = 2131296363;

    public static final int actionUpate = 2131296364;

    /**
     * The names that join words with an underscore, starting here with action_bar at 2131296365,
     * come after actionUpate. That is because '_' (95) sorts above every uppercase letter, so
     * "action_" lands after "actionU" in the listing.
     */
    public static final int action_bar = 2131296365;

    public static final int action_bar_activity_content = 2131296366;

    public static final int action_bar_container = 2131296367;

    public static final int action_bar_root = 2131296368;

    public static final int action_bar_spinner = 2131296369;

    public static final int action_bar_subtitle = 2131296370;

    public static final int action_bar_title = 2131296371;

    public static final int action_container = 2131296372;

    public static final int action_context_bar = 2131296373;

    public static final int action_divider = 2131296374;

    public static final int action_image = 2131296375;

    public static final int action_menu_divider = 2131296376;

    public static final int action_menu_presenter = 2131296377;

    public static final int action_mode_bar = 2131296378;

    public static final int action_mode_bar_stub = 2131296379;

    public static final int action_mode_close_button = 2131296380;

    public static final int action_text = 2131296381;

    /**
     * actions (2131296382) follows every action_ name, because 's' (115) sorts above '_' (95).
     * Names that share a prefix can end up far apart when the characters after the prefix differ
     * in kind.
     */
    public static final int actions = 2131296382;

    public static final int activity_chooser_view_content = 2131296383;

    public static final int add = 2131296384;

    public static final int addPlaceAutoCompleteSearch = 2131296385;

    public static final int addPlaceMap = 2131296386;

    public static final int adjust_height = 2131296387;

    public static final int adjust_width = 2131296388;

    public static final int alertTitle = 2131296389;

    public static final int all = 2131296390;

    public static final int always = 2131296391;

    public static final int amu_text = 2131296392;

    public static final int anchored = 2131296393;

    public static final int async = 2131296394;

    public static final int auto = 2131296395;

    public static final int barrier = 2131296396;

    public static final int beginning = 2131296397;

    public static final int blocking = 2131296398;

    /**
     * bottom is the last field with an initializer before the first blank one. Its value,
     * 2131296399, is one below the number btnAddPlace gets in the static initializer, so the count
     * carries on unbroken across that change of style.
     */
    public static final int bottom = 2131296399;

    /**
     * btnAddPlace has no initializer, which makes it a blank final rather than a constant
     * variable. Its value, 2131296400, arrives in the static initializer. Reading it from another
     * class triggers initialization of this class, and it cannot appear as a switch case label or
     * an annotation element value. Those places accept only constant expressions, so using it
     * there is a compile error.
     */
    public static final int btnAddPlace;

    public static final int btnAddPlaceNext;

    public static final int btnAddPlaceSave;

    public static final int btnCheckIn;

    public static final int btnCheckInNext;

    /**
     * btnConfirmPasswordCancel and btnConfirmPasswordOk are initialized in place, even though the
     * button fields around them are blank. Their numbers, 2131296405 and 2131296406, fill the gap
     * between btnCheckInNext (2131296404) and btnCreateCustomCircle (2131296407) from the static
     * block. The count is shared across both styles, so a clash would show up as a repeated
     * number.
     */
    public static final int btnConfirmPasswordCancel = 2131296405;

    public static final int btnConfirmPasswordOk = 2131296406;

    public static final int btnCreateCustomCircle;

    public static final int btnCreateSchoolCircle;

    public static final int btnDeleteMyAccount;

    public static final int btnDone;

    public static final int btnForgotPasswordSubmit;

    public static final int btnInviteMember;

    public static final int btnJoinCircleSubmit;

    public static final int btnLeaveThisCircle;

    public static final int btnLogin;

    public static final int btnLoginPhoneNext;

    public static final int btnManageSubsCancel;

    public static final int btnNext;

    public static final int btnPasswordNext;

    /**
     * btnPopupCancel (2131296420) and btnPopupOk (2131296421) are compile-time constants. Callers
     * compiled against them keep the numbers inside their own class files. If one of these numbers
     * changes, classes that use it see the new value only after they are compiled again, unlike
     * the blank fields, which are read when the program runs.
     */
    public static final int btnPopupCancel = 2131296420;

    public static final int btnPopupOk = 2131296421;

    public static final int btnProfileNext;

    public static final int btnSendCode;

    public static final int btnStartTrial;

    public static final int btnVerify;

    public static final int buttonPanel = 2131296426;

    public static final int cancel_action = 2131296427;

    /**
     * ccPicker is blank and gets 2131296428 in the static initializer. It sits between
     * cancel_action (2131296427) and center (2131296429), which are both initialized in place, so
     * the count passes through it.
     */
    public static final int ccPicker;

    /**
     * Lowercase center is 2131296429, distinct from CENTER at 2131296260. center_horizontal and
     * center_vertical follow at 2131296432 and 2131296433, after centerCrop and centerInside,
     * because 'C' and 'I' sort below '_'.
     */
    public static final int center = 2131296429;

    public static final int centerCrop = 2131296430;

    public static final int centerInside = 2131296431;

    public static final int center_horizontal = 2131296432;

    public static final int center_vertical = 2131296433;

    public static final int chains = 2131296434;

    public static final int checkInMap = 2131296435;

    public static final int checkInPlaceAutoCompleteSearch = 2131296436;

    public static final int checkbox = 2131296437;

    public static final int checked = 2131296438;

    /**
     * chipManageSubsPrice and chipPurchasePrice are both blank and get consecutive numbers,
     * 2131296439 and 2131296440. They are filled in by the static initializer in the same relative
     * order as they are declared.
     */
    public static final int chipManageSubsPrice;

    public static final int chipPurchasePrice;

    public static final int chronometer = 2131296441;

    public static final int clDrive;

    public static final int clip_horizontal = 2131296443;

    public static final int clip_vertical = 2131296444;

    public static final int collapseActionView = 2131296445;

    public static final int collapsed = 2131296446;

    public static final int container = 2131296447;

    public static final int content = 2131296448;

    public static final int contentPanel = 2131296449;

    public static final int coordinator = 2131296450;

    public static final int countryCodeHolder = 2131296451;

    public static final int cropImageView = 2131296452;

    /**
     * The six crop_image_menu fields run from 2131296453 to 2131296458. flip_horizontally and
     * flip_vertically follow flip because the longer names share its prefix and sort after it.
     */
    public static final int crop_image_menu_crop = 2131296453;

    public static final int crop_image_menu_flip = 2131296454;

    public static final int crop_image_menu_flip_horizontally = 2131296455;

    public static final int crop_image_menu_flip_vertically = 2131296456;

    public static final int crop_image_menu_rotate_left = 2131296457;

    public static final int crop_image_menu_rotate_right = 2131296458;

    public static final int currentMap = 2131296459;

    public static final int custom = 2131296460;

    public static final int customPanel = 2131296461;

    public static final int cvPlaceSearch = 2131296462;

    public static final int cvTripDetails = 2131296463;

    public static final int dark = 2131296464;

    public static final int dataBinding = 2131296465;

    public static final int decor_content_parent = 2131296466;

    public static final int default_activity_button = 2131296467;

    public static final int design_bottom_sheet = 2131296468;

    public static final int design_menu_item_action_area = 2131296469;

    public static final int design_menu_item_action_area_stub = 2131296470;

    public static final int design_menu_item_text = 2131296471;

    public static final int design_navigation_view = 2131296472;

    public static final int detailMapFragment = 2131296473;

    public static final int dialog_button = 2131296474;

    public static final int dimensions = 2131296475;

    public static final int direct = 2131296476;

    public static final int disableHome = 2131296477;

    public static final int dot = 2131296478;

    /**
     * dotIndicator and drawerLayout are the only blank fields in the d range, and they get
     * 2131296479 and 2131296480 in the static initializer. Neither can be used where Java needs a
     * constant expression, for example as a case label.
     */
    public static final int dotIndicator;

    public static final int drawerLayout;

    public static final int editPlaceMap = 2131296481;

    public static final int editText_search = 2131296482;

    public static final int edit_query = 2131296483;

    public static final int end = 2131296484;

    public static final int end_padder = 2131296485;

    public static final int enterAlways = 2131296486;

    public static final int enterAlwaysCollapsed = 2131296487;

    public static final int etAddPlaceName;

    public static final int etChat;

    public static final int etCheckInPlaceName;

    public static final int etConfirmForgotPassword;

    /**
     * etConfirmPassword is the one et field among its neighbours that is initialized in place, at
     * 2131296492. etConfirmForgotPassword just above gets 2131296491 from the static block, so one
     * number line mixes fields with compile-time and run-time values.
     */
    public static final int etConfirmPassword = 2131296492;

    public static final int etCreateCustomCircleName;

    public static final int etCreateSchoolCircleDangerDistance;

    public static final int etCreateSchoolCircleName;

    public static final int etCurrentPassword;

    public static final int etEditPlaceLoading = 2131296497;

    public static final int etEditProfileEmail;

    public static final int etEditProfileName;

    public static final int etLoginPassword;

    public static final int etLoginPhoneNumber;

    public static final int etNewForgotPassword;

    public static final int etNewPassword;

    public static final int etPassword;

    public static final int etPopupPassword = 2131296505;

    public static final int etProfileEmail;

    public static final int etProfileName;

    public static final int etVerificationPin;

    /**
     * exitUntilCollapsed returns to in-place initialization at 2131296509, one above
     * etVerificationPin (2131296508), which is assigned in the static block. A field's number
     * tells nothing about which style it uses.
     */
    public static final int exitUntilCollapsed = 2131296509;

    public static final int expand_activities_button = 2131296510;

    public static final int expanded = 2131296511;

    public static final int expanded_menu = 2131296512;

    public static final int fabTripType = 2131296513;

    public static final int fastscroll = 2131296514;

    public static final int fill = 2131296515;

    public static final int fillRipple = 2131296516;

    public static final int fill_horizontal = 2131296517;

    public static final int fill_vertical = 2131296518;

    public static final int filled = 2131296519;

    public static final int fitCenter = 2131296520;

    public static final int fixed = 2131296521;

    public static final int forever = 2131296522;

    public static final int fragment_container_view_tag = 2131296523;

    public static final int ghost_view = 2131296524;

    /**
     * The gl fields, from glCenterBattery at 2131296525 to glHorizontal at 2131296531, are all
     * constants. Java allows them in case labels and annotations, and they are inlined wherever
     * they are used.
     */
    public static final int glCenterBattery = 2131296525;

    public static final int glCenterDriving = 2131296526;

    public static final int glCenterHos = 2131296527;

    public static final int glCenterPlace = 2131296528;

    public static final int glFriendHisHorizontal = 2131296529;

    public static final int glFriendItem = 2131296530;

    public static final int glHorizontal = 2131296531;

    public static final int gone = 2131296532;

    /**
     * gpAddPlace opens a run of blank gp fields assigned in the static initializer, starting at
     * 2131296533. Code that reads any of them from a static context elsewhere causes this class to
     * be initialized first, so the assignments have always run before the read returns.
     */
    public static final int gpAddPlace;

    public static final int gpAdmin;

    public static final int gpChangePassword;

    public static final int gpCreateCustomCircle;

    public static final int gpCreateSchoolCircle;

    public static final int gpCustomCircleOption;

    public static final int gpDeleteAccountLoading;

    public static final int gpEditLoading;

    /**
     * gpEditPlaceLoading is initialized in place at 2131296541, even though gpEditLoading just
     * above is blank at 2131296540. Its use in a switch compiles, while the same use of
     * gpEditLoading does not.
     */
    public static final int gpEditPlaceLoading = 2131296541;

    /**
     * The three gpEmContact fields are numbered 1 to 3 and hold 2131296542, 2131296543 and
     * 2131296544. With single-digit suffixes the text order matches the numeric order, so here the
     * value does rise by one per suffix. The accessibility block shows that this stops holding
     * once a suffix reaches 10.
     */
    public static final int gpEmContact1 = 2131296542;

    public static final int gpEmContact2 = 2131296543;

    public static final int gpEmContact3 = 2131296544;

    public static final int gpFirst = 2131296545;

    public static final int gpForgotPasswordLoading;

    public static final int gpHelpAlertLoading = 2131296547;

    public static final int gpJoinCircleLoading;

    public static final int gpLoadingRegister;

    public static final int gpLoadingWelcome = 2131296550;

    public static final int gpLocationSharing;

    public static final int gpLoginLoading;

    public static final int gpLoginPassword;

    public static final int gpLoginPhone;

    public static final int gpMember;

    public static final int gpMemberCallOrMessage;

    public static final int gpMemberListLoading;

    public static final int gpMine;

    /**
     * gpNavSecond is a constant at 2131296559, placed between the blank gpMine (2131296558) and
     * gpPassword (2131296560). Moving it to blank style would change how callers read it, but not
     * its number.
     */
    public static final int gpNavSecond = 2131296559;

    public static final int gpPassword;

    public static final int gpPlaceAddress;

    public static final int gpProfileInfo;

    public static final int gpSchoolCircleOptoin;

    public static final int gpSchoolListLoading;

    public static final int gpSettingProfile;

    public static final int gpVerification;

    public static final int group_divider = 2131296567;

    public static final int groups = 2131296568;

    public static final int guideline = 2131296569;

    public static final int hidden = 2131296570;

    public static final int home = 2131296571;

    public static final int homeAsUp = 2131296572;

    public static final int hybrid = 2131296573;

    public static final int icon = 2131296574;

    public static final int icon_frame = 2131296575;

    public static final int icon_group = 2131296576;

    public static final int icon_only = 2131296577;

    public static final int ifRoom = 2131296578;

    public static final int image = 2131296579;

    public static final int imageView_arrow = 2131296580;

    public static final int image_flag = 2131296581;

    public static final int img_clear_query = 2131296582;

    public static final int img_dismiss = 2131296583;

    public static final int info = 2131296584;

    public static final int invisible = 2131296585;

    public static final int italic = 2131296586;

    public static final int item_touch_helper_previous_elevation = 2131296587;

    /**
     * ivAddPlace starts the iv block with a blank field assigned 2131296588. Blank and in-place
     * fields alternate irregularly through this block, so each has to be checked on its own before
     * it is used in a constant-only position.
     */
    public static final int ivAddPlace;

    public static final int ivAdmin;

    public static final int ivArrowRight;

    public static final int ivBatAlertFriendPicture;

    public static final int ivBatAlertType;

    public static final int ivBattery = 2131296593;

    public static final int ivBatteryPercentage;

    public static final int ivChatCall;

    public static final int ivChatCircle;

    public static final int ivChatItemLeft;

    public static final int ivCircleChat;

    public static final int ivCircleItem;

    public static final int ivCircleItemArrow = 2131296600;

    public static final int ivCreateOrJoinLine = 2131296601;

    public static final int ivCustomCircle = 2131296602;

    public static final int ivDeleteAccount = 2131296603;

    public static final int ivDrivingFriendImage;

    public static final int ivDrivings = 2131296605;

    public static final int ivEditProfileEdit;

    public static final int ivEditProfilePic;

    /**
     * The ivEmAddOrRemove fields (2131296608 to 2131296610) and the ivEmergencyContact fields
     * (2131296611 to 2131296613) are triples of constants. Each set counts up with its suffix, and
     * the second set starts right where the first ends.
     */
    public static final int ivEmAddOrRemove1 = 2131296608;

    public static final int ivEmAddOrRemove2 = 2131296609;

    public static final int ivEmAddOrRemove3 = 2131296610;

    public static final int ivEmergencyContact1 = 2131296611;

    public static final int ivEmergencyContact2 = 2131296612;

    public static final int ivEmergencyContact3 = 2131296613;

    public static final int ivEmergencyInfo = 2131296614;

    public static final int ivEmergencyInfoText = 2131296615;

    public static final int ivFriendHisBatteryPercentage;

    public static final int ivFriendHisImage = 2131296617;

    public static final int ivFriendHisOption;

    public static final int ivFriendHistoryLocation = 2131296619;

    public static final int ivFriendImage;

    public static final int ivHeaderClose = 2131296621;

    public static final int ivHelpAlertArrow = 2131296622;

    public static final int ivIntroImage;

    public static final int ivLocationSharingProfile;

    public static final int ivLocationSharingToggle;

    public static final int ivManageSubsImage = 2131296626;

    public static final int ivMarkerEnd = 2131296627;

    public static final int ivMarkerProfile = 2131296628;

    public static final int ivMarkerStart = 2131296629;

    public static final int ivMemberCall;

    public static final int ivMemberCircleImage = 2131296631;

    public static final int ivMemberImage;

    public static final int ivMemberMessage;

    public static final int ivMemberProfilePic;

    public static final int ivMemberUserType;

    public static final int ivMessagesFriendImage;

    public static final int ivMyImage;

    public static final int ivOption;

    public static final int ivPlaceIcon;

    public static final int ivPlaces = 2131296640;

    public static final int ivProfile = 2131296641;

    public static final int ivProfileEdit;

    public static final int ivProfilePic;

    public static final int ivPurchaseImage = 2131296644;

    public static final int ivSchoolCircle = 2131296645;

    public static final int ivSchoolCircleImage = 2131296646;

    public static final int ivScrollDown;

    public static final int ivScrollUp;

    public static final int ivSend;

    public static final int ivSettingProfileArrow = 2131296650;

    public static final int ivSettingProfilePic;

    public static final int ivTripMapImage;

    public static final int labeled = 2131296653;

    public static final int largeLabel = 2131296654;

    /**
     * Lowercase left is 2131296655, far from LEFT at 2131296285. light and line follow it at
     * 2131296656 and 2131296657.
     */
    public static final int left = 2131296655;

    public static final int light = 2131296656;

    public static final int line = 2131296657;

    /**
     * line1 is 2131296658 and line3 is 2131296659, and no field named line2 exists. Worked
     * example: line1 + 2 = 2131296660, which is linear_flag_border, not a line field. Arithmetic
     * on these numbers does not follow the suffixes.
     */
    public static final int line1 = 2131296658;

    public static final int line3 = 2131296659;

    public static final int linear_flag_border = 2131296660;

    public static final int linear_flag_holder = 2131296661;

    public static final int listMode = 2131296662;

    public static final int list_item = 2131296663;

    public static final int literal = 2131296664;

    /**
     * llBatteryLoading is blank and assigned 2131296665. llChat, one step later at 2131296666, is
     * initialized in place. The ll fields alternate between the two styles in the same way as the
     * iv fields.
     */
    public static final int llBatteryLoading;

    public static final int llChat = 2131296666;

    public static final int llDrivingLoading;

    public static final int llEmptyBattery;

    public static final int llEmptyPlace;

    public static final int llFriendHistory = 2131296670;

    public static final int llFriendLoading;

    public static final int llLoadingPlace;

    public static final int llRecentChatLoading;

    public static final int llRecentChatsEmpty;

    public static final int llRecentDrivingEmpty;

    public static final int llRecentDrivingLoading;

    public static final int llTapToRefreshFriend;

    /**
     * mainToolbar (2131296678) and map (2131296679) are constants. The field named toolbar further
     * down is blank, so of those two toolbar-named fields only mainToolbar works as a case label.
     */
    public static final int mainToolbar = 2131296678;

    public static final int map = 2131296679;

    public static final int masked = 2131296680;

    /**
     * The md fields form one run of constants from md_button_layout at 2131296681 to
     * md_title_layout at 2131296701. Inside the run the order again follows the text of the names,
     * with md_root before md_root_bottom_sheet because a name sorts before its longer extensions.
     */
    public static final int md_button_layout = 2131296681;

    public static final int md_button_negative = 2131296682;

    public static final int md_button_neutral = 2131296683;

    public static final int md_button_positive = 2131296684;

    public static final int md_checkbox_prompt = 2131296685;

    public static final int md_content_layout = 2131296686;

    public static final int md_control = 2131296687;

    public static final int md_grid_icon = 2131296688;

    public static final int md_grid_title = 2131296689;

    public static final int md_icon_title = 2131296690;

    public static final int md_input_layout = 2131296691;

    public static final int md_input_message = 2131296692;

    public static final int md_recyclerview_content = 2131296693;

    public static final int md_root = 2131296694;

    public static final int md_root_bottom_sheet = 2131296695;

    public static final int md_scrollview_content = 2131296696;

    public static final int md_scrollview_frame_content = 2131296697;

    public static final int md_text_message = 2131296698;

    public static final int md_text_title = 2131296699;

    public static final int md_title = 2131296700;

    public static final int md_title_layout = 2131296701;

    public static final int media_actions = 2131296702;

    public static final int message = 2131296703;

    public static final int middle = 2131296704;

    public static final int mini = 2131296705;

    public static final int mtrl_child_content_container = 2131296706;

    public static final int mtrl_internal_children_alpha_tag = 2131296707;

    public static final int multiply = 2131296708;

    /**
     * The eight nav fields from navBattery to navSettings are constants with consecutive numbers,
     * 2131296709 to 2131296716. navView is blank, so its value comes from the static initializer.
     */
    public static final int navBattery = 2131296709;

    public static final int navDriving = 2131296710;

    public static final int navHowItWork = 2131296711;

    public static final int navLocationSharing = 2131296712;

    public static final int navMessages = 2131296713;

    public static final int navPlaces = 2131296714;

    public static final int navPolicy = 2131296715;

    public static final int navSettings = 2131296716;

    /**
     * navView, at 2131296717, is one above navSettings and is assigned in the static initializer.
     * It cannot be used in an annotation element or a case label, while its eight nav neighbours
     * can.
     */
    public static final int navView;

    public static final int navigation_header_container = 2131296718;

    public static final int never = 2131296719;

    public static final int none = 2131296720;

    public static final int normal = 2131296721;

    public static final int notification_background = 2131296722;

    public static final int notification_main_column = 2131296723;

    public static final int notification_main_column_container = 2131296724;

    public static final int off = 2131296725;

    public static final int on = 2131296726;

    public static final int onAttachStateChangeListener = 2131296727;

    public static final int onDateChanged = 2131296728;

    public static final int onTouch = 2131296729;

    public static final int optCreateOrJoin;

    public static final int otpView;

    public static final int outline = 2131296732;

    public static final int oval = 2131296733;

    public static final int packed = 2131296734;

    public static final int parallax = 2131296735;

    public static final int parent = 2131296736;

    public static final int parentPanel = 2131296737;

    public static final int parent_matrix = 2131296738;

    /**
     * The pb fields from pbDeleateAccountLoading at 2131296739 to pbMemberListLoading at
     * 2131296749 are constants. pbPurchaseLoading and pbSchoolMember break the pattern as blank
     * fields.
     */
    public static final int pbDeleateAccountLoading = 2131296739;

    public static final int pbEditLoading = 2131296740;

    public static final int pbEditPlaceLoading = 2131296741;

    public static final int pbForgotPasswordLoading = 2131296742;

    public static final int pbHelpAlertLoading = 2131296743;

    public static final int pbJoinCircleLoading = 2131296744;

    public static final int pbLoadingWelcome = 2131296745;

    public static final int pbLocationSharing = 2131296746;

    public static final int pbLoginLoading = 2131296747;

    public static final int pbManageSubsLoading = 2131296748;

    public static final int pbMemberListLoading = 2131296749;

    /**
     * pbPurchaseLoading is blank and gets 2131296750 in the static block. pbRegister right after
     * it is a constant at 2131296751.
     */
    public static final int pbPurchaseLoading;

    public static final int pbRegister = 2131296751;

    public static final int pbSchoolCircleListLoading = 2131296752;

    public static final int pbSchoolMember;

    public static final int percent = 2131296754;

    public static final int pin = 2131296755;

    /**
     * The places_autocomplete fields run as constants from 2131296756 to 2131296773. Underscores
     * inside the names still affect the order: places_autocomplete_error comes before
     * places_autocomplete_error_message, which comes before places_autocomplete_error_progress.
     */
    public static final int places_autocomplete_action_bar = 2131296756;

    public static final int places_autocomplete_back_button = 2131296757;

    public static final int places_autocomplete_clear_button = 2131296758;

    public static final int places_autocomplete_edit_text = 2131296759;

    public static final int places_autocomplete_error = 2131296760;

    public static final int places_autocomplete_error_message = 2131296761;

    public static final int places_autocomplete_error_progress = 2131296762;

    public static final int places_autocomplete_list = 2131296763;

    public static final int places_autocomplete_overlay_content = 2131296764;

    public static final int places_autocomplete_overlay_root = 2131296765;

    public static final int places_autocomplete_powered_by_google = 2131296766;

    public static final int places_autocomplete_prediction_primary_text = 2131296767;

    public static final int places_autocomplete_prediction_secondary_text = 2131296768;

    public static final int places_autocomplete_progress = 2131296769;

    public static final int places_autocomplete_search_button = 2131296770;

    public static final int places_autocomplete_search_input = 2131296771;

    public static final int places_autocomplete_separator = 2131296772;

    public static final int places_autocomplete_try_again = 2131296773;

    public static final int preferenceDivider = 2131296774;

    public static final int progress_circular = 2131296775;

    public static final int progress_horizontal = 2131296776;

    public static final int radio = 2131296777;

    public static final int rectangle = 2131296778;

    public static final int recycler_countryDialog = 2131296779;

    public static final int recycler_view = 2131296780;

    /**
     * The five rel fields from relAddPlaceSearch to relCheckInPlaceSearch are blank, numbered
     * 2131296781 to 2131296785. relCurrentMap and relEditMap, which follow, are initialized in
     * place.
     */
    public static final int relAddPlaceSearch;

    public static final int relChatItemLeft;

    public static final int relChatItemRight;

    public static final int relCheckInPlaceDetail;

    public static final int relCheckInPlaceSearch;

    public static final int relCurrentMap = 2131296786;

    public static final int relEditMap = 2131296787;

    public static final int relMap;

    public static final int relMarkerView = 2131296789;

    /**
     * Lowercase right is 2131296790, distinct from RIGHT at 2131296304. right_icon and right_side
     * follow it at 2131296791 and 2131296792.
     */
    public static final int right = 2131296790;

    public static final int right_icon = 2131296791;

    public static final int right_side = 2131296792;

    public static final int rlAddPlaceDetail;

    public static final int rlAddPlaceMapView;

    public static final int rlCheckInMapView;

    public static final int rlClickConsumer = 2131296796;

    public static final int rl_End = 2131296797;

    public static final int rl_Start = 2131296798;

    public static final int rl_holder = 2131296799;

    public static final int rl_middle = 2131296800;

    public static final int rl_query_holder = 2131296801;

    public static final int rl_title = 2131296802;

    public static final int rpAlertBackground = 2131296803;

    public static final int rpBackground = 2131296804;

    /**
     * Most rv fields are blank, from rvAccounts at 2131296805 through rvSettingOptions at
     * 2131296821. They are read from this class each time they are used rather than copied into
     * callers.
     */
    public static final int rvAccounts;

    public static final int rvBattery;

    public static final int rvChat;

    public static final int rvChildren;

    public static final int rvCircleMembers;

    /**
     * rvCircleSchool is the only rv field with an in-place initializer, at 2131296810. It is
     * therefore the only rv field that a switch statement or an annotation can name directly.
     */
    public static final int rvCircleSchool = 2131296810;

    public static final int rvCircles;

    public static final int rvDriving;

    public static final int rvFriend;

    public static final int rvFriendHistory;

    public static final int rvGroupChats;

    public static final int rvHWS;

    public static final int rvParent;

    public static final int rvPlaces;

    public static final int rvRecentChats;

    public static final int rvRecentDriving;

    public static final int rvSettingOptions;

    public static final int satellite = 2131296822;

    public static final int save_image_matrix = 2131296823;

    public static final int save_non_transition_alpha = 2131296824;

    public static final int save_scale_type = 2131296825;

    public static final int screen = 2131296826;

    public static final int scroll = 2131296827;

    public static final int scrollIndicatorDown = 2131296828;

    public static final int scrollIndicatorUp = 2131296829;

    public static final int scrollView = 2131296830;

    public static final int scrollable = 2131296831;

    public static final int search_badge = 2131296832;

    public static final int search_bar = 2131296833;

    public static final int search_button = 2131296834;

    public static final int search_close_btn = 2131296835;

    public static final int search_edit_frame = 2131296836;

    public static final int search_go_btn = 2131296837;

    public static final int search_mag_icon = 2131296838;

    public static final int search_plate = 2131296839;

    public static final int search_src_text = 2131296840;

    public static final int search_voice_btn = 2131296841;

    public static final int seekbar = 2131296842;

    public static final int seekbar_value = 2131296843;

    public static final int select_dialog_listview = 2131296844;

    public static final int selected = 2131296845;

    public static final int shortcut = 2131296846;

    public static final int showCustom = 2131296847;

    public static final int showHome = 2131296848;

    public static final int showTitle = 2131296849;

    public static final int smallLabel = 2131296850;

    public static final int snackbar_action = 2131296851;

    public static final int snackbar_text = 2131296852;

    public static final int snap = 2131296853;

    public static final int snapMargins = 2131296854;

    public static final int spacer = 2131296855;

    public static final int spinner = 2131296856;

    public static final int split_action_bar = 2131296857;

    public static final int spread = 2131296858;

    public static final int spread_inside = 2131296859;

    public static final int spring_dot = 2131296860;

    public static final int src_atop = 2131296861;

    public static final int src_in = 2131296862;

    public static final int src_over = 2131296863;

    public static final int standard = 2131296864;

    public static final int start = 2131296865;

    public static final int status_bar_latest_event_content = 2131296866;

    public static final int stretch = 2131296867;

    public static final int strokeRipple = 2131296868;

    public static final int submenuarrow = 2131296869;

    public static final int submit_area = 2131296870;

    /**
     * suplCurrentMaps (2131296871) and suplMaps (2131296872) are blank. They sit between
     * submit_area (2131296870) and switchMyLocation (2131296873), which are both initialized in
     * place.
     */
    public static final int suplCurrentMaps;

    public static final int suplMaps;

    public static final int switchMyLocation = 2131296873;

    public static final int switchWidget = 2131296874;

    public static final int tabMode = 2131296875;

    /**
     * The tag fields from tag_accessibility_actions to tag_unhandled_key_listeners are constants
     * numbered 2131296876 to 2131296883. They share the counting with the rest of the class, so
     * none of them equals any other field's value.
     */
    public static final int tag_accessibility_actions = 2131296876;

    public static final int tag_accessibility_clickable_spans = 2131296877;

    public static final int tag_accessibility_heading = 2131296878;

    public static final int tag_accessibility_pane_title = 2131296879;

    public static final int tag_screen_reader_focusable = 2131296880;

    public static final int tag_transition_group = 2131296881;

    public static final int tag_unhandled_key_event_manager = 2131296882;

    public static final int tag_unhandled_key_listeners = 2131296883;

    public static final int terrain = 2131296884;

    public static final int text = 2131296885;

    public static final int text2 = 2131296886;

    public static final int textSpacerNoButtons = 2131296887;

    public static final int textSpacerNoTitle = 2131296888;

    public static final int textStart = 2131296889;

    public static final int textView_code = 2131296890;

    public static final int textView_countryName = 2131296891;

    public static final int textView_noresult = 2131296892;

    public static final int textView_selectedCountry = 2131296893;

    public static final int textView_title = 2131296894;

    public static final int textWatcher = 2131296895;

    public static final int text_input_password_toggle = 2131296896;

    public static final int textinput_counter = 2131296897;

    public static final int textinput_error = 2131296898;

    public static final int textinput_helper_text = 2131296899;

    /**
     * Every til field, from tilChangePassword at 2131296900 to tilProfileName at 2131296912, has
     * an in-place initializer. That makes the whole group usable wherever Java needs a constant
     * expression.
     */
    public static final int tilChangePassword = 2131296900;

    public static final int tilConfirmForgotPassword = 2131296901;

    public static final int tilConfirmPassword = 2131296902;

    public static final int tilCreateCustomCircleName = 2131296903;

    public static final int tilCreateSchoolCircleDangerDistance = 2131296904;

    public static final int tilCreateSchoolCircleName = 2131296905;

    public static final int tilEditProfileEmail = 2131296906;

    public static final int tilEditProfileName = 2131296907;

    public static final int tilForgotPassword = 2131296908;

    public static final int tilNewChangePassword = 2131296909;

    public static final int tilPassword = 2131296910;

    public static final int tilProfileEmail = 2131296911;

    public static final int tilProfileName = 2131296912;

    public static final int time = 2131296913;

    public static final int title = 2131296914;

    public static final int titleDividerNoCustom = 2131296915;

    public static final int title_template = 2131296916;

    public static final int toast_icon = 2131296917;

    public static final int toast_root = 2131296918;

    public static final int toast_text = 2131296919;

    /**
     * toolbar is blank and gets 2131296920 in the static block. It opens a run of toolbar fields
     * that are mostly blank, with a few constants in between, such as toolbarConfirmPassword and
     * toolbarLogin.
     */
    public static final int toolbar;

    public static final int toolbarAccount;

    public static final int toolbarAddPlace;

    public static final int toolbarBattery;

    public static final int toolbarChat;

    public static final int toolbarCheckIn;

    public static final int toolbarCircleList;

    public static final int toolbarCircleMember;

    public static final int toolbarCircleSchool;

    /**
     * toolbarConfirmPassword is a constant at 2131296929, between the blank toolbarCircleSchool
     * (2131296928) and toolbarCreateCircle (2131296930). The same is true of toolbarEditPlace,
     * toolbarHelpAlert, toolbarLogin, toolbarManageSubs and toolbarPopupPassword.
     */
    public static final int toolbarConfirmPassword = 2131296929;

    public static final int toolbarCreateCircle;

    public static final int toolbarCreateOrJoin;

    public static final int toolbarDeleteAccount;

    public static final int toolbarDriving;

    public static final int toolbarDrivingDetail;

    public static final int toolbarEditPlace = 2131296935;

    public static final int toolbarEditProfile;

    public static final int toolbarForgotPassword;

    public static final int toolbarHelpAlert = 2131296938;

    public static final int toolbarInviteCode;

    public static final int toolbarJoinCircle;

    public static final int toolbarLocationShare;

    public static final int toolbarLogin = 2131296942;

    public static final int toolbarManageSubs = 2131296943;

    public static final int toolbarMessages;

    public static final int toolbarPlaces;

    public static final int toolbarPolicy;

    public static final int toolbarPopupPassword = 2131296947;

    public static final int toolbarPurchase;

    public static final int toolbarRecentDriving;

    public static final int toolbarRegister;

    public static final int toolbarSchoolMemberPlace;

    public static final int toolbarSettings;

    public static final int toolbarToday;

    public static final int top = 2131296954;

    public static final int topPanel = 2131296955;

    public static final int touch_outside = 2131296956;

    public static final int transition_current_scene = 2131296957;

    public static final int transition_layout_save = 2131296958;

    public static final int transition_position = 2131296959;

    public static final int transition_scene_layoutid_cache = 2131296960;

    public static final int transition_transform = 2131296961;

    /**
     * The tv block runs from tvAccountItemDivider at 2131296962 to tvWhereUserName at 2131297130
     * and mixes both styles throughout. Divider and title fields are often initialized in place,
     * while many of the name and address fields are blank.
     */
    public static final int tvAccountItemDivider = 2131296962;

    public static final int tvAccountItemName;

    public static final int tvAddCircle = 2131296964;

    public static final int tvAddPlaceAddress;

    public static final int tvAddPlaceDivider = 2131296966;

    public static final int tvAddPlaceTitle;

    public static final int tvAddress;

    public static final int tvAddressDivider = 2131296969;

    public static final int tvAdmin = 2131296970;

    public static final int tvAdminCreateTime = 2131296971;

    public static final int tvAdminLocation = 2131296972;

    public static final int tvAdminName;

    public static final int tvAlertCountDown = 2131296974;

    public static final int tvAlreadyHaveAccount;

    public static final int tvAskToShareLocation = 2131296976;

    public static final int tvBatAlertFriendName;

    public static final int tvBatAlertItemDivider = 2131296978;

    public static final int tvBatteryAlert = 2131296979;

    public static final int tvBatteryCircleName;

    public static final int tvBatterySubtitle = 2131296981;

    public static final int tvBatteryTitle = 2131296982;

    public static final int tvCancelAlert = 2131296983;

    public static final int tvChatHeaderName;

    public static final int tvChatItemLeft;

    public static final int tvChatItemNameAndTimeLeft;

    public static final int tvChatItemRight;

    public static final int tvChatItemTimeRight;

    public static final int tvCheckIn;

    public static final int tvCheckInPlaceAddress;

    public static final int tvChildrenTitle = 2131296991;

    public static final int tvCircleItemDivider = 2131296992;

    public static final int tvCircleItemMembers;

    public static final int tvCircleItemName;

    public static final int tvConfirmationCancel = 2131296995;

    public static final int tvConfirmationMessage = 2131296996;

    public static final int tvConfirmationTitle = 2131296997;

    public static final int tvConfirmationYes = 2131296998;

    public static final int tvCreateCircle;

    public static final int tvCreateCircleTitle = 2131297000;

    public static final int tvCreateOrJoinCodeText = 2131297001;

    public static final int tvCustomCircle = 2131297002;

    public static final int tvCustomCircleDivider = 2131297003;

    public static final int tvDangerDistance;

    public static final int tvDeleteAccountLoading = 2131297005;

    public static final int tvDeleteAccountSubtitle = 2131297006;

    public static final int tvDeleteAccountTitle = 2131297007;

    public static final int tvDeletePlace = 2131297008;

    public static final int tvDivider = 2131297009;

    public static final int tvDontHaveCode;

    public static final int tvDrivingAlert = 2131297011;

    public static final int tvDrivingFriendDivider = 2131297012;

    public static final int tvDrivingFriendLocation;

    public static final int tvDrivingFriendName;

    public static final int tvDrivingSubtitle = 2131297015;

    public static final int tvDrivingTitle = 2131297016;

    public static final int tvEditLoading = 2131297017;

    public static final int tvEditPlaceAddress = 2131297018;

    public static final int tvEditPlaceName = 2131297019;

    public static final int tvEmDivider1 = 2131297020;

    public static final int tvEmDivider2 = 2131297021;

    public static final int tvEmDivider3 = 2131297022;

    public static final int tvEmShortName1 = 2131297023;

    public static final int tvEmShortName2 = 2131297024;

    public static final int tvEmShortName3 = 2131297025;

    public static final int tvForgotPassword;

    public static final int tvForgotPasswordLoading = 2131297027;

    public static final int tvFriendBattery;

    public static final int tvFriendHisAddress;

    public static final int tvFriendHisAddressDivider = 2131297030;

    public static final int tvFriendHisBattery;

    public static final int tvFriendHisInfoDivider = 2131297032;

    public static final int tvFriendHisName;

    public static final int tvFriendHistoryAddress;

    public static final int tvFriendHistoryTime;

    public static final int tvFriendName;

    public static final int tvFriendTripDetailText;

    public static final int tvGetStarted;

    public static final int tvGroupChatTitle;

    public static final int tvHelpAlertDialogTitle = 2131297040;

    public static final int tvHelpAlertLoading = 2131297041;

    public static final int tvHelpAlertSubTitle = 2131297042;

    public static final int tvHelpAlertTitle = 2131297043;

    public static final int tvHistoryHeader;

    public static final int tvIntroDescription;

    public static final int tvIntroTitle;

    public static final int tvInviteCode;

    public static final int tvInviteCodeTitle = 2131297048;

    public static final int tvInviteCodeValidate = 2131297049;

    public static final int tvJoinCircleLoading = 2131297050;

    public static final int tvJoinCircleTitle = 2131297051;

    public static final int tvJoinGroup = 2131297052;

    public static final int tvJoinSubtitle = 2131297053;

    public static final int tvLoadingRegister = 2131297054;

    public static final int tvLoadingWelcome = 2131297055;

    public static final int tvLocationSharingLoading = 2131297056;

    public static final int tvLocationSharingName;

    public static final int tvLocationSharingTime = 2131297058;

    public static final int tvLoginLoading = 2131297059;

    public static final int tvLoginWelcomeBack;

    public static final int tvManageSubsDescription;

    public static final int tvManageSubsTitle;

    public static final int tvMarkerProfile = 2131297063;

    public static final int tvMemberAddress = 2131297064;

    public static final int tvMemberAdmin = 2131297065;

    public static final int tvMemberAlertMessage = 2131297066;

    public static final int tvMemberCircleName;

    public static final int tvMemberItemDivider = 2131297068;

    public static final int tvMemberLeaveAlert = 2131297069;

    public static final int tvMemberListLoading = 2131297070;

    public static final int tvMemberName;

    public static final int tvMessagesDivider = 2131297072;

    public static final int tvMessagesFriendName;

    public static final int tvMessagesLastMessage;

    public static final int tvMessagesLastTime;

    public static final int tvMyLocationSubtitle = 2131297076;

    public static final int tvMyLocationTitle = 2131297077;

    public static final int tvOptionTitle = 2131297078;

    public static final int tvParentTitle = 2131297079;

    public static final int tvPasswordAlert = 2131297080;

    public static final int tvPasswordDivider = 2131297081;

    public static final int tvPasswordTermAndCondition = 2131297082;

    public static final int tvPhoneDivider = 2131297083;

    public static final int tvPlaceAddress;

    public static final int tvPlaceDivider = 2131297085;

    public static final int tvPlaceName;

    public static final int tvPlaceSubtitle = 2131297087;

    public static final int tvPlaceTitle = 2131297088;

    public static final int tvPopupCall = 2131297089;

    public static final int tvPopupCancel = 2131297090;

    public static final int tvPopupSendMessage = 2131297091;

    public static final int tvPrivacyPolicy;

    public static final int tvProfileEmail = 2131297093;

    public static final int tvProfileHint = 2131297094;

    public static final int tvProfileName = 2131297095;

    public static final int tvPurchaseDescription;

    public static final int tvPurchaseTitle;

    public static final int tvSchoolCircle = 2131297098;

    public static final int tvSchoolCircleDivider = 2131297099;

    public static final int tvSchoolCircleName;

    public static final int tvSchoolLeaveAlert = 2131297101;

    public static final int tvSchoolListLoading = 2131297102;

    public static final int tvSelectCircleText = 2131297103;

    public static final int tvSettingAppVersion;

    public static final int tvSettingDivider1 = 2131297105;

    public static final int tvSettingEmail;

    public static final int tvSettingItemDivider = 2131297107;

    public static final int tvSettingItemName;

    public static final int tvSettingProfileName;

    public static final int tvShareAlert = 2131297110;

    public static final int tvSingleChatTitle;

    public static final int tvToolbarTitle;

    /**
     * The three tvTranspondTest fields are blank and numbered 2131297113 to 2131297115. Bat,
     * LatLng and Time sort in that order because 'B' < 'L' < 'T'.
     */
    public static final int tvTranspondTestBat;

    public static final int tvTranspondTestLatLng;

    public static final int tvTranspondTestTime;

    public static final int tvTripDivider = 2131297116;

    public static final int tvTripEndAddress;

    public static final int tvTripEndDrivider = 2131297118;

    public static final int tvTripEndTime;

    public static final int tvTripStartAddress;

    public static final int tvTripStartTime;

    public static final int tvTripTimeDifference;

    public static final int tvTripTitle;

    public static final int tvUnReadMessageCount = 2131297124;

    public static final int tvUpdateApp = 2131297125;

    public static final int tvUpdateNotice = 2131297126;

    public static final int tvUpdatePlace = 2131297127;

    public static final int tvUpdateReleaseNote = 2131297128;

    public static final int tvVerificationDivider = 2131297129;

    public static final int tvWhereUserName = 2131297130;

    public static final int unchecked = 2131297131;

    public static final int uniform = 2131297132;

    public static final int unlabeled = 2131297133;

    public static final int up = 2131297134;

    public static final int updateTitle = 2131297135;

    public static final int upper = 2131297136;

    public static final int useLogo = 2131297137;

    /**
     * viewPager is blank and gets 2131297138 in the static initializer, between useLogo
     * (2131297137) and view_offset_helper (2131297139). "viewP" sorts before "view_" because 'P'
     * (80) is below '_' (95).
     */
    public static final int viewPager;

    public static final int view_offset_helper = 2131297139;

    public static final int visible = 2131297140;

    public static final int visible_removing_fragment_view_tag = 2131297141;

    public static final int webview = 2131297142;

    public static final int wide = 2131297143;

    public static final int window = 2131297144;

    public static final int withText = 2131297145;

    public static final int worm_dot = 2131297146;

    public static final int wrap = 2131297147;

    public static final int wrap_content = 2131297148;

    /**
     * wvPolicy holds the highest number here, 2131297149, which is 893 above AFRIKAANS. Every
     * value fits well under Integer.MAX_VALUE (2147483647). The sum of any two of them does not:
     * 2131296256 + 2131296257 overflows int and wraps to a negative number.
     */
    public static final int wvPolicy;

    static {
        // Each blank final declared above must be assigned exactly once in this block. Leaving one
        // out, or assigning one twice, is a compile-time error. The assignments run in textual
        // order during class initialization, before any other class can see the fields, so an
        // outside reader never sees the default 0.
        btnAddPlace = 2131296400;
        btnAddPlaceNext = 2131296401;
        btnAddPlaceSave = 2131296402;
        btnCheckIn = 2131296403;
        btnCheckInNext = 2131296404;
        btnCreateCustomCircle = 2131296407;
        btnCreateSchoolCircle = 2131296408;
        btnDeleteMyAccount = 2131296409;
        btnDone = 2131296410;
        btnForgotPasswordSubmit = 2131296411;
        btnInviteMember = 2131296412;
        btnJoinCircleSubmit = 2131296413;
        btnLeaveThisCircle = 2131296414;
        btnLogin = 2131296415;
        btnLoginPhoneNext = 2131296416;
        btnManageSubsCancel = 2131296417;
        btnNext = 2131296418;
        btnPasswordNext = 2131296419;
        // btnProfileNext gets 2131296422, skipping 2131296420 and 2131296421, which btnPopupCancel
        // and btnPopupOk hold as constants. Gaps in this block mark numbers held by in-place
        // fields, not unused numbers.
        btnProfileNext = 2131296422;
        btnSendCode = 2131296423;
        btnStartTrial = 2131296424;
        btnVerify = 2131296425;
        ccPicker = 2131296428;
        chipManageSubsPrice = 2131296439;
        chipPurchasePrice = 2131296440;
        clDrive = 2131296442;
        // dotIndicator and drawerLayout get 2131296479 and 2131296480, jumping over the etc and
        // earlier fields that are initialized in place. An assignment added here has to use a
        // number that no other field already holds.
        dotIndicator = 2131296479;
        drawerLayout = 2131296480;
        etAddPlaceName = 2131296488;
        etChat = 2131296489;
        etCheckInPlaceName = 2131296490;
        etConfirmForgotPassword = 2131296491;
        etCreateCustomCircleName = 2131296493;
        etCreateSchoolCircleDangerDistance = 2131296494;
        etCreateSchoolCircleName = 2131296495;
        etCurrentPassword = 2131296496;
        etEditProfileEmail = 2131296498;
        etEditProfileName = 2131296499;
        etLoginPassword = 2131296500;
        etLoginPhoneNumber = 2131296501;
        etNewForgotPassword = 2131296502;
        etNewPassword = 2131296503;
        etPassword = 2131296504;
        etProfileEmail = 2131296506;
        etProfileName = 2131296507;
        etVerificationPin = 2131296508;
        gpAddPlace = 2131296533;
        gpAdmin = 2131296534;
        gpChangePassword = 2131296535;
        gpCreateCustomCircle = 2131296536;
        gpCreateSchoolCircle = 2131296537;
        // gpCustomCircleOption and the gp assignments around it fill the numbers that the gp
        // constants leave free. For example, 2131296541 to 2131296545 are held by
        // gpEditPlaceLoading, the three gpEmContact fields and gpFirst.
        gpCustomCircleOption = 2131296538;
        gpDeleteAccountLoading = 2131296539;
        gpEditLoading = 2131296540;
        gpForgotPasswordLoading = 2131296546;
        gpJoinCircleLoading = 2131296548;
        gpLoadingRegister = 2131296549;
        gpLocationSharing = 2131296551;
        gpLoginLoading = 2131296552;
        gpLoginPassword = 2131296553;
        gpLoginPhone = 2131296554;
        gpMember = 2131296555;
        gpMemberCallOrMessage = 2131296556;
        gpMemberListLoading = 2131296557;
        gpMine = 2131296558;
        gpPassword = 2131296560;
        gpPlaceAddress = 2131296561;
        gpProfileInfo = 2131296562;
        gpSchoolCircleOptoin = 2131296563;
        gpSchoolListLoading = 2131296564;
        gpSettingProfile = 2131296565;
        gpVerification = 2131296566;
        ivAddPlace = 2131296588;
        ivAdmin = 2131296589;
        ivArrowRight = 2131296590;
        ivBatAlertFriendPicture = 2131296591;
        ivBatAlertType = 2131296592;
        ivBatteryPercentage = 2131296594;
        ivChatCall = 2131296595;
        ivChatCircle = 2131296596;
        ivChatItemLeft = 2131296597;
        ivCircleChat = 2131296598;
        ivCircleItem = 2131296599;
        ivDrivingFriendImage = 2131296604;
        ivEditProfileEdit = 2131296606;
        ivEditProfilePic = 2131296607;
        ivFriendHisBatteryPercentage = 2131296616;
        ivFriendHisOption = 2131296618;
        ivFriendImage = 2131296620;
        ivIntroImage = 2131296623;
        ivLocationSharingProfile = 2131296624;
        ivLocationSharingToggle = 2131296625;
        ivMemberCall = 2131296630;
        ivMemberImage = 2131296632;
        ivMemberMessage = 2131296633;
        ivMemberProfilePic = 2131296634;
        ivMemberUserType = 2131296635;
        ivMessagesFriendImage = 2131296636;
        ivMyImage = 2131296637;
        ivOption = 2131296638;
        ivPlaceIcon = 2131296639;
        ivProfileEdit = 2131296642;
        ivProfilePic = 2131296643;
        ivScrollDown = 2131296647;
        ivScrollUp = 2131296648;
        ivSend = 2131296649;
        ivSettingProfilePic = 2131296651;
        ivTripMapImage = 2131296652;
        llBatteryLoading = 2131296665;
        llDrivingLoading = 2131296667;
        llEmptyBattery = 2131296668;
        llEmptyPlace = 2131296669;
        llFriendLoading = 2131296671;
        llLoadingPlace = 2131296672;
        llRecentChatLoading = 2131296673;
        llRecentChatsEmpty = 2131296674;
        llRecentDrivingEmpty = 2131296675;
        llRecentDrivingLoading = 2131296676;
        llTapToRefreshFriend = 2131296677;
        // navView's assignment of 2131296717 continues straight from navSettings at 2131296716, so
        // nothing sits between the last nav constant and the blank one.
        navView = 2131296717;
        optCreateOrJoin = 2131296730;
        otpView = 2131296731;
        pbPurchaseLoading = 2131296750;
        pbSchoolMember = 2131296753;
        relAddPlaceSearch = 2131296781;
        relChatItemLeft = 2131296782;
        relChatItemRight = 2131296783;
        relCheckInPlaceDetail = 2131296784;
        relCheckInPlaceSearch = 2131296785;
        relMap = 2131296788;
        rlAddPlaceDetail = 2131296793;
        rlAddPlaceMapView = 2131296794;
        rlCheckInMapView = 2131296795;
        rvAccounts = 2131296805;
        rvBattery = 2131296806;
        rvChat = 2131296807;
        rvChildren = 2131296808;
        rvCircleMembers = 2131296809;
        rvCircles = 2131296811;
        rvDriving = 2131296812;
        rvFriend = 2131296813;
        rvFriendHistory = 2131296814;
        rvGroupChats = 2131296815;
        rvHWS = 2131296816;
        rvParent = 2131296817;
        rvPlaces = 2131296818;
        rvRecentChats = 2131296819;
        rvRecentDriving = 2131296820;
        rvSettingOptions = 2131296821;
        suplCurrentMaps = 2131296871;
        suplMaps = 2131296872;
        // The toolbar assignments start at 2131296920 and skip 2131296929, 2131296935, 2131296938,
        // 2131296942, 2131296943 and 2131296947. Those numbers are held by the toolbar fields that
        // are initialized in place.
        toolbar = 2131296920;
        toolbarAccount = 2131296921;
        toolbarAddPlace = 2131296922;
        toolbarBattery = 2131296923;
        toolbarChat = 2131296924;
        toolbarCheckIn = 2131296925;
        toolbarCircleList = 2131296926;
        toolbarCircleMember = 2131296927;
        toolbarCircleSchool = 2131296928;
        toolbarCreateCircle = 2131296930;
        toolbarCreateOrJoin = 2131296931;
        toolbarDeleteAccount = 2131296932;
        toolbarDriving = 2131296933;
        toolbarDrivingDetail = 2131296934;
        toolbarEditProfile = 2131296936;
        toolbarForgotPassword = 2131296937;
        toolbarInviteCode = 2131296939;
        toolbarJoinCircle = 2131296940;
        toolbarLocationShare = 2131296941;
        toolbarMessages = 2131296944;
        toolbarPlaces = 2131296945;
        toolbarPolicy = 2131296946;
        toolbarPurchase = 2131296948;
        toolbarRecentDriving = 2131296949;
        toolbarRegister = 2131296950;
        toolbarSchoolMemberPlace = 2131296951;
        toolbarSettings = 2131296952;
        toolbarToday = 2131296953;
        tvAccountItemName = 2131296963;
        tvAddPlaceAddress = 2131296965;
        tvAddPlaceTitle = 2131296967;
        tvAddress = 2131296968;
        tvAdminName = 2131296973;
        tvAlreadyHaveAccount = 2131296975;
        tvBatAlertFriendName = 2131296977;
        tvBatteryCircleName = 2131296980;
        tvChatHeaderName = 2131296984;
        tvChatItemLeft = 2131296985;
        tvChatItemNameAndTimeLeft = 2131296986;
        tvChatItemRight = 2131296987;
        tvChatItemTimeRight = 2131296988;
        tvCheckIn = 2131296989;
        tvCheckInPlaceAddress = 2131296990;
        tvCircleItemMembers = 2131296993;
        tvCircleItemName = 2131296994;
        tvCreateCircle = 2131296999;
        tvDangerDistance = 2131297004;
        tvDontHaveCode = 2131297010;
        tvDrivingFriendLocation = 2131297013;
        tvDrivingFriendName = 2131297014;
        tvForgotPassword = 2131297026;
        tvFriendBattery = 2131297028;
        tvFriendHisAddress = 2131297029;
        tvFriendHisBattery = 2131297031;
        tvFriendHisName = 2131297033;
        tvFriendHistoryAddress = 2131297034;
        tvFriendHistoryTime = 2131297035;
        tvFriendName = 2131297036;
        tvFriendTripDetailText = 2131297037;
        tvGetStarted = 2131297038;
        tvGroupChatTitle = 2131297039;
        tvHistoryHeader = 2131297044;
        tvIntroDescription = 2131297045;
        tvIntroTitle = 2131297046;
        tvInviteCode = 2131297047;
        tvLocationSharingName = 2131297057;
        tvLoginWelcomeBack = 2131297060;
        tvManageSubsDescription = 2131297061;
        tvManageSubsTitle = 2131297062;
        tvMemberCircleName = 2131297067;
        tvMemberName = 2131297071;
        tvMessagesFriendName = 2131297073;
        tvMessagesLastMessage = 2131297074;
        tvMessagesLastTime = 2131297075;
        tvPlaceAddress = 2131297084;
        tvPlaceName = 2131297086;
        tvPrivacyPolicy = 2131297092;
        tvPurchaseDescription = 2131297096;
        tvPurchaseTitle = 2131297097;
        tvSchoolCircleName = 2131297100;
        tvSettingAppVersion = 2131297104;
        tvSettingEmail = 2131297106;
        tvSettingItemName = 2131297108;
        tvSettingProfileName = 2131297109;
        tvSingleChatTitle = 2131297111;
        tvToolbarTitle = 2131297112;
        tvTranspondTestBat = 2131297113;
        tvTranspondTestLatLng = 2131297114;
        tvTranspondTestTime = 2131297115;
        tvTripEndAddress = 2131297117;
        tvTripEndTime = 2131297119;
        tvTripStartAddress = 2131297120;
        tvTripStartTime = 2131297121;
        tvTripTimeDifference = 2131297122;
        tvTripTitle = 2131297123;
        viewPager = 2131297138;
        // wvPolicy's assignment is the last statement in the initializer, and its 2131297149 is
        // the largest number anywhere in the class. Once this line runs, every blank field holds
        // its final value and the class is fully initialized.
        wvPolicy = 2131297149;
    }
}
