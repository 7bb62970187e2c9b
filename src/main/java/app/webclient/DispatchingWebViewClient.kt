/*
 * Routes the WebView callbacks of many screens through one client: each override switches on kind,
 * casts target to the screen type that kind stands for, and works on that screen's views and
 * flags. For most game screens, an HTTP or load error on the screen's own page shows the top bar
 * and tooltip and sets a flag, and onPageFinished hides those views only while the flag is unset.
 * onPageStarted injects a script that forwards window messages to the page's Android bridge, and
 * shouldOverrideUrlLoading either hands links to other apps, reads deposit results from a status
 * page, or leaves the game when a listed host is reached. The kind must match the target's real
 * type, or the casts throw ClassCastException, and any kind a callback has no branch for gets the
 * superclass behaviour.
 */
package app.webclient

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.dranono.games.ChatWidgetActivity
import com.dranono.games.DepositActivityNew
import com.dranono.games.DepositFlowActivity
import com.dranono.games.GLPokerEltaTixActivity
import com.dranono.games.EltaTixActivity
import com.dranono.games.LandscapeEltaTixActivity
import com.dranono.games.MainActivity
import com.dranono.games.PokerEltaTixActivity
import com.dranono.games.PotraitEltaTixActivity
import com.dranono.games.PromotionsActivity
import com.dranono.games.model.AIOApplyCouponResponse
import com.dranono.games.model.PokerGameUrlResponse
import com.dranono.games.util.AIOApplication

import analytics.AnalyticsLogger
import app.ui2.AnalyticsEvents
import logging.AppLogger
import app.callbacks.BooleanConstants
import app.callbacks.ColorIds
import app.callbacks.StringResources
import events.EventProperties
import app.game.GameWebFragment
import app.game.WebViewFragment
import tracking.ApiErrorParser

import java.io.UnsupportedEncodingException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

/**
 * [WebViewClient] shared by several screens. [kind] selects the screen whose behaviour
 * applies and [target] is that screen (an activity, a fragment or the ad web view manager).
 */
class DispatchingWebViewClient(val target: Any, val kind: Int) : WebViewClient() {

