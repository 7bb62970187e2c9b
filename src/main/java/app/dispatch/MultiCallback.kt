package app.dispatch

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import cn.tongdun.mobrisk.TDRiskCallback

import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigationrail.NavigationRailView
import com.google.firebase.messaging.u_2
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

import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.accessibility.AccessibilityCommand
import app.callbacks.CountdownDispatcher
import app.callbacks.DrawableIds
import app.callbacks.InAppReviewHelper
import app.callbacks.StringResources
import app.cleanup.OldFileCleaner
import app.content.ContextCompat
import app.events.MessageEvent
import app.events.MessageListener
import app.eltatix.HomeFragment
import app.insets.PaddingInsetsListener
import app.layout.PaddingState
import logging.AppLogger
import app.media.BackgroundTask
import errors.ApiErrorParser
import app.network.FailureListener
import app.network.SuccessListener
import app.recaptcha.RecaptchaToken
import app.refresh.RefreshListener
import app.regex.PatternCache
import app.review.ReviewTask
import app.runnables.EventRunnable
import app.sheet.BottomSheetDialogHost
import app.sheet.EdgeToEdgeCallback
import app.support.ResultHelper
import app.tasks.TaskCompleteListener
import app.tasks.TaskFailureListener
import app.tasks.TaskSuccessListener
import app.ui.LoyaltyFragmentAdapter
import app.ui2.AppPreferences
import app.ui2.RiskManager
import app.view.InsetsListener
import app.view.ViewCompat
import app.view.WindowInsetsCompat
import app.viewutils.ViewUtils

/**
 * One object serves many callback roles. kind picks the branch in onResponse, onFailure and
 * onSuccess, and target is cast to whatever that role expects, so a kind paired with the wrong
 * target type throws ClassCastException.
 */
