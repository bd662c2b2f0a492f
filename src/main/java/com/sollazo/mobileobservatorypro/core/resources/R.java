package com.sollazo.mobileobservatorypro.core.resources;

public final class R {
  public static final class array {
  }

  public static final class color {
  }

  public static final class drawable {
    public static int app_logo = 2131230847;

    public static int button_box_menu_grid_gray = 2131230907;

    public static int earth_moon_luna = 2131231161;

    public static int hero_aurora = 2131231241;

    public static int hero_daily_events = 2131231242;

    public static int hero_iss_passes = 2131231243;

    public static int hero_solar_flare = 2131231244;

    public static int hubble_header = 2131231245;

    public static int ic_action_collapse = 2131231247;

    public static int ic_action_lock_open = 2131231250;

    public static int ic_aurora_arc = 2131231256;

    public static int ic_binoculars = 2131231257;

    public static int ic_camera = 2131231264;

    public static int ic_event_filter_all = 2131231268;

    public static int ic_event_filter_custom = 2131231269;

    public static int ic_event_filter_eclipse = 2131231270;

    public static int ic_event_filter_iss = 2131231271;

    public static int ic_event_filter_meteor = 2131231272;

    public static int ic_event_filter_moon = 2131231273;

    public static int ic_event_filter_planets = 2131231274;

    public static int ic_event_filter_solar = 2131231275;

    public static int ic_event_filter_visibility = 2131231276;

    public static int ic_eyepiece = 2131231279;

    public static int ic_filter = 2131231280;

    public static int ic_lens = 2131231285;

    public static int ic_mount = 2131231295;

    public static int ic_obs_clouds = 2131231310;

    public static int ic_obs_comet = 2131231311;

    public static int ic_obs_galaxy = 2131231312;

    public static int ic_obs_landscape = 2131231313;

    public static int ic_obs_meteor = 2131231314;

    public static int ic_obs_moon = 2131231315;

    public static int ic_obs_satellite = 2131231316;

    public static int ic_obs_star = 2131231317;

    public static int ic_obs_sun = 2131231318;

    public static int ic_skyview_atmosphere = 2131231322;

    public static int ic_skyview_brightness = 2131231323;

    public static int ic_skyview_constellations = 2131231324;

    public static int ic_skyview_deepsky = 2131231325;

    public static int ic_skyview_display = 2131231326;

    public static int ic_skyview_grid = 2131231328;

    public static int ic_skyview_labels = 2131231329;

    public static int ic_skyview_labels_off = 2131231330;

    public static int ic_skyview_landscape = 2131231331;

    public static int ic_skyview_marker_lines = 2131231332;

    public static int ic_skyview_milkyway = 2131231333;

    public static int ic_skyview_reset = 2131231334;

    public static int ic_skyview_satellites = 2131231335;

    public static int ic_skyview_stars = 2131231336;

    public static int ic_skyview_telrad = 2131231337;

    public static int ic_skyview_visual_effects = 2131231338;

    public static int ic_telescope = 2131231339;

    public static int ic_user_preset = 2131231340;

    public static int icon_3d_normal = 2131231342;

    public static int icon_3d_pressed = 2131231343;

    public static int icon_about = 2131231344;

    public static int icon_artificial_satellite = 2131231346;

    public static int icon_ascending_node = 2131231347;

    public static int icon_augmented = 2131231349;

    public static int icon_autumn = 2131231350;

    public static int icon_backup_preferences = 2131231352;

    public static int icon_belowhorizon = 2131231353;

    public static int icon_binary_off = 2131231354;

    public static int icon_binary_on = 2131231355;

    public static int icon_brightest_stars_off = 2131231356;

    public static int icon_brightest_stars_on = 2131231357;

    public static int icon_brightness = 2131231358;

    public static int icon_brightness_red = 2131231359;

    public static int icon_caldwell_off = 2131231360;

    public static int icon_caldwell_on = 2131231361;

    public static int icon_calendar = 2131231362;

    public static int icon_cardboard = 2131231363;

    public static int icon_cardboard_sky_view = 2131231364;

    public static int icon_cardboard_solarsystem3d = 2131231365;

    public static int icon_category_elliptical_galaxy = 2131231367;

    public static int icon_category_globular_clusters = 2131231368;

    public static int icon_category_irregular_galaxy = 2131231369;

    public static int icon_category_nebula = 2131231370;

    public static int icon_category_nebulae_cluster = 2131231371;

    public static int icon_category_open_clusters = 2131231372;

    public static int icon_category_planetary_nebula = 2131231373;

    public static int icon_category_sn_remnant = 2131231374;

    public static int icon_category_spiral_galaxy = 2131231375;

