/*
 * Holds the review prompt settings read from a JSON object. Each known key is copied into a field
 * with a fallback default, and the object itself is kept so that toJson hands back exactly what
 * was parsed.
 */
package unnamed

import com.snail.utilsdk.Logger
import org.json.JSONObject

class ReviewConfig : ConfigItem() {
    var configureId = 0
        private set
    private var reqInterval = 0
    var funRateTop = 2
        private set
    var funRateLong = 0L
        private set
    private var funRate = 0
    var funRateTime = 0
        private set
    var funRateAgain = 0
        private set
    private var rawJson: JSONObject? = null
    private val maxRetries: Int = 14

    override fun toJson(): JSONObject? {
        // Returns null until fromJson has accepted a non-empty object.
        return rawJson
    }

    override fun fromJson(json: JSONObject?) {
        // A null or empty object changes nothing, so the values from the last accepted object (or
        // the defaults) stay in effect.
        if (json != null && json.length() > 0) {
            rawJson = json
            configureId = json.optInt("configure_id", 0)
            reqInterval = json.optInt("req_interval", 0)
            funRateTop = json.optInt("fun_ratetop", 2)
            funRateLong = json.optLong("fun_ratelong", 0)
            funRate = json.optInt("fun_rate", 0)
            funRateTime = json.optInt("fun_ratetime", 0)
            funRateAgain = json.optInt("fun_rateagain", 0)
            Logger.d("GpReview", "data:$json")
        }
    }

    override fun asSpecial(): ReviewConfig {
        return this
    }
}
