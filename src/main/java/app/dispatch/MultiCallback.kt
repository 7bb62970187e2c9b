/*
 * Routes several unrelated Android callbacks through one class whose integer kind, fixed at
 * construction, decides what target is treated as. Swipe refresh reloads a bonus transaction list.
 * The device risk event turns the risk SDK's JSON into a nested device profile, posts it to the
 * main thread and stores it on AIOApplication. Retrofit replies and failures fill payment offers,
 * register an install, set up the spin wheel or build a banner carousel. The calls share nothing
 * except target and the static state on AIOApplication, MainActivity and AppPreferences that the
 * branches read and write.
 */
package app.dispatch

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.tongdun.mobrisk.TDRiskCallback

import com.hbb20.CountryCodePicker
import com.dranono.games.BonusTransactionHistory
import com.dranono.games.DepositActivityNew
import com.dranono.games.MainActivity
import com.dranono.games.SplashScreenActivity
import com.dranono.games.WDLobbyActivity
import com.dranono.games.model.AIOErrorResponse
import com.dranono.games.model.FantasyAllPromotionsResponseData
import com.dranono.games.model.JoshInstallResponseData
import com.dranono.games.model.PgOffersResponseData
import com.dranono.games.util.AIOApplication

import java.util.regex.Pattern

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.callbacks.CountdownDispatcher
import app.callbacks.DrawableIds
import app.callbacks.StringResources
import app.game.HomeFragment
import logging.AppLogger
import app.media.BackgroundTask
import errors.ApiErrorParser
import app.ui2.AppPreferences
import app.ui2.ContentPagerAdapter
import app.ui2.RiskManager

/**
 * One object serves several callback roles: 21 list refresh, 22/24/25/26 Retrofit replies, 23
 * country change, 27 device risk. kind picks the branch in onResponse and onFailure, and target is
 * cast to whatever that role expects, so a kind paired with the wrong target type throws
 * ClassCastException.
 */
