/*
 * Picks round tick values for a numeric axis, builds property sets for user actions, and formats
 * timestamps. computeAxisTicks starts from the NICE_STEPS values that fall inside the range. It
 * then grows the list up or down through round numbers found by floorToNiceStep and the
 * STEP_MULTIPLIERS search, pads with the range ends, and falls back to four evenly spread values.
 * Each track method fills an EventProperties with the caller's values and a fixed "App Name"
 * entry. The game and banner methods first map raw screen ids to display labels.
 */
package app.ui2

import android.content.Context
import app.collections.CollectionUtils
import events.EventProperties
import analytics.AnalyticsEvents as SinkEvents
import app.ui.ScreenEventSource
import com.dranono.games.AIOActivity
import com.dranono.games.DepositActivityNew
import com.dranono.games.VerifyPhoneActivity
import com.dranono.games.WithdrawCashActivity
import com.dranono.games.util.AIOApplication
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

abstract class AnalyticsEvents : ScreenEventSource {
    companion object {
        // Default values, also returned when the range is invalid
        @JvmField
        val NICE_STEPS = longArrayOf(2000L, 5000L, 10000L, 25000L)

        // Multiples of a power of ten that count as round values
        @JvmField
        val STEP_MULTIPLIERS = longArrayOf(1L, 2L, 5L, 10L)

        // Rounding units tried when spreading values evenly over the range
        @JvmField
        val ROUNDING_UNITS = longArrayOf(1000L, 500L, 100L, 50L, 10L, 5L, 1L)

        /**
         * Picks up to four round values within [min, max].
         */
        @JvmStatic
        fun computeAxisTicks(min: Long, max: Long): LongArray {
            val steps = NICE_STEPS
            // Any range with min at or below zero, or with max below min, gets a copy of the
            // defaults.
            if (min > 0L && max >= min) {
                val list = ArrayList<Long>()
                for (i in 0 until 4) {
                    val step = steps[i]
                    if (step >= min && step <= max) {
                        list.add(step)
                    }
                }
                // Records whether a default landed in the range; if so the loop below prefers to
                // grow upward, otherwise downward.
                val hadDefaults = !list.isEmpty()
                if (list.isEmpty()) {
                    // With no default inside, the list is seeded with the largest round value not
                    // above max, or with max itself when that value falls below min: for 300..400
                    // the round value is 200, so 400 is used.
                    val candidate = floorToNiceStep(max)
                    list.add(if (candidate < min) max else candidate)
                }

                while (list.size < 4) {
                    val target = (CollectionUtils.fromEnd(list, 1) as Long) * 2L
                    // Smallest round value not below twice the last one
                    var power = 1L
                    var next = 10L * power
                    while (next <= target) {
                        power = next
                        next = 10L * power
                    }
                    // power is now the largest power of ten not above target and 10×power exceeds
                    // it, so one multiplier always matches: a target of 800 gives power 100 and
                    // next 1000.
                    for (i in 0 until 4) {
                        val candidate = STEP_MULTIPLIERS[i] * power
                        if (candidate >= target) {
                            next = candidate
                            break
                        }
                    }
                    // The downward candidate is the round value at or below half the first entry.
                    val lower = floorToNiceStep(list[0] / 2L)
                    val fitsAbove = next <= max
                    val fitsBelow = lower >= min && lower > 0L
                    // Upward growth wins when it fits and either defaults were found or nothing
                    // fits below; when neither side fits, the loop stops with fewer than four
                    // values. For 3000..30000 the defaults 5000, 10000 and 25000 are found, 50000
                    // exceeds max and 2000 is below min, so the loop stops.
                    if (fitsAbove && (hadDefaults || !fitsBelow)) {
                        list.add(next)
                        continue
                    }
                    if (!fitsBelow) {
                        break
                    }
                    list.add(0, lower)
                }

                // The range ends then fill gaps: that example gains 30000 and returns 5000, 10000,
                // 25000, 30000.
                if (list.size < 4 && (CollectionUtils.fromEnd(list, 1) as Long) < max) {
                    list.add(max)
                }
                if (list.size < 4 && list[0] > min) {
                    list.add(0, min)
                }
                // Otherwise spread four values evenly, rounded to the coarsest unit that keeps them ascending
                if (list.size < 4) {
                    val span = max - min
                    var evenTicks: LongArray? = null
                    // A span of at least 3 is needed so the two inner values can differ from the
                    // ends and from each other.
                    if (span >= 3L) {
                        // Units run from coarsest to finest. A unit is rejected when rounding
                        // keeps an inner value from rising above the one before it, or pushes the
                        // third value to max or beyond. For 300..400 the list is 300, 400 after
                        // padding; units 1000 down to 50 all fail, so unit 10 gives 300, 330, 370,
                        // 400.
                        units@ for (i in 0 until 7) {
                            val unit = ROUNDING_UNITS[i]
                            val ticks = LongArray(4)
                            ticks[0] = min
                            ticks[3] = max
                            for (j in 1 until 3) {
                                ticks[j] = Math.round((span.toDouble() * j / 3.0 + min) / unit) * unit
                                if (ticks[j] <= ticks[j - 1]) {
                                    continue@units
                                }
                            }
                            if (ticks[2] < max) {
                                evenTicks = ticks
                                break
                            }
                        }
                    }
                    // When no unit works, or the span is under 3, the shorter list is returned; a
                    // min equal to max, say 7, yields just 7.
                    if (evenTicks != null) {
                        return evenTicks
                    }
                }

                val size = list.size
                val result = LongArray(size)
                for (i in 0 until size) {
                    result[i] = list[i]
                }
                return result
            }
            // A clone, so callers that change the returned array cannot alter NICE_STEPS.
            return steps.clone()
        }

        /** Largest value of the form {1,2,5,10} × 10^n that is ≤ value, or 0 below 1. */
        @JvmStatic
        fun floorToNiceStep(value: Long): Long {
            var power = 1L
            if (value < 1L) return 0L
            // Raises power to the largest power of ten not above value. For 4700 it stops at 1000,
            // and of 1000, 2000, 5000 and 10000 the last one not above 4700 is 2000.
            while (10L * power <= value) power *= 10L
            var best = power
            for (i in 0 until 4) {
                val candidate = STEP_MULTIPLIERS[i] * power
                if (candidate <= value) {
                    best = candidate
                }
            }
            return best
        }

        @JvmStatic
        fun trackLogin(activity: AIOActivity, screenName: String?) {
            val props = EventProperties(4)
            // put takes the value first and the property name second, as in every track method
            // here.
            props.put(AIOApplication.getUserId(activity), "UserId")
            props.put(screenName, "Screen Name")
            props.put("SampleApp", "App Name")
            val eventTime = Date()
            val instances = SinkEvents.eventMap
        }

        @JvmStatic
        fun trackRegistration(activity: VerifyPhoneActivity, username: String?, mobile: String?) {
            val props = EventProperties(4)
            props.put(username, "Username")
            props.put(AIOApplication.getUserId(activity), "UserId")
            props.put(mobile, "Mobile Number")
            props.put("SampleApp", "App Name")
            val instances = SinkEvents.eventMap
        }

        @JvmStatic
        fun trackDeposit(
            depositActivityNew: DepositActivityNew,
            amount: Double,
            bonusCode: String?,
            txnId: String?,
            pspName: String?,
            bonusEarnedGranted: Double,
            bonusDepositGranted: Double
        ) {
            val props = EventProperties(4)
            props.put(amount, "Amount")
            props.put(bonusCode, "Bonus Code")
            props.put(bonusEarnedGranted, "Earned Bonus Granted")
            props.put(bonusDepositGranted, "Deposit Cash Bonus Granted")
            props.put(pspName, "PSP Name")
            props.put("Success", "Status")
            props.put(txnId, "Transaction ID")
            props.put("SampleApp", "App Name")
            val instances = SinkEvents.eventMap
        }

        @JvmStatic
        fun trackGamePlayed(
            activity: Context,
            wagerType: String?,
            gameName: String,
            gameType: String?,
            providerName: String?,
            gameId: Int
        ) {
            var wagerType = wagerType
            if (wagerType != null) {
                // Known raw ids are matched ignoring case and replaced by display labels; other
                // values, and null, pass through unchanged.
                if (wagerType.equals("casino", ignoreCase = true)) {
                    wagerType = "Casino"
                } else if (wagerType.equals("live_casino", ignoreCase = true)) {
                    wagerType = "Live Casino"
                } else if (wagerType.equals("home", ignoreCase = true)) {
                    wagerType = "Home"
                }
            }
            val props = EventProperties(4)
            props.put(wagerType, "Wager Type")
            props.put(gameType, "Game Type")
            props.put(gameName, "Game Name")
            props.put(gameId, "Game Id")
            props.put(providerName, "Game Provider  Name")
            props.put(AIOApplication.getUserId(activity), "userID")
            props.put("SampleApp", "App Name")
            // A non-zero game id names the event after the wager type, so live_casino with id 12
            // gives "Live Casino Games Played"; id 0 names it after the game instead.
            if (gameId != 0) {
                val eventName = "$wagerType Games Played"
                val instances = SinkEvents.eventMap
            } else {
                val eventName = "$gameName Played"
                val instances = SinkEvents.eventMap
            }
            val eventTime = Date()
        }

        @JvmStatic
        fun trackBanner(activity: Context, currentScreenId: String?, clickedAction: String?) {
            var currentScreenId = currentScreenId
            val props = EventProperties(4)
            // Same id-to-label mapping as trackGamePlayed, applied before the id becomes part of
            // the banner event name.
            if (currentScreenId != null) {
                if (currentScreenId.equals("casino", ignoreCase = true)) {
                    currentScreenId = "Casino"
                } else if (currentScreenId.equals("live_casino", ignoreCase = true)) {
                    currentScreenId = "Live Casino"
                } else if (currentScreenId.equals("home", ignoreCase = true)) {
                    currentScreenId = "Home"
                }
            }
            props.put(AIOApplication.getUserId(activity), "UserID")
            props.put(clickedAction, "CTA")
            props.put("SampleApp", "App Name")
            val eventName = "$currentScreenId Banner"
            val instances = SinkEvents.eventMap
        }

        @JvmStatic
        fun formatTimestamp(timestamp: Long): String {
            // Formats in the device's default time zone, taken from a Calendar. A new
            // SimpleDateFormat is made on each call because instances are not safe to share
            // between threads. Month names and the AM/PM marker follow the default locale.
            val calendar = Calendar.getInstance()
            val tz: TimeZone = calendar.getTimeZone()
            val simpleDateFormat = SimpleDateFormat("dd MMM yyyy h:mm a")
            simpleDateFormat.setTimeZone(tz)
            return simpleDateFormat.format(Date(timestamp))
        }

        @JvmStatic
        fun trackWithdrawCancelled(withdrawAmount: Float, txId: Int, activity: WithdrawCashActivity) {
            val props = EventProperties(4)
            props.put(txId, "Transaction ID")
            props.put("Cancelled", "Status")
            props.put(withdrawAmount, "Amount")
            props.put("SampleApp", "App Name")
            val instances = SinkEvents.eventMap
        }
    }
}
