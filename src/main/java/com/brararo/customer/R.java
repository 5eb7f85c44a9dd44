package com.brararo.customer;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int animation_btn = 2130771980;

        private anim() {
        }
    }

    public static final class attr {
        public static final int cursorColor = 2130903354;
        public static final int cursorWidth = 2130903355;
        public static final int hideLineWhenFilled = 2130903524;
        public static final int itemCount = 2130903570;
        public static final int itemHeight = 2130903572;
        public static final int itemRadius = 2130903583;
        public static final int itemSpacing = 2130903592;
        public static final int itemWidth = 2130903600;
        public static final int lineColor = 2130903690;
        public static final int lineWidth = 2130903693;
        public static final int pinViewStyle = 2130903873;
        public static final int viewType = 2130904187;

        private attr() {
        }
    }

    public static final class color {
        public static final int app_red = 2131034141;
        public static final int black = 2131034146;
        public static final int green = 2131034217;
        public static final int grey = 2131034218;
        public static final int light_color = 2131034221;
        public static final int light_grey = 2131034222;
        public static final int light_grey_new = 2131034223;
        public static final int light_pink = 2131034224;
        public static final int light_pink1 = 2131034225;
        public static final int purple_200 = 2131034712;
        public static final int selected_item_textcolor = 2131034720;
        public static final int teal_200 = 2131034727;
        public static final int teal_700 = 2131034728;
        public static final int white = 2131034734;
        public static final int yellow = 2131034735;

        private color() {
        }
    }

    public static final class dimen {
        public static final int label_large = 2131099807;
        public static final int label_medium = 2131099808;
        public static final int label_small = 2131099809;
        public static final int label_xlarge = 2131099810;
        public static final int label_xxlarge = 2131099811;
        public static final int label_xxxlarge = 2131099812;
        public static final int pv_pin_view_cursor_width = 2131100221;
        public static final int pv_pin_view_item_line_width = 2131100222;
        public static final int pv_pin_view_item_size = 2131100223;
        public static final int pv_pin_view_item_spacing = 2131100224;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arrow_down = 2131165269;
        public static final int arrow_up = 2131165270;
        public static final int bg_container_dialog = 2131165273;
        public static final int bg_delivering = 2131165274;
        public static final int bg_explore_category = 2131165275;
        public static final int bg_not_started = 2131165276;
        public static final int bg_pending = 2131165277;
        public static final int bg_started = 2131165278;
        public static final int bg_today_list = 2131165279;
        public static final int bg_today_list_item = 2131165280;
        public static final int button_round_light_gray = 2131165289;
        public static final int calendar_selected_background = 2131165290;
        public static final int brararo_logo_gif = 2131165310;
        public static final int custom_checkbox = 2131165311;
        public static final int custom_ripple = 2131165312;
        public static final int delivery = 2131165313;
        public static final int disabled_checkbox = 2131165319;
        public static final int ic_add = 2131165322;
        public static final int ic_address = 2131165323;
        public static final int ic_back = 2131165324;
        public static final int ic_baseline_arrow_back_ios_24 = 2131165325;
        public static final int ic_call = 2131165326;
        public static final int ic_close = 2131165328;
        public static final int ic_container = 2131165329;
        public static final int ic_delete = 2131165330;
        public static final int ic_delivery_dirdle = 2131165331;
        public static final int ic_delivery_icon = 2131165332;
        public static final int ic_delivery_office = 2131165333;
        public static final int ic_go = 2131165334;
        public static final int ic_home_intro = 2131165335;
        public static final int ic_home_location = 2131165336;
        public static final int ic_invoice = 2131165337;
        public static final int ic_logout = 2131165339;
        public static final int ic_marker = 2131165343;
        public static final int ic_menu = 2131165344;
        public static final int ic_multiple = 2131165349;
        public static final int ic_multiple_red = 2131165350;
        public static final int ic_my_account = 2131165351;
        public static final int ic_my_payments = 2131165352;
        public static final int ic_my_subscription = 2131165353;
        public static final int ic_no_active_subscription = 2131165354;
        public static final int ic_notification = 2131165355;
        public static final int ic_notification_logo = 2131165356;
        public static final int ic_otp_theme = 2131165357;
        public static final int ic_payment_complete = 2131165358;
        public static final int ic_privacy = 2131165359;
        public static final int ic_profile = 2131165360;
        public static final int ic_promotions = 2131165361;
        public static final int ic_refershing_tea = 2131165362;
        public static final int ic_remove = 2131165363;
        public static final int ic_search = 2131165364;
        public static final int ic_select = 2131165365;
        public static final int ic_snacks2 = 2131165366;
        public static final int ic_strong_coffee = 2131165367;
        public static final int ic_support = 2131165368;
        public static final int ic_warning = 2131165369;
        public static final int icon_1 = 2131165370;
        public static final int icon_2 = 2131165371;
        public static final int icon_3 = 2131165372;
        public static final int icon_4 = 2131165373;
        public static final int icon_bg = 2131165374;
        public static final int icon_marker = 2131165375;
        public static final int logo = 2131165376;
        public static final int no_image = 2131165408;
        public static final int ripple = 2131165421;
        public static final int round_weekday = 2131165422;
        public static final int round_weekday_red = 2131165423;
        public static final int rounded_edittext = 2131165424;
        public static final int rounded_edittext_gray = 2131165425;
        public static final int rounded_edittext_square = 2131165426;
        public static final int rounded_edittext_transparent = 2131165427;
        public static final int rounded_radius = 2131165428;
        public static final int settings_selector = 2131165429;
        public static final int textlines = 2131165432;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bt_Add_more_product = 2131230821;
        public static final int bt_cancel = 2131230822;
        public static final int bt_confirm = 2131230823;
        public static final int bt_confirm_address = 2131230824;
        public static final int bt_explore = 2131230825;
        public static final int bt_explore_category = 2131230826;
        public static final int bt_go_to_payment = 2131230827;
        public static final int bt_remove = 2131230828;
        public static final int bt_search = 2131230829;
        public static final int bt_search1 = 2131230830;
        public static final int bt_sign_up = 2131230831;
        public static final int bt_submit = 2131230832;
        public static final int bt_update = 2131230833;
        public static final int bt_update_address = 2131230834;
        public static final int bt_verify = 2131230835;
        public static final int btnSubscribe = 2131230836;
        public static final int btn_cancel = 2131230837;
        public static final int btn_no = 2131230838;
        public static final int btn_yes = 2131230839;
        public static final int calendarView = 2131230842;
        public static final int cbEvening = 2131230847;
        public static final int cbMorning = 2131230848;
        public static final int chk_billing = 2131230864;
        public static final int chk_terms = 2131230865;
        public static final int content_frame = 2131230880;
        public static final int cvCalendar = 2131230890;
        public static final int detailLyt = 2131230906;
        public static final int drawer_layout = 2131230923;
        public static final int et_address = 2131230940;
        public static final int et_billing_address = 2131230941;
        public static final int et_business_name = 2131230942;
        public static final int et_contact_person_name = 2131230943;
        public static final int et_delivery_address = 2131230944;
        public static final int et_email_address = 2131230945;
        public static final int et_flat = 2131230946;
        public static final int et_gst_number = 2131230947;
        public static final int et_mobile = 2131230948;
        public static final int et_phone_number = 2131230949;
        public static final int et_search_address = 2131230950;
        public static final int et_search_address1 = 2131230951;
        public static final int et_tower = 2131230952;
        public static final int et_whatsapp_number = 2131230953;
        public static final int eveningList = 2131230954;
        public static final int expandableListView = 2131230957;
        public static final int icon = 2131230994;
        public static final int idIVImage = 2131230997;
        public static final int img_back = 2131231002;
        public static final int invoiceData = 2131231007;
        public static final int invoice_details = 2131231008;
        public static final int invoice_list = 2131231009;
        public static final int ivBack = 2131231017;
        public static final int ivBanner = 2131231018;
        public static final int ivChange = 2131231019;
        public static final int ivClose = 2131231020;
        public static final int ivProduct = 2131231021;
        public static final int ivProductimage = 2131231022;
        public static final int iv_add = 2131231023;
        public static final int iv_back = 2131231024;
        public static final int iv_close = 2131231025;
        public static final int iv_menu = 2131231026;
        public static final int iv_notification = 2131231027;
        public static final int iv_remove = 2131231028;
        public static final int line = 2131231037;
        public static final int listContainers = 2131231041;
        public static final int listNotification = 2131231043;
        public static final int listPromotion = 2131231044;
        public static final int llEdit_specific_date = 2131231046;
        public static final int llListData = 2131231047;
        public static final int ll_update_address = 2131231048;
        public static final int llsearch = 2131231049;
        public static final int ln_login = 2131231050;
        public static final int lytAddress = 2131231051;
        public static final int lytCall = 2131231052;
        public static final int lytContainer = 2131231053;
        public static final int lytEvening = 2131231054;
        public static final int lytInvoice = 2131231055;
        public static final int lytMorning = 2131231056;
        public static final int lytPaymentButtonShowing = 2131231057;
        public static final int lytPreferred_day = 2131231058;
        public static final int lytProduct = 2131231059;
        public static final int lytProgress = 2131231060;
        public static final int lytSearch = 2131231061;
        public static final int lytSpecificDate = 2131231062;
        public static final int lyt_account = 2131231063;
        public static final int lyt_address = 2131231064;
        public static final int lyt_cookie_policy = 2131231065;
        public static final int lyt_cookie_policy1 = 2131231066;
        public static final int lyt_delete = 2131231067;
        public static final int lyt_explore = 2131231068;
        public static final int lyt_getAddress = 2131231069;
        public static final int lyt_heading = 2131231070;
        public static final int lyt_invoice = 2131231071;
        public static final int lyt_login = 2131231072;
        public static final int lyt_login_click = 2131231073;
        public static final int lyt_logout = 2131231074;
        public static final int lyt_no_delivery = 2131231075;
        public static final int lyt_payments = 2131231076;
        public static final int lyt_privacy_policy = 2131231077;
        public static final int lyt_profile = 2131231078;
        public static final int lyt_promotion = 2131231079;
        public static final int lyt_refreshing_tea = 2131231080;
        public static final int lyt_return_policy = 2131231081;
        public static final int lyt_return_policy1 = 2131231082;
        public static final int lyt_shiping_policy = 2131231083;
        public static final int lyt_shiping_policy1 = 2131231084;
        public static final int lyt_snacks = 2131231085;
        public static final int lyt_startfrom = 2131231086;
        public static final int lyt_strong_coffee = 2131231087;
        public static final int lyt_subscription = 2131231088;
        public static final int lyt_support = 2131231089;
        public static final int lyt_terms_condition = 2131231090;
        public static final int lyt_terms_condition1 = 2131231091;
        public static final int lyt_today_delivery = 2131231092;
        public static final int lytcontainer = 2131231093;
        public static final int lytdata = 2131231094;
        public static final int lytdeliverystatus = 2131231095;
        public static final int lytempty = 2131231096;
        public static final int lytheader = 2131231097;
        public static final int lytloading = 2131231098;
        public static final int map = 2131231099;
        public static final int map_overlay = 2131231100;
        public static final int message = 2131231126;
        public static final int morningList = 2131231137;
        public static final int nav_view = 2131231163;
        public static final int none = 2131231176;
        public static final int pin_view = 2131231202;
        public static final int progressBar = 2131231205;
        public static final int progress_bar = 2131231206;
        public static final int pullToRefresh = 2131231209;
        public static final int rectangle = 2131231212;
        public static final int rvList = 2131231221;
        public static final int rvPaymentList = 2131231222;
        public static final int rvProductList = 2131231223;
        public static final int rvSpecificList = 2131231224;
        public static final int scrollView = 2131231235;
        public static final int spinner_branch = 2131231267;
        public static final int subscription_list = 2131231289;
        public static final int tabLayout = 2131231292;
        public static final int title = 2131231330;
        public static final int toolbar = 2131231334;
        public static final int tvBlock_delivery = 2131231347;
        public static final int tvCall = 2131231348;
        public static final int tvCategoryName = 2131231349;
        public static final int tvCategoryname1 = 2131231350;
        public static final int tvCategoryname2 = 2131231351;
        public static final int tvCategoryname3 = 2131231352;
        public static final int tvCount = 2131231353;
        public static final int tvCustom = 2131231354;
        public static final int tvDate = 2131231355;
        public static final int tvDeliveryAddress = 2131231356;
        public static final int tvDescription = 2131231357;
        public static final int tvDisplayMessage = 2131231358;
        public static final int tvEdit = 2131231359;
        public static final int tvEvening = 2131231360;
        public static final int tvFriday = 2131231361;
        public static final int tvInvoiceDate = 2131231362;
        public static final int tvInvoiceID = 2131231363;
        public static final int tvMonday = 2131231364;
        public static final int tvMontoSat = 2131231365;
        public static final int tvMorning = 2131231366;
        public static final int tvName = 2131231367;
        public static final int tvNodata = 2131231368;
        public static final int tvNote = 2131231369;
        public static final int tvNotifyDate = 2131231370;
        public static final int tvOthers = 2131231371;
        public static final int tvPay = 2131231372;
        public static final int tvProductSize = 2131231373;
        public static final int tvProduct_desc = 2131231374;
        public static final int tvProduct_name = 2131231375;
        public static final int tvSaturday = 2131231376;
        public static final int tvSunday = 2131231377;
        public static final int tvThursday = 2131231378;
        public static final int tvTiming = 2131231379;
        public static final int tvTitile = 2131231380;
        public static final int tvTitle = 2131231381;
        public static final int tvTitleName = 2131231382;
        public static final int tvTotalAmount = 2131231383;
        public static final int tvTrack_my_cup = 2131231384;
        public static final int tvTuesday = 2131231385;
        public static final int tvUnit = 2131231386;
        public static final int tvViewMore = 2131231387;
        public static final int tvWednesday = 2131231388;
        public static final int tvWork = 2131231389;
        public static final int tv_address = 2131231390;
        public static final int tv_amount = 2131231391;
        public static final int tv_categoryname = 2131231392;
        public static final int tv_completed = 2131231393;
        public static final int tv_container_count = 2131231394;
        public static final int tv_cost = 2131231395;
        public static final int tv_date = 2131231396;
        public static final int tv_description = 2131231397;
        public static final int tv_invoice_no = 2131231398;
        public static final int tv_locateme = 2131231399;
        public static final int tv_message = 2131231400;
        public static final int tv_mobile = 2131231401;
        public static final int tv_number_info = 2131231402;
        public static final int tv_paid_date = 2131231403;
        public static final int tv_pay_due = 2131231404;
        public static final int tv_pay_now = 2131231405;
        public static final int tv_payment_mode = 2131231406;
        public static final int tv_payment_status = 2131231407;
        public static final int tv_preferred_date = 2131231408;
        public static final int tv_product_name = 2131231409;
        public static final int tv_productname = 2131231410;
        public static final int tv_qty = 2131231411;
        public static final int tv_resend = 2131231412;
        public static final int tv_selected = 2131231413;
        public static final int tv_session = 2131231414;
        public static final int tv_unit = 2131231415;
        public static final int tv_view = 2131231416;
        public static final int tvclearAll = 2131231417;
        public static final int tvdate_delivered = 2131231418;
        public static final int tvproduct_name = 2131231419;
        public static final int tvstatus = 2131231420;
        public static final int vStartFrom_line = 2131231426;
        public static final int viewPager = 2131231429;
        public static final int webview = 2131231437;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_address = 2131427356;
        public static final int activity_cookie_policy = 2131427357;
        public static final int activity_drawer = 2131427358;
        public static final int activity_edit_specific_date = 2131427359;
        public static final int activity_explore_category = 2131427360;
        public static final int activity_full_view = 2131427361;
        public static final int activity_home = 2131427362;
        public static final int activity_intro = 2131427363;
        public static final int activity_invoice = 2131427364;
        public static final int activity_login = 2131427365;
        public static final int activity_main = 2131427366;
        public static final int activity_myaccount = 2131427367;
        public static final int activity_mysubscription = 2131427368;
        public static final int activity_notification = 2131427369;
        public static final int activity_otp = 2131427370;
        public static final int activity_payment_complete = 2131427371;
        public static final int activity_payments = 2131427372;
        public static final int activity_payments_list = 2131427373;
        public static final int activity_privacy_policy = 2131427374;
        public static final int activity_product_details = 2131427375;
        public static final int activity_product_list = 2131427376;
        public static final int activity_profile = 2131427377;
        public static final int activity_promotion = 2131427378;
        public static final int activity_sign_up = 2131427379;
        public static final int activity_specific_product_details = 2131427380;
        public static final int activity_spinner = 2131427381;
        public static final int activity_spinner_down = 2131427382;
        public static final int activity_support = 2131427383;
        public static final int activity_track_my_cup = 2131427384;
        public static final int activity_update_address = 2131427385;
        public static final int container_list_item = 2131427386;
        public static final int custom_complete_dialogbox = 2131427387;
        public static final int custom_dialogbox = 2131427389;
        public static final int custom_dialogbox1 = 2131427390;
        public static final int edit_subscription_list_item = 2131427406;
        public static final int fragment_evening = 2131427407;
        public static final int fragment_morning = 2131427408;
        public static final int invoice_list_item = 2131427409;
        public static final int list_item = 2131427410;
        public static final int lyt_notification = 2131427411;
        public static final int lyt_promotion = 2131427412;
        public static final int my_payment_list_item = 2131427461;
        public static final int mysubscription_list_item = 2131427462;
        public static final int nav_header_main = 2131427463;
        public static final int notification = 2131427464;
        public static final int pending_dialogbox = 2131427480;
        public static final int product_list_item = 2131427481;
        public static final int signup_dialogbox = 2131427485;
        public static final int today_list_item = 2131427503;
        public static final int update_dialogbox = 2131427504;

        private layout() {
        }
    }

    public static final class string {
        public static final int Areyousure_update = 2131689472;
        public static final int Areyousureyouwanttodelete = 2131689473;
        public static final int Click_here_to_apply_changes = 2131689474;
        public static final int DeliveryBoyLocation = 2131689475;
        public static final int Enter_OTP = 2131689476;
        public static final int EntervalidOTP = 2131689477;
        public static final int Evening = 2131689478;
        public static final int HomeLocation = 2131689479;
        public static final int MapAPIKey = 2131689480;
        public static final int MoringEvening = 2131689481;
        public static final int Morning = 2131689482;
        public static final int MySubscription = 2131689483;
        public static final int NotStarted = 2131689484;
        public static final int PleaseAddQuantities = 2131689485;
        public static final int PleaseSelectDeliveryDays = 2131689486;
        public static final int PleaseSelectPreferredSession = 2131689487;
        public static final int Please_Enter_the_Address = 2131689488;
        public static final int Please_check_your_internet_connection = 2131689489;
        public static final int Pleaseselectstartfromdate = 2131689490;
        public static final int ReturnPolicy = 2131689491;
        public static final int Server_Respose_is_wrong = 2131689492;
        public static final int ShippingTransitPolicy = 2131689493;
        public static final int Sorry_unable_to_create_maps = 2131689494;
        public static final int Started = 2131689495;
        public static final int UPDATESUBSCRIPTION = 2131689496;
        public static final int You_have_no_subscription_Data = 2131689497;
        public static final int about_url = 2131689525;
        public static final int about_us = 2131689526;
        public static final int add_more_product = 2131689527;
        public static final int add_product = 2131689528;
        public static final int address = 2131689529;
        public static final int admin_response_message = 2131689530;
        public static final int all_product_removed = 2131689531;
        public static final int app_name = 2131689533;
        public static final int are_you_sure_delete = 2131689535;
        public static final int block_delivery = 2131689536;
        public static final int brach = 2131689539;
        public static final int businuss_name = 2131689540;
        public static final int cancel = 2131689542;
        public static final int cancel_url = 2131689543;
        public static final int choose_calendar = 2131689548;
        public static final int click_here = 2131689550;
        public static final int click_here_edit_delivery_for_specific_date = 2131689551;
        public static final int click_here_link = 2131689552;
        public static final int confirm = 2131689571;
        public static final int confirm_location = 2131689572;
        public static final int contact_person_name = 2131689573;
        public static final int cookie_URL = 2131689574;
        public static final int create_subscription = 2131689575;
        public static final int cuntry_code = 2131689576;
        public static final int custom = 2131689577;
        public static final int date_delivered = 2131689578;
        public static final int default_web_client_id = 2131689579;
        public static final int delete_account = 2131689580;
        public static final int delivery_address = 2131689581;
        public static final int delivery_status = 2131689582;
        public static final int dont_have_subscription = 2131689583;
        public static final int dont_receive_otp = 2131689584;
        public static final int edit = 2131689585;
        public static final int edit_delivery_for_specific_date = 2131689586;
        public static final int email_address = 2131689587;
        public static final int enter_mobile = 2131689588;
        public static final int enter_valid_mobile = 2131689589;
        public static final int evening = 2131689591;
        public static final int evening_message = 2131689592;
        public static final int existing_member = 2131689593;
        public static final int exit_msg = 2131689594;
        public static final int explore = 2131689595;
        public static final int explore_category = 2131689596;
        public static final int explore_brararo = 2131689597;
        public static final int explore_note = 2131689598;
        public static final int flat_house = 2131689603;
        public static final int gcm_defaultSenderId = 2131689604;
        public static final int get_orp = 2131689605;
        public static final int go_to_payments = 2131689606;
        public static final int google_api_key = 2131689607;
        public static final int google_app_id = 2131689608;
        public static final int google_crash_reporting_api_key = 2131689609;
        public static final int google_storage_bucket = 2131689610;
        public static final int icon_text_1 = 2131689613;
        public static final int icon_text_2 = 2131689614;
        public static final int icon_text_3 = 2131689615;
        public static final int icon_text_4 = 2131689616;
        public static final int if_you_like_to_update = 2131689617;
        public static final int loading = 2131689620;
        public static final int login = 2131689621;
        public static final int login_title = 2131689622;
        public static final int logout = 2131689623;
        public static final int message_1 = 2131689659;
        public static final int message_2 = 2131689660;
        public static final int message_3 = 2131689661;
        public static final int mon_to_sat = 2131689662;
        public static final int morning = 2131689663;
        public static final int morning_message = 2131689664;
        public static final int morning_message_specific_date = 2131689665;
        public static final int my_account = 2131689702;
        public static final int my_address = 2131689703;
        public static final int my_invoice = 2131689704;
        public static final int my_payments = 2131689705;
        public static final int my_profile = 2131689706;
        public static final int my_subscriptions = 2131689707;
        public static final int nav_close = 2131689708;
        public static final int nav_open = 2131689709;
        public static final int no_active_subscription = 2131689711;
        public static final int no_delivery = 2131689712;
        public static final int no_invoice = 2131689713;
        public static final int no_payment = 2131689714;
        public static final int no_promotions = 2131689715;
        public static final int note = 2131689716;
        public static final int notifications = 2131689717;
        public static final int number_info = 2131689718;
        public static final int otp_mobile_text = 2131689719;
        public static final int otp_verification = 2131689720;
        public static final int payment_complete = 2131689726;
        public static final int payment_success = 2131689727;
        public static final int pending_containers = 2131689728;
        public static final int phone_number = 2131689729;
        public static final int please_add_product = 2131689730;
        public static final int privacy_URL = 2131689732;
        public static final int privacy_policy = 2131689733;
        public static final int profile_details = 2131689734;
        public static final int project_id = 2131689735;
        public static final int promotions = 2131689736;
        public static final int receive_otp = 2131689737;
        public static final int redirect_url = 2131689738;
        public static final int remove = 2131689739;
        public static final int resend = 2131689740;
        public static final int return_policy_url = 2131689741;
        public static final int search = 2131689742;
        public static final int search_address = 2131689743;
        public static final int select_morning_and_evening = 2131689745;
        public static final int select_product_from_your_subscription_list = 2131689746;
        public static final int server_response_wrong = 2131689747;
        public static final int session = 2131689748;
        public static final int session_validation = 2131689749;
        public static final int set_delivery_location = 2131689750;
        public static final int shippingURL = 2131689751;
        public static final int signup_hint = 2131689752;
        public static final int signup_title_hint = 2131689753;
        public static final int start_your_subscription = 2131689754;
        public static final int started = 2131689755;
        public static final int strong_coffee = 2131689757;
        public static final int submit = 2131689758;
        public static final int subscribe = 2131689759;
        public static final int subscription_done = 2131689760;
        public static final int support_and_faq = 2131689761;
        public static final int terms_condition = 2131689762;
        public static final int terms_url = 2131689763;
        public static final int to_subscribe_choose = 2131689764;
        public static final int today_delivery = 2131689765;
        public static final int today_message_11_45_am_to_06_pm = 2131689766;
        public static final int today_message_12_am_to_1145_am = 2131689767;
        public static final int tomorrow_update_message = 2131689768;
        public static final int tomorrow_update_message_evening = 2131689769;
        public static final int tomorrw_message_06_PM_to_1159PM = 2131689770;
        public static final int tower_block = 2131689771;
        public static final int track_cup = 2131689772;
        public static final int track_my_cup = 2131689773;
        public static final int txt_add_current_loaction = 2131689774;
        public static final int txt_billing_address = 2131689775;
        public static final int txt_business_name = 2131689776;
        public static final int txt_contact_person_name = 2131689777;
        public static final int txt_delivery_address = 2131689778;
        public static final int txt_delivery_address_same = 2131689779;
        public static final int txt_email = 2131689780;
        public static final int txt_gst = 2131689781;
        public static final int txt_phone = 2131689782;
        public static final int txt_terms = 2131689783;
        public static final int txt_whatsapp = 2131689784;
        public static final int update_location = 2131689785;
        public static final int update_message = 2131689786;
        public static final int verify = 2131689787;
        public static final int view = 2131689788;

        private string() {
        }
    }

    public static final class style {
        public static final int CalendarTextAppearance = 2131755277;
        public static final int CalenderViewCustom = 2131755278;
        public static final int DialogTheme = 2131755282;
        public static final int MineCustomTabText = 2131755303;
        public static final int MyAlertDialogStyle = 2131755304;
        public static final int MyDatePickerStyle = 2131755305;
        public static final int PinWidget_PinView = 2131755306;
        public static final int Theme_AppCompat = 2131755527;
        public static final int Theme_BraraRoCustomer = 2131755549;
        public static final int progressBarBlue = 2131756078;

        private style() {
        }
    }

    public static final class styleable {
        public static final int PinViewTheme_pinViewStyle = 0;
        public static final int PinView_android_cursorVisible = 1;
        public static final int PinView_android_itemBackground = 0;
        public static final int PinView_cursorColor = 2;
        public static final int PinView_cursorWidth = 3;
        public static final int PinView_hideLineWhenFilled = 4;
        public static final int PinView_itemCount = 5;
        public static final int PinView_itemHeight = 6;
        public static final int PinView_itemRadius = 7;
        public static final int PinView_itemSpacing = 8;
        public static final int PinView_itemWidth = 9;
        public static final int PinView_lineColor = 10;
        public static final int PinView_lineWidth = 11;
        public static final int PinView_viewType = 12;
        public static final int[] PinView = new int[]{16843056, 16843090, 2130903354, 2130903355, 2130903524, 2130903570, 2130903572, 2130903583, 2130903592, 2130903600, 2130903690, 2130903693, 2130904187};
        public static final int[] PinViewTheme = new int[]{2130903873};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;

        private xml() {
        }
    }
}