class MultiCallback : SwipeRefreshLayout.OnRefreshListener, CountryCodePicker.OnCountryChangeListener, Callback<Any?>,
    TDRiskCallback
{

    // Selects which callback role this instance plays for the shared callbacks
    @JvmField
    val kind: Int
    // Set by the constructor and cast in each callback to the type its kind expects; it is a var,
    // so it can be swapped after construction without changing kind.
    @JvmField
    var target: Any? = null

    // Kind 21: the list is emptied before reloading, so loadTransactions always receives 0 here,
    // and the refresh spinner is switched off as soon as that call returns.
    override fun onRefresh() {
        (target as BonusTransactionHistory).transactions.clear()
	val history = target as BonusTransactionHistory
        // Because of the clear() just above, transactions.size is 0 at this point.
        history.loadTransactions(history.transactions.size)
        (target as BonusTransactionHistory).refreshLayout.isRefreshing = false
    }

    // Kind 23 (SignUpActivity): a country change needs no action of its own.
    override fun onCountrySelected() {
    }

    // Kind 27: stores the SDK payload on the RiskManager, then reads riskResult and riskExtra from
    // its nested objects. If either key is missing, optJSONObject gives null, the first `!!` on it
    // throws inside the try below, and deviceInfo ends up as an empty object, since nothing has
    // been put into obj yet.
    override fun onEvent(deviceData: JSONObject) {
	val riskManager = target as RiskManager
        riskManager.riskData = deviceData
	riskManager.riskData!!.optString("device_id")

	val riskManager2 = target as RiskManager
        // Becomes null when device_risk_label is absent or is not a JSON object.
        riskManager2.riskResult = riskManager2.riskData!!.optJSONObject("device_risk_label")

	val riskManager3 = target as RiskManager
        // Becomes null when device_detail is absent or is not a JSON object.
        riskManager3.riskExtra = riskManager3.riskData!!.optJSONObject("device_detail")

	val info = target as RiskManager
	// Top-level profile; it is assigned to AIOApplication.deviceInfo at the end even if building
	// it fails partway.
	val obj = org.json.JSONObject()
        try {
	    val source = org.json.JSONObject()
	    source.put("type", "android")
	    val details = org.json.JSONObject()
	    details.put("packageName", "com.dranono.games")
	    details.put("appVersion", "1.33")
	    details.put("buildNumber", 33)
	    source.put("details", details)

	    val androidHardware = org.json.JSONObject()
	    val build = org.json.JSONObject()
	    val brand = info.riskData!!.optString("brand")
	    build.put("brand", brand)
	    val manufacturer = info.riskData!!.optString("manufacturer")
	    build.put("manufacturer", manufacturer)
	    val model = info.riskExtra!!.optString("model")
	    build.put("model", model)
	    val hardware = info.riskExtra!!.optString("hardware")
	    build.put("hardware", hardware)
	    build.put("bootloader", "unknown")
	    val fingerprint = info.riskExtra!!.optString("fingerprint")
	    build.put("fingerprint", fingerprint)
	    val product = info.riskExtra!!.optString("product")
	    build.put("product", product)
	    val gsfId = info.riskExtra!!.optString("gsfId")
	    build.put("gsfId", gsfId)
	    val androidId = info.riskExtra!!.optString("androidId")
	    build.put("androidId", androidId)
	    val xposed1 = info.riskExtra!!.optString("xposed")
	    build.put("xposed", xposed1)
	    val root = info.riskResult!!.optString("root")
	    build.put("root", root)
	    val emulator = info.riskResult!!.optString("emulator")
	    build.put("emulator", emulator)
	    val vpn = info.riskResult!!.optString("vpn")
	    build.put("vpn", vpn)
	    val xposed2 = info.riskResult!!.optString("xposed")
	    // JSONObject.put replaces the value stored under an existing key, so the riskResult xposed
	    // value overwrites the riskExtra one written above.
	    build.put("xposed", xposed2)
	    val allowMockLocation = info.riskExtra!!.optString("allowMockLocation")
	    build.put("allowMockLocation", allowMockLocation)

	    val display = org.json.JSONObject()
	    val screenInches = info.riskExtra!!.optString("screenInches")
	    display.put("density", screenInches)
	    // width starts at "0" so the catch below only has to supply height.
	    var width = "0"
	    var height: String
            try {
		// "1080x2400" splits into width "1080" and height "2400". "1080" gives a single element,
		// so resolution[1] throws, the catch sets height "0", and width keeps "1080".
		val resolution = Pattern.compile("x").split(info.riskExtra!!.optString("screenResolution").toString())
		if (resolution.isNotEmpty()) {
		    width = resolution[0]
		    height = resolution[1]
		}
                else {
                    // Reached when the split yields no elements, for example an input of just "x".
                    height = "0"
                    width = "0"
		}
            } catch (exception: java.lang.Exception) {
                // Covers a missing height element; width keeps whatever was assigned before the
                // throw.
                height = "0"
	    }
	    display.put("width", width)
	    display.put("height", height)

	    val cpu = org.json.JSONObject()
	    val coresCount = info.riskExtra!!.optString("coresCount")
	    cpu.put("cores", coresCount)
	    val cpuProcessor = info.riskExtra!!.optString("cpuProcessor")
	    cpu.put("architecture", cpuProcessor)
	    val splitAbiTypes = org.json.JSONArray()
            try {
		// "arm64-v8a,armeabi-v7a" becomes a two-element JSON array. If the split throws, the array
		// stays empty and is still stored.
		val abiTypes = Pattern.compile(",").split(info.riskExtra!!.optString("abiType").toString())
		if (abiTypes.isNotEmpty()) {
		    for (index in abiTypes.indices) {
			splitAbiTypes.put(abiTypes[index])
		    }
		}
            } catch (exception2: java.lang.Exception) {
	    }
	    cpu.put("supported_abis", splitAbiTypes)

	    val storage = org.json.JSONObject()
	    val availableMemory = info.riskExtra!!.optString("availableMemory")
	    storage.put("availableMemory", availableMemory)
	    val availableStorage = info.riskExtra!!.optString("availableStorage")
	    storage.put("availableStorage", availableStorage)
	    val filesAbsolutePath = info.riskExtra!!.optString("filesAbsolutePath")
	    storage.put("internal_storage_path", filesAbsolutePath)

	    androidHardware.put("build", build)
	    androidHardware.put("display", display)
	    androidHardware.put("cpu", cpu)
	    androidHardware.put("storage", storage)

	    obj.put("source", source)
	    obj.put("androidHardware", androidHardware)

	    val locales = org.json.JSONObject()
	    val language = info.riskExtra!!.optString("language")
	    locales.put("languages", language)
	    val timezone = info.riskExtra!!.optString("timezone")
	    locales.put("timezone", timezone)
	    val country = info.riskExtra!!.optString("country")
	    locales.put("country", country)
	    obj.put("locales", locales)

	    // The finished profile goes to the main thread as TaskRunnable kind 16 together with the
	    // RiskManager, and is then logged.
	    Handler(Looper.getMainLooper()).post(TaskRunnable(16, info, obj))
	    AppLogger.log(RiskManager::class.java.name, obj.toString())
	}
        catch (e: java.lang.Exception) {
            // Any failure while building is only printed and logged; execution continues to the
            // assignment below.
            e.printStackTrace()
    	    AppLogger.log(RiskManager::class.java.name, e.toString())
	}
	// Runs on both the success and the failure path.
	AIOApplication.deviceInfo = obj
    }

    // The ClassCastException risk from a mismatched target also covers the unchecked casts of
    // response.body() below, which fail only when an element or the body is used as the expected
    // type.
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
	when (kind) {
	    22 -> {
		// Kind 22: the offer list is cleared on every reply, so a failed reply leaves it empty
		// rather than stale.
		AIOApplication.dismissProgressDialog()
		(target as DepositActivityNew).pgOffersList.clear()
                if (response.isSuccessful) {
                    (target as DepositActivityNew).pgOffersList.addAll(response.body() as Collection<PgOffersResponseData>)
		    val deposit = target as DepositActivityNew
		    val offers = deposit.pgOffersList
                    if (offers.size > 0) {
                        val count = deposit.couponCount
			// Adds this batch to the running count, for example 2 existing plus 3 offers gives 5.
			deposit.couponCount = offers.size + count
                        // Only offers whose pg id equals deposit.pgId, ignoring case, are flagged
                        // valid. Every other offer is flagged invalid, so flags left from a
                        // previous selection are reset.
                        for (index in 0..<offers.size) if (offers[index].getmPgId().equals(deposit.pgId, ignoreCase = true)) {
                            offers[index].setValidPgCoupon(true)
			}
                        else {
                            offers[index].setValidPgCoupon(false)
			}
                        deposit.pgCouponAdapter!!.notifyDataSetChanged()
                        deposit.updateCouponCountText()
		    }
                    else {
                        deposit.updateCouponCountText()
                        // With no offers, the whole section is hidden after the count text is
                        // refreshed.
                        deposit.pgLayout.visibility = View.GONE
		    }
		}
                else {
                    (target as DepositActivityNew).updateCouponCountText()
                    (target as DepositActivityNew).pgLayout.visibility = View.GONE
                    // A toast is shown only when the error body parses; otherwise the failure is
                    // silent apart from the hidden section.
                    val errorResponse: AIOErrorResponse? = ApiErrorParser.parse(response)
                    if (errorResponse != null) {
                        AIOApplication.showToast((target as DepositActivityNew).activity, errorResponse.getmMessage())
		    }
		}
	    }

	    24 -> {
                if (response.isSuccessful) {
                    // Kind 24: the body is assumed non-null on success; a null body fails at this
                    // cast.
                    val data = response.body() as JoshInstallResponseData
		    val installKey = data.getmInstallKey()
		    val splashActivity = (target as SplashScreenActivity).activity
		    // Each static AppPreferences save here is preceded by getInstance3 with the splash
		    // activity.
		    AppPreferences.getInstance3(splashActivity)
		    AppPreferences.saveString("aoi_install_key", installKey)
		    val installId = data.getmInstallId()
		    AppPreferences.getInstance3((target as SplashScreenActivity).activity)
		    // saveInt takes the value first and the key second, the reverse of saveString above.
		    AppPreferences.saveInt(installId, "aoi_install_id")
		    val splashActivity2 = (target as SplashScreenActivity).activity
		    AIOApplication.installRegistered = true
		    AppPreferences.getInstance3(splashActivity2)
		    val editor = AppPreferences.prefs.edit()
		    editor.putBoolean("aoi_first_install", false)
		    // commit writes synchronously, so the first-install flag is false before the analytics
		    // event below is sent.
		    editor.commit()
		    (target as SplashScreenActivity).nextAction = "register_sign_into_app"
	            // Both the background task and the progress animation are driven with 50.
	            BackgroundTask(target as SplashScreenActivity, 5).execute(*arrayOf(50))
	            (target as SplashScreenActivity).progressAnimate(50)
	            val eventActivity = (target as SplashScreenActivity).activity
		    val bundle = Bundle()
		    // The install key is read back through AIOApplication rather than taken from data.
		    bundle.putString("install_key", AIOApplication.getInstallKey(eventActivity))
		    AIOApplication.logAnalyticsEvent(eventActivity, "new_install", bundle)
		}
                else {
                    Log.d("com.dranono.games.SplashScreenActivity", "getRegisterInstallApiCall Unsuccessfull - " + response.errorBody())
                    // Kind 24 error: the parsed error is discarded, and the splash screen moves on
                    // regardless.
                    ApiErrorParser.parse(response)
	            (target as SplashScreenActivity).goToNextActivity()
		}
	    }

	    25 -> {
		AIOApplication.dismissProgressDialog()
                // Kind 25: requires a non-null, non-empty list; any other reply only dismisses the
                // dialog.
                if (response.isSuccessful && response.body() != null && (response.body() as List<*>).size > 0) {
                    Log.d(
                        "com.dranono.games.WDLobbyActivity",
                        "getAllPromotionsApiCall Success - " + (response.body() as List<*>).toString()
                    )
                    val list = response.body() as List<FantasyAllPromotionsResponseData?>
		    // The shared AIOApplication.offersList is replaced wholesale with this reply before
		    // the wheel is set up.
		    val promotions = AIOApplication.offersList
		    promotions.clear()
		    promotions.addAll(list)
                    WDLobbyActivity.setupSpinWheel(target as WDLobbyActivity)
                    // Both sides are whole seconds, so the fraction is dropped: next 90,500 ms and
                    // now 90,200 ms both give 90, which counts as available.
                    val now = System.currentTimeMillis() / 1000L
                    val nextAvailable = (promotions[0] as FantasyAllPromotionsResponseData).promotionNextAvailabilty / 1000L
                    val available = now >= nextAvailable
                    // Only the first promotion decides the wheel state.
                    if ((promotions[0] as FantasyAllPromotionsResponseData).isRedeemable && available) {
                        WDLobbyActivity.resetSpinWheel(target as WDLobbyActivity, null)
                        (target as WDLobbyActivity).spinButton!!.isEnabled = true
                        (target as WDLobbyActivity).disableView!!.visibility = View.GONE
                        (target as WDLobbyActivity).nextSpinLayout!!.visibility = View.GONE
                        (target as WDLobbyActivity).spinButton!!.visibility = View.VISIBLE
                    } else if (MainActivity.spinWheelPending) {
                        // The pending flag is consumed here, so only the first such reply shows
                        // the wheel. If exactly one of redeemable and available holds, the wheel
                        // is shown without changing the spin controls.
                        MainActivity.spinWheelPending = false
                        (target as WDLobbyActivity).spinWheelLayout!!.visibility = View.VISIBLE
                        if (!(promotions[0] as FantasyAllPromotionsResponseData).isRedeemable && !available) {
                            (target as WDLobbyActivity).disableView!!.visibility = View.VISIBLE
                            (target as WDLobbyActivity).nextSpinLayout!!.visibility = View.VISIBLE
                            (target as WDLobbyActivity).spinButton!!.visibility = View.GONE
                            WDLobbyActivity.resetSpinWheel(target as WDLobbyActivity, null)
                            (target as WDLobbyActivity).spinButton!!.isEnabled = false
		            val lobby = target as WDLobbyActivity
			    val timer: CountDownTimer? = lobby.countDownTimer
		            // An earlier countdown is cancelled first so two timers never drive the
		            // heading at once.
		            timer?.cancel()
		            val currentTimeMillis = System.currentTimeMillis()
                            // Next availability is truncated to whole seconds before subtracting
                            // now: 125,750 ms next and 100,000 ms now leave 25,000 ms.
                            val remaining = (promotions[0] as FantasyAllPromotionsResponseData).promotionNextAvailabilty / 1000L * 1000L - currentTimeMillis
			    // A positive remainder starts a CountdownDispatcher of kind 5 ticking every 1000
			    // ms; otherwise the heading is set straight to zeros.
			    if (remaining > 0L) lobby.countDownTimer = CountdownDispatcher(5, remaining, 1000L, lobby).start()
		            else lobby.spinWheelHeading!!.text = "00:00:00"
			}
		    }
		}
	    }

	    else -> {
                // Every kind other than 22, 24 and 25 is treated as a HomeFragment banner reply.
                if (response.isSuccessful) {
                    Log.d("te.h", "getAllBannersForPageApiCall Success - " + (response.body() as List<*>).toString())
                    val list = response.body() as List<Any?>
		    val fragment = target as HomeFragment
                    // Replies arriving after the fragment is detached are ignored, including empty
                    // ones.
                    if (fragment.isAdded) {
                        if (list.size > 0) {
                            fragment.slider.adapter = ContentPagerAdapter(fragment.childFragmentManager, list, fragment.pageType)
                            // Old dots are removed first so a repeated reply does not stack
                            // indicators.
                            fragment.dotsLayout.removeAllViews()
                            // One dot is created per page the new adapter reports, all using the
                            // unselected drawable.
                            val count = fragment.slider.adapter!!.count
                            val views = arrayOfNulls<ImageView>(count)
                            // The one params object is shared by every dot, with 8 px on each side.
                            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			    params.setMargins(8, 0, 8, 0)
                            for (index in 0..<count) {
                                views[index] = ImageView(fragment.activity!!.applicationContext)
                                views[index]!!.setImageDrawable(
				    ContextCompat.getDrawable(
				        fragment.activity!!.applicationContext,
				        DrawableIds.unselector_carousel_page_indicator
	                            )
			        )
                                views[index]!!.layoutParams = params
                                fragment.dotsLayout.addView(views[index])
			    }
                            // Shimmer and loading label are hidden only after the dots are in
                            // place.
                            fragment.bannerShimmer.visibility = View.GONE
                            fragment.loadingLabel.visibility = View.GONE
                            fragment.bannersArea.visibility = View.VISIBLE
                            fragment.slider.visibility = View.VISIBLE
		        }
                        else {
                            fragment.bannerShimmer.visibility = View.GONE
                            fragment.bannersArea.visibility = View.GONE
                            fragment.slider.visibility = View.GONE
                            // loadingLabel keeps its visibility, so the empty-banner message shows
                            // wherever the label is currently visible.
                            fragment.loadingLabel.text = fragment.context.resources.getString(StringResources.empty_banners)
		        }
		    }
		}
                else {
                    val errorResponse: AIOErrorResponse? = ApiErrorParser.parse(response)
                    if (errorResponse != null) {
                        AIOApplication.showToast((target as HomeFragment).context, errorResponse.getmMessage())
		    }
		}
	    }
	}
    }

    // Failures use the same kind dispatch; any kind other than 22, 24 and 25 is cast to
    // HomeFragment.
    override fun onFailure(call: Call<Any?>, t: Throwable) {
	when (kind) {
	    // Mirrors the unsuccessful-reply path without the toast or dismissing the progress dialog.
	    22 -> {
		(target as DepositActivityNew).pgLayout.visibility = View.GONE
		(target as DepositActivityNew).updateCouponCountText()
	    }

	    // As with an unsuccessful reply, install registration failing does not block leaving the
	    // splash screen.
	    24 -> {
		Log.d("com.dranono.games.SplashScreenActivity", "getRegisterInstallApiCall Failure - " + t.localizedMessage)
		(target as SplashScreenActivity).goToNextActivity()
	    }

	    // Only the dialog is dismissed; the spin wheel views stay as they were.
	    25 -> {
		AIOApplication.dismissProgressDialog()
	    }

	    else -> {
		// The fragment decides how to show the error; isAdded is not checked here as it is on
		// success.
		val fragment = target as HomeFragment
		fragment.showBannerError()
	    }
	}
    }

    // Argument order is target first, then kind.
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }
}