    public static int icon_center_map = 2131231376;

    public static int icon_center_on_map = 2131231377;

    public static int icon_clock = 2131231378;

    public static int icon_comet = 2131231379;

    public static int icon_comet_3 = 2131231380;

    public static int icon_compass = 2131231381;

    public static int icon_constellation = 2131231382;

    public static int icon_constellation_lines = 2131231383;

    public static int icon_cross_red = 2131231384;

    public static int icon_cross_white = 2131231385;

    public static int icon_current_location = 2131231386;

    public static int icon_dashboard = 2131231387;

    public static int icon_database = 2131231388;

    public static int icon_deep_sky_types = 2131231389;

    public static int icon_descending_node = 2131231390;

    public static int icon_descriptions = 2131231391;

    public static int icon_diameters = 2131231392;

    public static int icon_display = 2131231393;

    public static int icon_donate = 2131231394;

    public static int icon_downloads = 2131231395;

    public static int icon_dwarf_planets = 2131231396;

    public static int icon_earth_map = 2131231397;

    public static int icon_eclipses = 2131231398;

    public static int icon_eclipses_off = 2131231399;

    public static int icon_eclipses_on = 2131231400;

    public static int icon_elliptical_galaxy = 2131231401;

    public static int icon_ephemeris_off = 2131231402;

    public static int icon_ephemeris_on = 2131231403;

    public static int icon_equationoftime = 2131231404;

    public static int icon_events = 2131231405;

    public static int icon_exciting_moments = 2131231406;

    public static int icon_favorites = 2131231407;

    public static int icon_filter = 2131231408;

    public static int icon_fullscreen = 2131231409;

    public static int icon_fullscreen_normal = 2131231410;

    public static int icon_fullscreen_pressed = 2131231411;

    public static int icon_general_menu = 2131231412;

    public static int icon_general_preferences = 2131231413;

    public static int icon_globular_cluster = 2131231414;

    public static int icon_great_red_spot = 2131231415;

    public static int icon_history = 2131231416;

    public static int icon_home = 2131231417;

    public static int icon_iss = 2131231418;

    public static int icon_jupiter_moons = 2131231419;

    public static int icon_labels = 2131231420;

    public static int icon_landscape = 2131231421;

    public static int icon_libration_e = 2131231422;

    public static int icon_libration_extremum = 2131231423;

    public static int icon_libration_n = 2131231424;

    public static int icon_libration_s = 2131231425;

    public static int icon_libration_w = 2131231426;

    public static int icon_livemode = 2131231427;

    public static int icon_lock_locked = 2131231428;

    public static int icon_lock_unlocked = 2131231429;

    public static int icon_lunar_eclipse_partial = 2131231430;

    public static int icon_lunar_eclipse_penumbral = 2131231431;

    public static int icon_lunar_eclipse_total = 2131231432;

    public static int icon_lunar_eclipses = 2131231433;

    public static int icon_magnify_normal = 2131231434;

    public static int icon_magnify_pressed = 2131231435;

    public static int icon_max_declination_n = 2131231436;

    public static int icon_max_declination_s = 2131231437;

    public static int icon_maximize = 2131231438;

    public static int icon_menu_tiles = 2131231439;

    public static int icon_messier = 2131231440;

    public static int icon_messier_off = 2131231441;

    public static int icon_messier_on = 2131231442;

    public static int icon_meteorshowers = 2131231443;

    public static int icon_minimize = 2131231444;

    public static int icon_minor_planet_bright_off = 2131231445;

    public static int icon_minor_planet_bright_on = 2131231446;

    public static int icon_minor_planet_far_off = 2131231447;

    public static int icon_minor_planet_far_on = 2131231448;

    public static int icon_minor_planet_near_off = 2131231449;

    public static int icon_minor_planet_near_on = 2131231450;

    public static int icon_minorplanets = 2131231451;

    public static int icon_moon = 2131231452;

    public static int icon_moons_off = 2131231453;

    public static int icon_moons_on = 2131231454;

    public static int icon_multitouch_mode = 2131231455;

    public static int icon_natural_satellites = 2131231457;

    public static int icon_nebula = 2131231458;

    public static int icon_nebula_cluster = 2131231459;

    public static int icon_next_page = 2131231460;

    public static int icon_ngc = 2131231461;

    public static int icon_ngc_5128 = 2131231462;

    public static int icon_ngc_6543 = 2131231463;

    public static int icon_ngc_6637 = 2131231464;

    public static int icon_nightvision = 2131231465;

    public static int icon_notifications = 2131231466;

    public static int icon_object_information = 2131231467;

    public static int icon_object_list_on = 2131231468;

    public static int icon_objects = 2131231469;

    public static int icon_observatory = 2131231470;

