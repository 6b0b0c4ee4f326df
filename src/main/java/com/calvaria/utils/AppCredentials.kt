package com.calvaria.utils

/**
 * Keys of the outside services the app starts with. They are set per build; these are the
 * placeholders of a build without them.
 */
object AppCredentials {
    const val AdjustTokenPair = "YOUR_ADJUST_APP_TOKEN"
    const val LokaliseProjectId = "YOUR_LOKALISE_PROJECT_ID"
    const val LokaliseToken = "YOUR_LOKALISE_TOKEN"
    const val BrazeApiKey = "YOUR_BRAZE_API_KEY"
}