    /**
     * The platform calls this for HTTP error statuses on any resource, including images and
     * scripts. Game screens compare the request URL with their own launch URL, so only an error on
     * the main page changes the UI, and errors on sub-resources are ignored.
     */
    override fun onReceivedHttpError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceResponse: WebResourceResponse?
    ) {
        when (kind) {
            1 -> {
                // Kinds 1 and 3 only log the failing URL under the screen's class name. The
                // request is dereferenced with !!, so these branches rely on the platform always
                // passing one.
                AppLogger.logError(
                    "com.dranono.games.ChatWidgetActivity",
                    webResourceRequest!!.getUrl().toString()
                )
            }

            3 -> {
                AppLogger.logError(
                    "com.dranono.games.MainActivity",
                    webResourceRequest!!.getUrl().toString()
                )
            }

            4 -> {
                // The match is exact string equality, so a URL that differs from gameUrl only by a
                // trailing slash or by encoding does not count as the screen's own page.
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as GLPokerEltaTixActivity).gameUrl)
                ) {
                    target.topBar.setVisibility(View.VISIBLE)
                    target.tipView.setVisibility(View.VISIBLE)
                    target.gameNameView.setText(target.gameName)
                    // With resumeFlag set, onPageFinished keeps the top bar and tip visible, so
                    // the user still has the bar to leave an errored game.
                    target.resumeFlag = true
                }
            }

            5 -> {
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as EltaTixActivity).buildLaunchUrl())
                ) {
                    target.topBar.setVisibility(View.VISIBLE)
                    target.toolTipText.setVisibility(View.VISIBLE)
                    // loadStarted is the flag that onPageFinished checks before hiding the top bar
                    // for this screen.
                    target.loadStarted = true
                }
            }

            6 -> {
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as LandscapeEltaTixActivity).gameUrl)
                ) {
                    target.topBar.setVisibility(View.VISIBLE)
                    target.toolTipText.setVisibility(View.VISIBLE)
                    target.gameNameText.setText(target.title)
                    // For this screen the field named flag plays the same role as resumeFlag and
                    // loadStarted on the other screens.
                    target.flag = true
                }
            }

            8 -> {
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as PokerEltaTixActivity).gameUrl)
                ) {
                    target.topBar.setVisibility(View.VISIBLE)
                    target.toolTipText.setVisibility(View.VISIBLE)
                    target.gameNameText.setText(target.gameName)
                    target.loadingFlag = true
                }
            }

            9 -> {
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as PotraitEltaTixActivity).buildLaunchUrl())
                ) {
                    target.topBar.setVisibility(View.VISIBLE)
                    target.toolTipText.setVisibility(View.VISIBLE)
                    // hasLaunched keeps the bar and tooltip visible after the page finishes.
                    target.hasLaunched = true
                }
            }

            11 -> {
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as WebViewFragment).url)
                ) {
                    target.webTopBar.setVisibility(View.VISIBLE)
                    target.toolTipText.setVisibility(View.VISIBLE)
                    target.gameNameText.setText(target.gameTitle)
                    // isLoading is the flag that the kind-11 branch of onPageFinished checks
                    // before hiding webTopBar.
                    target.isLoading = true
                }
            }

            // Kind 12 swallows HTTP errors without calling super.
            12 -> {
            }

            else -> super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)
        }
    }

    /**
     * Returning true tells the WebView the client has handled the navigation and it must not load
     * the URL, while false lets the WebView load it. Kinds with no branch here, and kind 13, use
     * the default answer.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        when (kind) {
            1 -> {
                // Only the three listed schemes are sent out as a VIEW intent. Every other URL,
                // including http and https, loads inside the chat WebView.
                if (!url!!.startsWith("tel:") && !url.startsWith("whatsapp:") && !url.startsWith("tg:")) {
                    return false
                }
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse(url))
                try {
                    (target as ChatWidgetActivity).startActivity(intent)
                } catch (e: Exception) {
                    // no app can open this link
                }
                // True is returned even when starting the activity throws, so the WebView never
                // tries to load a non-web scheme itself.
                return true
            }

            2 -> {
                Log.d("MyEltatix", url)
                val depositActivity = target as DepositActivityNew
                val pageUrl: String
                val query: String
                if (url!!.contains("?")) {
                    pageUrl = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }[0]
                    query = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }[1]
                } else {
                    query = ""
                    pageUrl = ""
                }
                Log.d("Testing", "" + pageUrl)
                var path = ""
                try {
                    // An empty or malformed pageUrl makes the URL constructor throw, so path stays
                    // "" and the status-page test below fails.
                    path = URL(pageUrl).getPath()
                } catch (e: Exception) {
                    // not a valid URL, the path stays empty
                }
                // The status page is recognised by its path on any host, or by its full page URL.
                // Every other URL goes to the first branch, where only non-http(s) schemes are
                // intercepted.
                if (!path.equals("/user/transaction-status", ignoreCase = true)
                    && !pageUrl.equals("https://www.games-one.example/user/transaction-status", ignoreCase = true)
                    && !pageUrl.equals("https://www.games-three.example/user/transaction-status", ignoreCase = true)
                    && !pageUrl.equals("https://portal.games-four.example/user/transaction-status", ignoreCase = true)
                ) {
                    // Non-web links (UPI apps and the like) are handed to the system
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        // When resolveActivity finds no app, the link is dropped silently. True is
                        // still returned, so the WebView does not try to load the scheme.
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        if (intent.resolveActivity(depositActivity.getPackageManager()) != null) {
                            depositActivity.startActivity(intent)
                        }
                        return true
                    }
                } else {
                    // Transaction status page: read the result from the query string
                    val params = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    // This positional read assumes transactionId comes first and responseCode
                    // second. substringAfter returns the whole parameter when the prefix is
                    // missing, so "a=1" stays "a=1". These values only feed the log line unless
                    // parseQueryParams below succeeds.
                    var transactionId: String? = params.getOrNull(0)?.substringAfter("transactionId=")
                    Log.d("Testing", url)
                    // This literal is replaced by the parsed responseCode. If parsing throws
                    // UnsupportedEncodingException, the literal remains, matches neither "111" nor
                    // "000", and no analytics branch runs.
                    var responseCode: String? = "responseCode="
                    val statusCode = params.getOrNull(1)?.substringAfter("responseCode=")
                    Log.d(
                        "Testing",
                        transactionId + " " + statusCode + " " + params.getOrNull(2)?.substringAfter("status=")
                    )
                    var amount: String?
                    var paymentChannel: String?
                    try {
                        // Reads the parameters by name from the full URL and overrides the
                        // positional transactionId, so the parameter order no longer matters here.
                        val queryParams = DepositActivityNew.parseQueryParams(url)
                        responseCode = queryParams.get("responseCode")
                        transactionId = queryParams.get("transactionId")
                        amount = queryParams.get("amount")
                        paymentChannel = queryParams.get("paymentChannel")
                    } catch (e: UnsupportedEncodingException) {
                        amount = ""
                        Log.e("Error", e.message)
                        paymentChannel = ""
                    }
                    // The result step is shown before the response code is checked, so it appears
                    // for every code. The amount shown is what the user typed in inputMoneyEt, not
                    // the amount in the query.
                    depositActivity.showStep(7)
                    depositActivity.amountSuccessTv.setText("\u20b9 " + depositActivity.inputMoneyEt.getText().toString())
                    depositActivity.utrnValueTv.setText(transactionId)
                    // The time shown is the device's local clock at the moment of redirect, not a
                    // time sent by the payment page.
                    depositActivity.txnTimeValueTv.setText(
                        SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Date())
                    )
                    // Only the exact codes "111" and "000" (ignoring case) record analytics. Any
                    // other code still shows the result step and clears the web view.
                    if (responseCode.equals("111", ignoreCase = true)) {
                        var failedAmount = 0.0
                        try {
                            // A missing or non-numeric amount, such as "abc" or null, makes
                            // valueOf throw, and the amount stays 0.0.
                            failedAmount = java.lang.Double.valueOf(amount)
                        } catch (e: Exception) {
                            // amount stays 0
                        }
                        val properties = EventProperties(7)
                        // EventProperties.put takes the value first and the key second throughout
                        // this method.
                        properties.put(paymentChannel, "PSP Name")
                        properties.put("Failed", "PSP Response")
                        properties.put("Failed", "Status")
                        properties.put(transactionId, "Transcation ID")
                        properties.put(depositActivity.depositCount, "Deposit Count")
                        properties.put(failedAmount, "Amount")
                        properties.put("", "failureReason")
                    } else if (responseCode.equals("000", ignoreCase = true)) {
                        val bonusCode = depositActivity.offerCode
                        var depositAmount = 0.0
                        try {
                            depositAmount = java.lang.Double.valueOf(amount)
                        } catch (e: Exception) {
                            // amount stays 0
                        }
                        val aioCoupon: AIOApplyCouponResponse? = depositActivity.appliedCoupon
                        val bonusGranted: Double
                        val cashGranted: Double
                        // Bonus and cash come from appliedCoupon when one is set, otherwise from
                        // appliedPgCoupon, otherwise both are 0.0. So if both coupons are set,
                        // only the first counts.
                        if (aioCoupon != null) {
                            bonusGranted = aioCoupon.getmBonus()
                            cashGranted = depositActivity.appliedCoupon!!.getmCash()
                        } else {
                            val pgCoupon: AIOApplyCouponResponse? = depositActivity.appliedPgCoupon
                            if (pgCoupon != null) {
                                bonusGranted = pgCoupon.getmBonus()
                                cashGranted = depositActivity.appliedPgCoupon!!.getmCash()
                            } else {
                                cashGranted = 0.0
                                bonusGranted = 0.0
                            }
                        }
                        val properties = EventProperties(7)
                        properties.put(bonusCode, "Bonus Code")
                        properties.put(depositAmount, "Amount")
                        properties.put(paymentChannel, "PSP Name")
                        properties.put("Initiated", "PSP Response")
                        properties.put("Raised", "Status")
                        properties.put(transactionId, "Transcation ID")
                        properties.put(bonusGranted, "Earned Bonus Granted")
                        properties.put(cashGranted, "Deposit Cash Bonus Granted")
                        properties.put(depositActivity.offerCode, "Coupon Code")
                        properties.put(depositActivity.depositCount, "Deposit Count")
                        // The last-deposit attributes and trackDeposit run on every successful
                        // response, while the first-deposit block below runs only while
                        // isFirstDeposit is true.
                        AnalyticsLogger.setUserAttribute(depositActivity.activity, Date(), "Last Deposit Date")
                        AnalyticsLogger.setUserAttribute(depositActivity.activity, depositAmount, "Last Deposit Amount")
                        ApiErrorParser.trackDeposit(depositActivity.activity, depositActivity.depositCount, depositAmount)
                        if (depositActivity.isFirstDeposit) {
                            AnalyticsLogger.setUserAttribute(depositActivity.activity, Date(), "First Deposit Date")
                            AnalyticsLogger.setUserAttribute(depositActivity.activity, depositAmount, "First Deposit Amount")
                            ApiErrorParser.trackFirstDeposit(depositActivity.activity, depositAmount)
                            AnalyticsEvents.trackDeposit(
                                depositActivity.activity,
                                depositAmount,
                                bonusCode,
                                transactionId,
                                paymentChannel,
                                bonusGranted,
                                cashGranted
                            )
                            // Clearing the flag stops a second success in the same activity from
                            // being reported as a first deposit again.
                            depositActivity.isFirstDeposit = false
                        }
                    }
                    // The web view is cleared after the status page for every response code, once
                    // the result step is already showing.
                    depositActivity.clearWebView()
                }
                // Web URLs, including the status page itself, are left for the WebView to load.
                return false
            }

            // Kinds 3 to 6 and 9 only log the URL and always let the WebView load it.
            3 -> return false

            4 -> {
                Log.d("MyEltatix", url)
                return false
            }

            5 -> {
                Log.d("MyEltatix", url)
                return false
            }

            6 -> {
                AppLogger.log("MyEltatix", url)
                return false
            }

            8 -> {
                Log.d("MyEltatix", url)
                // Kind 8 closes the game screen when navigation reaches one of the listed hosts,
                // and returns true so that page is never loaded in the game WebView.
                if ((url != null) && (
                            url.startsWith("https://games-one.example/") ||
                            url.startsWith("https://games-two.example/") ||
                            url.startsWith("https://games-one.example/")
                            )
                ) {
                    (target as PokerEltaTixActivity).finish()
                    return true
                }
                return false
            }

            9 -> {
                Log.d("MyEltatix", url)
                return false
            }

            10 -> {
                // Kind 10 loads every URL itself and returns true, so all navigation stays in this
                // same WebView.
                webView!!.loadUrl(url)
                return true
            }

            11 -> {
                Log.d("MyEltatix", url)
                // Because && binds tighter than ||, this reads as: url is null, or url starts with
                // none of the prefixes. In either case the WebView loads the URL normally.
                if ((url == null) || !(url.startsWith("https://games-one.example/")) &&
                    !(url.startsWith("https://games-two.example/")) &&
                    !(url.startsWith("https://games-one.example/"))
                ) {
                    return false
                }
                // A listed host is not loaded; instead the fragment's lobby is opened through the
                // static helper.
                WebViewFragment.openLobby(target as WebViewFragment)
                return true
            }

            12 -> {
                Log.d("MyEltatix", url)
                if ((url == null) || !(url.startsWith("https://games-one.example/")) &&
                    !(url.startsWith("https://games-two.example/")) &&
                    !(url.startsWith("https://games-one.example/"))
                ) {
                    return false
                }
                // Kind 12 opens the promotions screen for the same host prefixes instead of the
                // lobby.
                val intent: Intent =
                    Intent((target as GameWebFragment).context, PromotionsActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses an existing promotions activity in the task and
                // removes the activities above it. NEW_TASK lets the start go through the
                // fragment's context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // context is forced non-null, so this relies on the fragment still being attached
                // when the link is clicked.
                target.context!!.startActivity(intent)
                return true
            }

            // Kind 13 explicitly keeps the default answer, the same one unlisted kinds get below.
            13 -> return super.shouldOverrideUrlLoading(webView, url)
        }
        return super.shouldOverrideUrlLoading(webView, url)
    }

    /**
     * Every game screen hides its loader here. Kinds 4 to 6, 8, 9 and 11 also hide the top bar
     * again unless an error for this load set the screen's flag.
     */
    override fun onPageFinished(webView: WebView?, url: String?) {
        when (kind) {
            1 -> {
                (target as ChatWidgetActivity).dismissProgressDialog()
            }

            2 -> {
                (target as DepositActivityNew).dismissProgressDialog()
            }

            3 -> {
                AIOApplication.dismissProgressDialog()
            }

            4 -> {
                (target as GLPokerEltaTixActivity).dismissProgressDialog()
                // The handshake data is read from an application-wide static field. When it is
                // null, no script is sent and only the loader and bar handling run.
                val response: PokerGameUrlResponse? = AIOApplication.pokerGameUrl
                if (response != null) {
                    try {
                        val event: JSONObject = JSONObject()
                        event.put("eventID", response.getParams().getEventId())
                        event.put("contentType", response.getParams().getContentType())
                        // Locale.US and UTC keep the digits and the zone independent of device
                        // settings. getEventTime is passed to Date(long), so it is taken as epoch
                        // milliseconds; 0 would format as "1970-01-01 00:00:00".
                        val simpleDateFormat: SimpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
                        event.put(
                            "eventTime",
                            simpleDateFormat.format(Date(response.getParams().getEventTime()))
                        )
                        event.put("eventType", response.getParams().getEventType())
                        event.put("source", response.getParams().getSource())
                        val data: JSONObject = JSONObject()
                        data.put("user_id", response.getParams().getData().getUserId())
                        data.put("name", response.getParams().getData().getName())
                        data.put("email", response.getParams().getData().getEmail())
                        data.put("mobile_number", response.getParams().getData().getMobileNumber())
                        data.put("state", response.getParams().getData().getState())
                        data.put("country", response.getParams().getData().getCountry())
                        data.put("session_key", response.getParams().getData().getSessionKey())
                        data.put("timestamp", response.getParams().getData().getTimestamp())
                        data.put("client_id", response.getParams().getData().getClientId())
                        data.put("hash", response.getParams().getData().getHash())
                        event.put("data", data)
                        val gameCode = target.gameType
                        // A gameType of "glrummy" (any case) calls one page function, and any
                        // other value or null calls the other. The rummy call places the JSON as
                        // an object literal inside JSON.stringify, and the other quotes it, so
                        // both page functions receive a JSON string.
                        if (gameCode != null && gameCode.equals("glrummy", ignoreCase = true)) {
                            target.eltaTix.loadUrl(
                                "javascript:initializeWebviewRummy(JSON.stringify($event));"
                            )
                        } else {
                            // Passed as a quoted JS string literal so quotes in the data cannot break the script
                            target.eltaTix.loadUrl(
                                "javascript:sendEventToGLGPoker(" + JSONObject.quote(event.toString()) + ");"
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        // A failure while building or sending the payload is only printed. The top
                        // bar handling below still runs.
                        e.printStackTrace()
                    }
                }
                // A visibility of 0 is View.VISIBLE. The bar and tip are hidden only when they are
                // showing and no error marked this load.
                if (!target.resumeFlag && target.topBar.getVisibility() == 0) {
                    target.topBar.setVisibility(View.GONE)
                    target.tipView.setVisibility(View.GONE)
                }
                // Only kind 4 also runs the superclass handler after its own work.
                super.onPageFinished(webView, url)
            }

            5 -> {
                (target as EltaTixActivity).dismissProgressDialog()
                if (!target.loadStarted && target.topBar.getVisibility() == 0) {
                    target.topBar.setVisibility(View.GONE)
                    target.toolTipText.setVisibility(View.GONE)
                }
            }

            6 -> {
                (target as LandscapeEltaTixActivity).dismissProgressDialog()
                if (!target.flag && target.topBar.getVisibility() == 0) {
                    target.topBar.setVisibility(View.GONE)
                    target.toolTipText.setVisibility(View.GONE)
                }
            }

            7 -> {
                // Kind 7 sets the page's body text colour through script after every page load.
                webView!!.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
            }

            8 -> {
                (target as PokerEltaTixActivity).loaderLayout.setVisibility(View.INVISIBLE)
                target.requestPolicy.cancel()
                target.webView.setBackgroundColor(
                    target.activity.getResources().getColor(
                        ColorIds.white
                    )
                )
                // Same rule as the other game screens: keep the bar if an error set loadingFlag,
                // otherwise hide it.
                if (!target.loadingFlag && target.topBar.getVisibility() == 0) {
                    target.topBar.setVisibility(View.GONE)
                    target.toolTipText.setVisibility(View.GONE)
                }
            }

            9 -> {
                (target as PotraitEltaTixActivity).dismissProgressDialog()
                if (!target.hasLaunched && target.topBar.getVisibility() == 0) {
                    target.topBar.setVisibility(View.GONE)
                    target.toolTipText.setVisibility(View.GONE)
                }
            }

            11 -> {
                (target as WebViewFragment).loaderLayout.setVisibility(View.INVISIBLE)
                target.retryPolicy.cancel()
                target.webView.setBackgroundColor(
                    target.context.getResources()
                        .getColor(ColorIds.white)
                )
                if (!target.isLoading && target.webTopBar.getVisibility() == 0) {
                    target.webTopBar.setVisibility(View.GONE)
                    target.toolTipText.setVisibility(View.GONE)
                }
            }

            12 -> {
                (target as GameWebFragment).loaderLayout.setVisibility(View.INVISIBLE)
                val pageType = target.pageType
                // The renderer configuration is only sent for the one page type checked here
                // (ignoring case), and only when the shared response is present.
                if (pageType != null && pageType.equals("betby", true)) {
                    val response: PokerGameUrlResponse? = AIOApplication.pokerGameUrl
                    if (response != null) {
                        try {
                            val config: JSONObject = JSONObject()
                            config.put("token", response.getBetbyResponse().token)
                            // The theme name depends on the BooleanConstants.FALSE flag.
                            if (BooleanConstants.FALSE) {
                                config.put("themeName", "default")
                            } else {
                                config.put("themeName", "tez888")
                            }
                            config.put("brand_id", response.getBetbyResponse().brand_id)
                            config.put("proxyId", response.getBetbyResponse().proxyId)
                            config.put("username", response.getBetbyResponse().username)
                            config.put("lang", response.getBetbyResponse().language)
                            config.put("currency", response.getBetbyResponse().currency)
                            config.put("odds_format", response.getBetbyResponse().odds_format)
                            config.put("betSlipOffsetRight", 0)
                            config.put("betSlipOffsetTop", 0)
                            config.put("betslipZIndex", 999)
                            // Unlike the poker handshake, config is inlined as a script object
                            // literal, so the page function receives an object rather than a
                            // string.
                            target.webView.loadUrl(
                                "javascript:initializeBTRenderer(" + config.toString() + ");"
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                // The retry policy is cancelled on every kind-12 page finish, whatever the page
                // type is and even if the script failed.
                target.retryPolicy.cancel()
            }

            14 -> {
                (target as MainActivity).dismissProgressDialog()
            }

            else -> super.onPageFinished(webView, url)
        }
    }

    /**
     * The injected script adds a "message" listener that forwards event.data to
     * Android.receiveMessage, so it depends on a script interface named Android being present in
     * the page. It runs on each page start because a new document does not keep the listeners from
     * the previous one.
     */
    override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
        when (kind) {
            // The script goes to the screen's paymentWebview field, not to the webView argument,
            // so it only reaches the page if that field is the WebView this client is attached to.
            2 -> {
                (target as DepositActivityNew).paymentWebview.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            3 -> {
                // Kind 3 dismisses the application-wide progress dialog here as well as in
                // onPageFinished.
                AIOApplication.dismissProgressDialog()
            }

            4 -> {
                (target as GLPokerEltaTixActivity).eltaTix.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            5 -> {
                (target as EltaTixActivity).webView.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            // Kind 6 injects no message bridge.
            6 -> {
            }

            8 -> {
                (target as PokerEltaTixActivity).webView.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            9 -> {
                (target as PotraitEltaTixActivity).webView.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            10 -> super.onPageStarted(webView, url, bitmap)
            11 -> {
                (target as WebViewFragment).webView.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            // Kind 12 skips both the bridge script and the superclass handler.
            12 -> return
            13 -> super.onPageStarted(webView, url, bitmap)
            else -> super.onPageStarted(webView, url, bitmap)
        }
    }

    /**
     * No kind has a branch here. The default WebViewClient implementation passes main-frame errors
     * on to the older onReceivedError overload below, so the per-kind handling there still runs
     * for them.
     */
    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?
    ) {
        when (kind) {
            else -> super.onReceivedError(webView, webResourceRequest, webResourceError)
        }
    }

    /**
     * Unlike onReceivedHttpError, this does not compare URLs: any load error reported here changes
     * the UI. Kinds 4 to 6, 8, 9 and 11 set their screen flag so onPageFinished keeps the top bar
     * visible.
     */
    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (kind) {
            1 -> {
                AppLogger.logError("com.dranono.games.ChatWidgetActivity", failingUrl)
                // The error toast shows the platform's description text as it is.
                AIOApplication.showErrorToast(target as ChatWidgetActivity, description)
            }

            2 -> {
                AIOApplication.showErrorToast((target as DepositActivityNew).activity, description)
            }

            3 -> {
                AppLogger.logError("com.dranono.games.MainActivity", failingUrl)
                // For kind 3, target must be a DepositFlowActivity in this branch, because it is
                // cast to that type before the toast is shown.
                AIOApplication.showErrorToast((target as DepositFlowActivity).activity, description)
            }

            4 -> {
                (target as GLPokerEltaTixActivity).topBar.setVisibility(View.VISIBLE)
                target.tipView.setVisibility(View.VISIBLE)
                target.gameNameView.setText(target.gameName)
                target.resumeFlag = true
            }

            5 -> {
                (target as EltaTixActivity).topBar.setVisibility(View.VISIBLE)
                target.toolTipText.setVisibility(View.VISIBLE)
                target.loadStarted = true
            }

            6 -> {
                (target as LandscapeEltaTixActivity).topBar.setVisibility(View.VISIBLE)
                target.toolTipText.setVisibility(View.VISIBLE)
                target.gameNameText.setText(target.title)
                target.flag = true
            }

            8 -> {
                (target as PokerEltaTixActivity).topBar.setVisibility(View.VISIBLE)
                target.toolTipText.setVisibility(View.VISIBLE)
                target.gameNameText.setText(target.gameName)
                target.loadingFlag = true
                // Kind 8 also does the onPageFinished cleanup here: it hides the loader, cancels
                // requestPolicy and paints the background white.
                target.loaderLayout.setVisibility(View.INVISIBLE)
                target.requestPolicy.cancel()
                target.webView.setBackgroundColor(
                    target.activity.getResources().getColor(
                        ColorIds.white
                    )
                )
            }

            9 -> {
                // Kind 9 is the only game screen that also shows the platform's error text in a
                // toast.
                AIOApplication.showErrorToast((target as PotraitEltaTixActivity).activity, description)
                target.topBar.setVisibility(View.VISIBLE)
                target.toolTipText.setVisibility(View.VISIBLE)
                target.hasLaunched = true
            }

            11 -> {
                (target as WebViewFragment).webTopBar.setVisibility(View.VISIBLE)
                target.toolTipText.setVisibility(View.VISIBLE)
                target.gameNameText.setText(target.gameTitle)
                target.isLoading = true
                target.loaderLayout.setVisibility(View.INVISIBLE)
                // Kind 11 also repeats its onPageFinished cleanup, so the loader and retry policy
                // stop after a failed load.
                target.retryPolicy.cancel()
                target.webView.setBackgroundColor(
                    target.context.getResources()
                        .getColor(ColorIds.white)
                )
            }

            12 -> {
                // Kind 12 shows a fixed string-resource message instead of the platform
                // description. A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(
                    (target as GameWebFragment).context,
                    target.getString(StringResources.looks_wrong_check_internet),
                    0
                ).show()
            }

            else -> super.onReceivedError(webView, errorCode, description, failingUrl)
        }
    }
}