class MultiCallback : zzv, AnalyticsEventListener, AccessibilityCommand, InsetsListener, FailureListener,
    SuccessListener, TaskSuccessListener, MessageListener, TaskFailureListener, Continuation<Any?, Any?>,
    OnSuccessListener<Any?>, TaskCompleteListener, RefreshListener, Callback<Any?>, PaddingInsetsListener,
    TDRiskCallback
{

    // Selects which callback role this instance plays for the shared callbacks
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    override fun onComplete(task: ReviewTask) {
        if (!task.isSuccessful())
	    Log.d("com.dranono.games.AIOWebviewActivity", "Review Task Failed!")

	// The activity is finished whether or not the review succeeded. The (0, 0) transition removes
	// the exit animation.
	val activity = (target as InAppReviewHelper).activity
	activity.finish()
	activity.overridePendingTransition(0, 0)
    }

    // Clears stored state when the app was restored from a backup
    fun checkAppRestored(context: Context) {
        // Files in the no-backup dir are not restored from a backup. Finding prefs but no marker
        // file therefore means the prefs came from a restore.
        val noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context)
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // Once the marker exists, the check is skipped, so state is cleared at most once per
        // install.
        if (file.exists()) {
            return
        }
        try {
            // createNewFile returns false if the file appeared in the meantime, and in that case
            // nothing is cleared.
            if (file.createNewFile()) {
                // On a first install the prefs are empty, so only the marker is created.
                val empty = synchronized(this) {
                    (target as SharedPreferences).all.isEmpty()
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    clearPrefs()
                }
            }
        } catch (e: IOException) {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
            }
        }
    }

    @Synchronized
    fun clearPrefs() {
	val editor: SharedPreferences.Editor = (target as SharedPreferences).edit().clear()
        // commit writes synchronously, so the prefs are empty before this returns.
        editor.commit()
    }

    override fun logEvent(appId: String?, name: String?, bundle: Bundle?) {
        // A null or empty appId drops the event after logging an error. It is not scheduled.
        if (TextUtils.isEmpty(appId)) {
	    val measurement = (target as MeasurementHost).measurement
	    if (measurement != null) {
                val logger = measurement.logger
		MeasurementRuntime.ensureInitialized(logger)
                logger.error.log("AppId not known when logging event", name)
	    }
        }
        else (target as MeasurementHost).zzl().schedule(EventRunnable(6, this, appId, name, bundle))
    }

    override fun onRefresh() {
        (target as BonusTransactionHistory).transactions.clear()
	val history = target as BonusTransactionHistory
        history.loadTransactions(history.transactions.size)
        (target as BonusTransactionHistory).refreshLayout.isRefreshing = false
    }

    override fun perform(view: View): Boolean {
        // Returns false and leaves the view untouched when the behavior refuses the swipe.
        val canDismiss = (target as SwipeDismissBehavior<*>).canSwipeDismissView(view)
        if (!canDismiss) return false
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val direction = (target as SwipeDismissBehavior<*>).d
        // Direction 0 in RTL or direction 1 in LTR slides the view left by its width, and any
        // other case slides it right. For example, width 300 in LTR with direction 0 moves +300.
        ViewCompat.offsetLeftAndRight(
            if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width,
            view
        )
        view.alpha = 0f
        return true
    }

    fun pattern(regex: String): Pattern {
	val cache = target as PatternCache
        // Only the lookup holds the cache lock. Compiling happens outside it, so two callers may
        // compile the same regex, and either Pattern behaves the same.
        val pattern = synchronized(cache) { cache.map[regex] }
        return pattern as Pattern? ?: Pattern.compile(regex).also { (target as PatternCache).put(regex, it) }
    }

    override fun onFileFound(event: MessageEvent, file: File, accepted: Boolean) {
	val files = (target as u_2).b as MutableSet<Any?>
        files.add(file)
        // Every file is recorded. One unaccepted file sets the flag to false, and nothing here
        // sets it back to true.
        if (!accepted) ((target as u_2).c as AtomicBoolean).set(false)
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = target as BottomSheetDialogHost
        val oldCallback = dialog.edgeToEdgeCallback
        // The old callback is removed before the new one is made, so repeated inset passes never
        // leave several callbacks attached.
        if (oldCallback != null) dialog.behavior.removeBottomSheetCallback(oldCallback)
	val dialog2 = target as BottomSheetDialogHost
	dialog2.edgeToEdgeCallback = EdgeToEdgeCallback(dialog2.bottomSheet, insets)
	val dialog3 = target as BottomSheetDialogHost
	// The window is given to the callback before it is registered with the behavior.
	dialog3.edgeToEdgeCallback!!.setWindow(dialog3.window)
	val dialog4 = target as BottomSheetDialogHost
        dialog4.behavior.addBottomSheetCallback(dialog4.edgeToEdgeCallback!!)
        return insets
    }

    // riskData is stored first because riskResult and riskExtra are read out of it. If either
    // sub-object is missing, the later !! reads inside the try throw, the error is logged, and
    // deviceInfo still gets the partly filled obj.
    override fun onEvent(deviceData: JSONObject) {
	val riskManager = target as RiskManager
        riskManager.riskData = deviceData
	riskManager.riskData!!.optString("device_id")

	val riskManager2 = target as RiskManager
        riskManager2.riskResult = riskManager2.riskData!!.optJSONObject("device_risk_label")

	val riskManager3 = target as RiskManager
        riskManager3.riskExtra = riskManager3.riskData!!.optJSONObject("device_detail")

	val info = target as RiskManager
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
	    // JSONObject.put replaces an existing key, so this risk-label value overwrites the
	    // "xposed" value taken from device_detail above.
	    build.put("xposed", xposed2)
	    val allowMockLocation = info.riskExtra!!.optString("allowMockLocation")
	    build.put("allowMockLocation", allowMockLocation)

	    val display = org.json.JSONObject()
	    val screenInches = info.riskExtra!!.optString("screenInches")
	    display.put("density", screenInches)
	    var width = "0"
	    var height: String
            try {
		// For "1080x2400", width becomes "1080" and height "2400". For "1080" with no "x", width
		// is already "1080" when resolution[1] throws, so the catch leaves width "1080" and height
		// "0".
		val resolution = Pattern.compile("x").split(info.riskExtra!!.optString("screenResolution").toString())
		if (resolution.isNotEmpty()) {
		    width = resolution[0]
		    height = resolution[1]
		}
                else {
                    height = "0"
                    width = "0"
		}
            } catch (exception: java.lang.Exception) {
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
		// "arm64-v8a,armeabi-v7a" gives two array entries, and an empty string gives one empty
		// entry.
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

	    // Posting to the main looper runs TaskRunnable on the UI thread after this method returns,
	    // so the log line below is written first.
	    Handler(Looper.getMainLooper()).post(TaskRunnable(16, info, obj))
	    AppLogger.log(RiskManager::class.java.name, obj.toString())
	}
        catch (e: java.lang.Exception) {
            e.printStackTrace()
    	    AppLogger.log(RiskManager::class.java.name, e.toString())
	}
	// This runs after success or failure, so deviceInfo is replaced on every event.
	AIOApplication.deviceInfo = obj
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
	when (kind) {
	    22 -> {
		val activity = (target as DepositActivityNew).activity
		AIOApplication.hideProgressDialog()
		(target as DepositActivityNew).pgOffersList.clear()
                if (response.isSuccessful) {
                    (target as DepositActivityNew).pgOffersList.addAll(response.body() as Collection<PgOffersResponseData?>)
		    val deposit = target as DepositActivityNew
		    val offers = deposit.pgOffersList
                    if (offers.size > 0) {
                        val count = deposit.couponCount
			// New offers add to the existing count. For example, 2 coupons plus 3 offers gives 5.
			deposit.couponCount = offers.size + count
                        // An offer is marked valid only when its pg id equals pgId, ignoring case.
                        for (index in 0..<offers.size) if ((offers[index] as PgOffersResponseData).getmPgId().equals(deposit.pgId, ignoreCase = true)) {
                            (offers[index] as PgOffersResponseData).setValidPgCoupon(true)
			}
                        else {
                            (offers[index] as PgOffersResponseData).setValidPgCoupon(false)
			}
                        deposit.pgCouponAdapter.notifyDataSetChanged()
                        deposit.updateCouponCountText()
		    }
                    else {
                        deposit.updateCouponCountText()
                        deposit.pgLayout.visibility = View.GONE
		    }
		}
                else {
                    (target as DepositActivityNew).updateCouponCountText()
                    (target as DepositActivityNew).pgLayout.visibility = View.GONE
                    val errorResponse: AIOErrorResponse? = ApiErrorParser.parse(response)
                    if (errorResponse != null) {
                        AIOApplication.showMessage((target as DepositActivityNew).activity, errorResponse.getmMessage())
		    }
		}
	    }

	    24 -> {
                if (response.isSuccessful) {
                    val data = response.body() as JoshInstallResponseData
		    val installKey = data.getmInstallKey()
		    val splashActivity = (target as SplashScreenActivity).activity
		    AppPreferences.getInstance(splashActivity)
		    AppPreferences.putString("aoi_install_key", installKey)
		    val installId = data.getmInstallId()
		    AppPreferences.getInstance((target as SplashScreenActivity).activity)
		    AppPreferences.putInt(installId, "aoi_install_id")
		    val splashActivity2 = (target as SplashScreenActivity).activity
		    AIOApplication.installRegistered = true
		    AppPreferences.getInstance(splashActivity2)
		    val editor = AppPreferences.prefs.edit()
		    editor.putBoolean("aoi_first_install", false)
		    editor.commit()
		    (target as SplashScreenActivity).nextAction = "register_sign_into_app"
	            BackgroundTask(target as SplashScreenActivity, 5).execute(*arrayOf(50))
	            (target as SplashScreenActivity).animateProgress(50)
	            val eventActivity = (target as SplashScreenActivity).activity
		    val bundle = Bundle()
		    bundle.putString("install_key", AIOApplication.getInstallKey(eventActivity))
		    AIOApplication.logEvent(eventActivity, "new_install", bundle)
		}
                else {
                    Log.d("com.dranono.games.SplashScreenActivity", "getRegisterInstallApiCall Unsuccessfull - " + response.errorBody())
                    ApiErrorParser.parse(response)
	            (target as SplashScreenActivity).goToNextActivity()
		}
	    }

	    25 -> {
		val activity = (target as WDLobbyActivity).activity
		AIOApplication.hideProgressDialog()
                // A non-empty body is required because promotions[0] is read unguarded below.
                if (response.isSuccessful && response.body() != null && (response.body() as List<*>).size > 0) {
                    Log.d(
                        "com.dranono.games.WDLobbyActivity",
                        "getAllPromotionsApiCall Success - " + (response.body() as List<*>).toString()
                    )
                    val list = response.body() as List<FantasyAllPromotionsResponseData?>
		    val promotions = AIOApplication.promotions
		    promotions.clear()
		    promotions.addAll(list)
                    // Both sides are whole seconds. A next-availability of 90_500 ms becomes 90 s,
                    // so the spin unlocks once now reaches 90 s.
                    val now = System.currentTimeMillis() / 1000L
                    val nextAvailable = (promotions[0] as FantasyAllPromotionsResponseData).promotionNextAvailabilty / 1000L
                    val available = now >= nextAvailable
                    if ((promotions[0] as FantasyAllPromotionsResponseData).isRedeemable && available) {
                        WDLobbyActivity.resetSpinWheel(target as WDLobbyActivity)
                        (target as WDLobbyActivity).spinButton.isEnabled = true
                        (target as WDLobbyActivity).disableMoodView.visibility = View.GONE
                        (target as WDLobbyActivity).nextSpinLayout.visibility = View.GONE
                        (target as WDLobbyActivity).spinButton.visibility = View.VISIBLE
                    } else if (MainActivity.spinWheelPending) {
                        // The pending flag is consumed here, so this branch runs once per time the
                        // flag is set.
                        MainActivity.spinWheelPending = false
                        (target as WDLobbyActivity).spinWheelLayout.visibility = View.VISIBLE
                        if (!(promotions[0] as FantasyAllPromotionsResponseData).isRedeemable && !available) {
                            (target as WDLobbyActivity).disableMoodView.visibility = View.VISIBLE
                            (target as WDLobbyActivity).nextSpinLayout.visibility = View.VISIBLE
                            (target as WDLobbyActivity).spinButton.visibility = View.GONE
                            WDLobbyActivity.resetSpinWheel(target as WDLobbyActivity)
                            (target as WDLobbyActivity).spinButton.isEnabled = false
		            val lobby = target as WDLobbyActivity
			    val timer: CountDownTimer? = lobby.spinCountDownTimer
		            // The previous timer is cancelled first so two countdowns never drive the same
		            // heading text.
		            timer?.cancel()
		            val currentTimeMillis = System.currentTimeMillis()
                            // The availability time is truncated to whole seconds before the
                            // millisecond subtraction. For example, next 90_500 and now 60_200
                            // give 90_000 - 60_200 = 29_800 ms left, counted down in 1000 ms
                            // ticks.
                            val remaining = (promotions[0] as FantasyAllPromotionsResponseData).promotionNextAvailabilty / 1000L * 1000L - currentTimeMillis
			    if (remaining > 0L) lobby.spinCountDownTimer = CountdownDispatcher(5, remaining, 1000L, lobby).start()
		            else lobby.spinWheelHeadingText.text = "00:00:00"
			}
		    }
		}
	    }

	    else -> {
                if (response.isSuccessful) {
                    Log.d("qe.h", "getAllBannersForPageApiCall Success - " + (response.body() as List<*>).toString())
                    val list = response.body() as List<Any?>
		    val fragment = target as HomeFragment
                    // A fragment that is no longer attached is left alone, so the views below are
                    // never touched after detach.
                    if (fragment.isAdded) {
                        if (list.size > 0) {
                            fragment.bannerPager.adapter = LoyaltyFragmentAdapter(fragment.childFragmentManager, list, fragment.pageType)
                            fragment.pagerDots.removeAllViews()
                            val count = fragment.bannerPager.adapter!!.count
                            val views = arrayOfNulls<ImageView>(count)
                            // -2 is WRAP_CONTENT. The one params object is shared by every dot,
                            // with 8 px on each side.
                            val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-2, -2)
			    params.setMargins(8, 0, 8, 0)
                            // One indicator dot is added per adapter page.
                            for (index in 0..<count) {
                                views[index] = ImageView(fragment.activity!!.applicationContext)
                                views[index]!!.setImageDrawable(
				    ContextCompat.getDrawable(
				        fragment.activity!!.applicationContext,
				        DrawableIds.unselector_carousel_page_indicator
	                            )
			        )
                                views[index]!!.layoutParams = params
                                fragment.pagerDots.addView(views[index])
			    }
                            fragment.bannerShimmer.visibility = View.GONE
                            fragment.bannerLoadingLabel.visibility = View.GONE
                            fragment.bannersArea.visibility = View.VISIBLE
                            fragment.bannerPager.visibility = View.VISIBLE
		        }
                        else {
                            fragment.bannerShimmer.visibility = View.GONE
                            fragment.bannersArea.visibility = View.GONE
                            fragment.bannerPager.visibility = View.GONE
                            fragment.bannerLoadingLabel.text = fragment.hostContext.resources.getString(StringResources.empty_banners)
		        }
		    }
		}
                else {
                    val errorResponse: AIOErrorResponse? = ApiErrorParser.parse(response)
                    if (errorResponse != null) {
                        AIOApplication.showMessage((target as HomeFragment).hostContext, errorResponse.getmMessage())
		    }
		}
	    }
	}
    }

    override fun onSuccess(result: Any?) {
	when (kind) {
            9 -> {
		val cleaner = target as OldFileCleaner
		val names = result as List<*>
		val currentVersion = cleaner.settings.version()
		val files = cleaner.listFiles()
		val size = files.size
		for (index in 0 until size) {
		    val file = files[index] as File
		    // A file is deleted only when its name is absent from the result and its version
		    // differs from the current one.
		    if (!names.contains(file.name) && OldFileCleaner.versionOf(file) != currentVersion) {
			OldFileCleaner.deleteFile(file)
		    }
		}
	    }

	    // The latch holds a count of 1, so the first success or failure releases any waiter.
	    11 -> (target as CountDownLatch).countDown()

	    13 -> {
		val token = result as String
		(target as TaskCompletionSource<Any?>).setResult(RecaptchaToken(null, null, token))
	    }

	    else -> Log.d("tester", "initSmsConsent|onSuccess")
	}
    }

    override fun then(task: Task<Any?>): Any? {
            val baseUri = target as Uri
            val builder = baseUri.buildUpon()
            if (task.isSuccessful) {
                ResultHelper.consume(task.result)
                throw NullPointerException()
            }
            // On failure the builder is unchanged, so the returned Uri equals target.
            Log.e("RecaptchaActivity", "Unexpected error getting App Check token: " + task.exception!!.message)
            return builder.build()
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, padding: PaddingState): WindowInsetsCompat {
        val systemBars = insets.impl.getInsets(7)
	val rail = target as NavigationRailView
	val t = rail.t
        // A non-null t, u or v overrides fitsSystemWindows for that edge.
        val booleanValue = if (t != null) t else rail.fitsSystemWindows
        if (booleanValue) padding.top += systemBars.top
	val rail2 = target as NavigationRailView
	val u = rail2.u
        val booleanValue2 = if (u != null) u else rail2.fitsSystemWindows
        if (booleanValue2) padding.bottom += systemBars.bottom
	val rail3 = target as NavigationRailView
	val v = rail3.v
        val booleanValue3 = if (v != null) v else rail3.fitsSystemWindows
        // In RTL the start edge is on the right, so the right inset is used.
        if (booleanValue3) padding.start += if (ViewUtils.isLayoutRtl(view)) systemBars.right else systemBars.left
	val start = padding.start
	val top = padding.top
	val end = padding.end
	val bottom = padding.bottom
        view.setPaddingRelative(start, top, end, bottom)
        return insets
    }

    override fun zza(level: zzs, message: String?, args: List<Any?>, serviceSide: Boolean, appSide: Boolean) {
	val logger = when (level) {
	    zzs.DEBUG ->
		(target as MeasurementService).zzj().debug

	    // Errors go to serviceError when service-side, to internalError when not app-side, and
	    // otherwise to error. WARN follows the same order.
	    zzs.ERROR ->
		if (serviceSide) (target as MeasurementService).zzj().serviceError
	        else if (!appSide) (target as MeasurementService).zzj().internalError
		else (target as MeasurementService).zzj().error

	    zzs.WARN ->
		if (serviceSide) (target as MeasurementService).zzj().serviceWarning
	        else if (!appSide) (target as MeasurementService).zzj().internalWarning
		else (target as MeasurementService).zzj().warning

	    zzs.VERBOSE ->
		(target as MeasurementService).zzj().verbose

	    else ->
                (target as MeasurementService).zzj().info
	}

	// With zero or more than three args only the message is logged and the args are dropped. With
	// three, the message is passed last.
	when (args.size) {
	    1 ->
		logger.log(message, args[0])
	    2 ->
		logger.log(message, args[0], args[1])

	    3 ->
		logger.logArgs(args[0], args[1], args[2], message)

	    else ->
	        logger.log(message)
	}
    }

    // variant is ignored. This always builds kind 11 with a fresh one-count latch.
    constructor(variant: Int) {
        kind = 11
        target = CountDownLatch(1)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
	when (kind) {
	    22 -> {
		(target as DepositActivityNew).pgLayout.visibility = View.GONE
		(target as DepositActivityNew).updateCouponCountText()
	    }

	    24 -> {
		Log.d("com.dranono.games.SplashScreenActivity", "getRegisterInstallApiCall Failure - " + t.localizedMessage)
		(target as SplashScreenActivity).goToNextActivity()
	    }

	    // A failure here only hides the progress dialog.
	    25 -> {
		val activity = (target as WDLobbyActivity).activity
		AIOApplication.hideProgressDialog()
	    }

	    else -> {
		val fragment = target as HomeFragment
		fragment.onBannersFailure()
	    }
	}
    }

    // target stays null, so only callbacks that never read target can be used with this instance.
    constructor() {
        kind = 4
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(source: TaskCompletionSource<*>) {
        kind = 13
        target = source
    }

    // variant is ignored. The cache is sized by cacheSize.
    constructor(cacheSize: Int, variant: Int) {
        kind = 28
        target = PatternCache(cacheSize, 1)
    }

    // target must be set before checkAppRestored, because that method reads the prefs through
    // target.
    constructor(context: Context) {
        kind = 15
        target = context.getSharedPreferences("com.google.android.gms.appid", 0)
        checkAppRestored(context)
    }
}
