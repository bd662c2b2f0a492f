package com.sollazo.feature.webpages.presentation

import androidx.annotation.StringRes
import com.sollazo.mobileobservatory.R

/**
 * The tabs of the About screen: the tab label and the raw HTML page (a res/raw name, looked up at
 * run time) each shows. DEV is the developer panel and has no page.
 */
enum class AboutTab(@StringRes val labelRes: Int, val contentResource: String) {
    ABOUT(R.string.drawer_menu_about, "about_page"),
    VERSION(R.string.Version, "version_page"),
    CREDITS(R.string.about_tab_credits, "credits_page"),
    LICENSES(R.string.about_tab_licenses, "licenses_page"),
    PRIVACY(R.string.PrivacyPolicy, "privacy_page"),
    DEV(R.string.about_tab_developer, "")
}
