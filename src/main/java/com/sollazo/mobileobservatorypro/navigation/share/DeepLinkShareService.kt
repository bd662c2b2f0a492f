package com.sollazo.mobileobservatorypro.navigation.share

import android.net.Uri
import com.sollazo.feature.events.presentation.EventUiModel
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Generates app deep link URLs that open the app when tapped.
 */
@Singleton
class DeepLinkShareService @Inject constructor() {

    companion object {
        /**
         * Converts an [EventUiModel] directly into an event deep link URL.
         */
        fun toEventUrl(event: EventUiModel): String {
            val params = buildString {
                append("t=").append(URLEncoder.encode(event.title, "UTF-8"))
                append("&d=").append(URLEncoder.encode(event.dateTime, "UTF-8"))
                append("&jd=").append(event.jd)
                append("&et=").append(event.eventTypeInt)
                event.celestialObject1Id?.let { append("&o1=").append(URLEncoder.encode(it, "UTF-8")) }
                event.celestialObject2Id?.let { append("&o2=").append(URLEncoder.encode(it, "UTF-8")) }
            }
            return "https://deeplinks.example/app/event?$params"
        }

        /**
         * Whether [uri] is an http(s) URL on the app's deep link host.
         */
        fun isAppLink(uri: Uri): Boolean {
            val isHttps = uri.scheme == "https" || uri.scheme == "http"
            return isHttps && uri.host == "deeplinks.example"
        }
    }
}
