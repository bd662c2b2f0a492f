/*
 * Carries the URL, title, screenshot name and link-disabling flag for opening one web page.
 */
package com.sollazo.feature.webpages.presentation

data class WebPageNavigationEvent(val url: String, val title: Int, val screenshotName: String, val disableLinks: Boolean) {
   override fun toString(): String = "WebPageNavigationEvent(url=$url, title=$title, screenshotName=$screenshotName, disableLinks=$disableLinks)"

   /**
    * Combines the four fields in declaration order with multiplier 31, using the same fields as
    * equals, so equal events always hash equally.
    */
   override fun hashCode(): Int = (((url.hashCode() * 31 + title.hashCode()) * 31 + screenshotName.hashCode()) * 31 + disableLinks.hashCode())

   /**
    * The identity check returns early. After it, each field is compared in turn and the first
    * mismatch returns false.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WebPageNavigationEvent) return false
      if (!(this.url == other.url)) return false
      if (!(this.title == other.title)) return false
      if (!(this.screenshotName == other.screenshotName)) return false
      return this.disableLinks == other.disableLinks
   }
}