    public static int icon_open_cluster = 2131231471;

    public static int icon_path = 2131231472;

    public static int icon_path_azalt = 2131231473;

    public static int icon_path_constantsunaltitude = 2131231474;

    public static int icon_planetary_nebula = 2131231475;

    public static int icon_planisphere = 2131231476;

    public static int icon_popular = 2131231477;

    public static int icon_preferences = 2131231478;

    public static int icon_projection = 2131231479;

    public static int icon_rate = 2131231480;

    public static int icon_saturn_moons = 2131231481;

    public static int icon_search = 2131231482;

    public static int icon_search_cities = 2131231483;

    public static int icon_search_map = 2131231484;

    public static int icon_seenit = 2131231485;

    public static int icon_settings = 2131231486;

    public static int icon_side_menu = 2131231487;

    public static int icon_sky_view = 2131231488;

    public static int icon_skysave = 2131231489;

    public static int icon_solar_eclipse_annular = 2131231490;

    public static int icon_solar_eclipse_partial = 2131231491;

    public static int icon_solar_eclipse_total = 2131231492;

    public static int icon_solarsystem = 2131231493;

    public static int icon_solarsystem3d = 2131231494;

    public static int icon_solarsystem_xxx = 2131231495;

    public static int icon_sort = 2131231496;

    public static int icon_spiral_galaxy = 2131231497;

    public static int icon_spring = 2131231498;

    public static int icon_star = 2131231499;

    public static int icon_star_variable = 2131231500;

    public static int icon_stars_off = 2131231501;

    public static int icon_stars_on = 2131231502;

    public static int icon_summer = 2131231503;

    public static int icon_sun = 2131231504;

    public static int icon_sunrise_early = 2131231505;

    public static int icon_sunset_early = 2131231506;

    public static int icon_telrad = 2131231508;

    public static int icon_time_slider = 2131231509;

    public static int icon_toggle_deep_sky = 2131231510;

    public static int icon_toggle_description = 2131231511;

    public static int icon_tonight = 2131231512;

    public static int icon_tonightsbest = 2131231513;

    public static int icon_topdownview_off = 2131231514;

    public static int icon_topdownview_on = 2131231515;

    public static int icon_treasures = 2131231516;

    public static int icon_twilight = 2131231517;

    public static int icon_user_defined_location = 2131231518;

    public static int icon_webpages = 2131231519;

    public static int icon_wikipedia_off = 2131231520;

    public static int icon_wikipedia_on = 2131231521;

    public static int icon_winter = 2131231522;

    public static int iss_header = 2131231557;

    public static int map_earth_2048 = 2131231723;

    public static int photo_icon_augmented = 2131231906;

    public static int photo_icon_diameters = 2131231907;

    public static int photo_icon_eclipse = 2131231908;

    public static int photo_icon_events = 2131231909;

    public static int photo_icon_favorites = 2131231910;

    public static int photo_icon_galileian_satellites = 2131231911;

    public static int photo_icon_iss = 2131231914;

    public static int photo_icon_liveview = 2131231915;

    public static int photo_icon_location = 2131231916;

    public static int photo_icon_lunar_eclipse = 2131231917;

    public static int photo_icon_nightmode = 2131231919;

    public static int photo_icon_notifications = 2131231920;

    public static int photo_icon_object_database = 2131231921;

    public static int photo_icon_planisphere = 2131231924;

    public static int photo_icon_popularobjects = 2131231925;

    public static int photo_icon_previous = 2131231926;

    public static int photo_icon_saturn_satellites = 2131231927;

    public static int photo_icon_seenit = 2131231928;

    public static int photo_icon_skyview = 2131231929;

    public static int photo_icon_skyview_cardboard = 2131231930;

    public static int photo_icon_skyviewmoments = 2131231931;

    public static int photo_icon_solarsystem3d = 2131231932;

    public static int photo_icon_solarsystem3d_cardboard = 2131231933;

    public static int photo_icon_tonightsbest = 2131231935;

    public static int photo_icon_twilight = 2131231936;

    public static int photo_icon_websites = 2131231937;

    public static int raw_sun = 2131231948;

    public static int rounded_corners_mask = 2131231952;

    public static int satellite_goes_r_spacecraft = 2131231954;

    public static int solar_system_eight_planets_pia11800 = 2131232438;

    public static int startscreen_mobileobservatory_a_filtered = 2131232443;

    public static int sun_corona_new = 2131232445;

    public static int telescope_icon_small = 2131232446;

    public static int tiangong_header = 2131232450;

    public static int time_control_tooltip = 2131232453;

    private drawable() {
    }
  }

  public static final class plurals {
  }

  public static final class string {
  }
}
