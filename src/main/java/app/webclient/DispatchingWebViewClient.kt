package app.webclient

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.google.android.gms.internal.ads.dn
import com.google.android.gms.internal.ads.r8_2
import com.google.android.gms.internal.ads.u5_2
import com.google.android.gms.internal.ads.zk
import com.google.android.gms.internal.ads.zzcj
import com.dranono.games.ChatWidgetActivity
import com.dranono.games.DepositActivityNew
import com.dranono.games.DepositFlowActivity
import com.dranono.games.GLPokerEltaTixActivity
import com.dranono.games.EltaTixActivity
import com.dranono.games.LandscapeEltaTixActivity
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
import loader.PageLoadHolder
import tasks.DelayedRunnable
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

    override fun onReceivedHttpError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceResponse: WebResourceResponse?
    ) {
        when (kind) {
            1 -> {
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
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as GLPokerEltaTixActivity).gameUrl)
                ) {
                    (target as GLPokerEltaTixActivity).topBar.setVisibility(0)
                    (target as GLPokerEltaTixActivity).toolTipText.setVisibility(0)
                    (target as GLPokerEltaTixActivity).gameNameText.setText((target as GLPokerEltaTixActivity).gameName)
                    (target as GLPokerEltaTixActivity).loaded = true
                }
            }

            5 -> {
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as EltaTixActivity).getGameUrl())
                ) {
                    (target as EltaTixActivity).topBar.setVisibility(0)
                    (target as EltaTixActivity).toolTipText.setVisibility(0)
                    (target as EltaTixActivity).isErrorShown = true
                }
            }

            6 -> {
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as LandscapeEltaTixActivity).gameUrl)
                ) {
                    (target as LandscapeEltaTixActivity).topBar.setVisibility(0)
                    (target as LandscapeEltaTixActivity).toolTipText.setVisibility(0)
                    (target as LandscapeEltaTixActivity).gameNameText.setText((target as LandscapeEltaTixActivity).gameName)
                    (target as LandscapeEltaTixActivity).isGameLoaded = true
                }
            }

            8 -> {
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as PokerEltaTixActivity).gameUrl)
                ) {
                    (target as PokerEltaTixActivity).topBar.setVisibility(0)
                    (target as PokerEltaTixActivity).toolTipText.setVisibility(0)
                    (target as PokerEltaTixActivity).gameNameText.setText((target as PokerEltaTixActivity).gameName)
                    (target as PokerEltaTixActivity).isGameReady = true
                }
            }

            9 -> {
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as PotraitEltaTixActivity).getGameUrl())
                ) {
                    (target as PotraitEltaTixActivity).topBarLayout.setVisibility(0)
                    (target as PotraitEltaTixActivity).toolTipText.setVisibility(0)
                    (target as PotraitEltaTixActivity).pendingFlag = true
                }
            }

            11 -> {
                if (webResourceRequest == null || webResourceRequest.getUrl() == null) return
                if (webResourceRequest.getUrl().toString()
                        .equals((target as WebViewFragment).url)
                ) {
                    (target as WebViewFragment).webTopBar.setVisibility(0)
                    (target as WebViewFragment).toolTipText.setVisibility(0)
                    (target as WebViewFragment).gameNameText.setText((target as WebViewFragment).url)
                    (target as WebViewFragment).isLoading = true
                }
            }

            12 -> {
            }

            else -> super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse)
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        when (kind) {
            0 -> {
                val adManager = target as AdWebViewManager
                if (url!!.startsWith(adManager.getBaseUrl())) {
                    return false
                }
                if (url.startsWith(zk.a().f.a(dn.s2) as String)) {
                    if (adManager.adListener != null) {
                        try {
                            adManager.adListener.onAdFailedToLoad(3)
                        } catch (e: RemoteException) {
                            r8_2.q0("#007 Could not call remote method.", e)
                        }
                    }
                    adManager.setAdHeight(0)
                } else if (url.startsWith(zk.a().f.a(dn.t2) as String)) {
                    if (adManager.adListener != null) {
                        try {
                            adManager.adListener.onAdFailedToLoad(0)
                        } catch (e: RemoteException) {
                            r8_2.q0("#007 Could not call remote method.", e)
                        }
                    }
                    adManager.setAdHeight(0)
                } else {
                    val startsWith = url.startsWith(zk.a().f.a(dn.u2) as String)
                    val context: Context = adManager.context
                    if (startsWith) {
                        if (adManager.adListener != null) {
                            try {
                                adManager.adListener.onAdLoaded()
                            } catch (e: RemoteException) {
                                r8_2.q0("#007 Could not call remote method.", e)
                            }
                        }
                        // The ad reports its height in pixels-independent units as a query parameter
                        val queryParameter = Uri.parse(url).getQueryParameter("height")
                        var height = 0
                        if (!TextUtils.isEmpty(queryParameter)) {
                            try {
                                zk.b()
                                height = u5_2.b(context, Integer.parseInt(queryParameter))
                            } catch (e: NumberFormatException) {
                                height = 0
                            }
                        }
                        adManager.setAdHeight(height)
                    } else if (!url.startsWith("gmsg://")) {
                        if (adManager.adListener != null) {
                            try {
                                adManager.adListener.onAdLeftApplication()
                            } catch (e: RemoteException) {
                                r8_2.q0("#007 Could not call remote method.", e)
                            }
                        }
                        var targetUrl: String = url
                        if (adManager.clickUrlProcessor != null) {
                            var uri = Uri.parse(url)
                            try {
                                uri = adManager.clickUrlProcessor.processClickUri(uri, context, null, null)
                            } catch (e: zzcj) {
                                r8_2.k0("Unable to process ad data", e)
                            }
                            targetUrl = uri.toString()
                        }
                        val intent = Intent("android.intent.action.VIEW")
                        intent.setData(Uri.parse(targetUrl))
                        context.startActivity(intent)
                    }
                }
                return true
            }

            1 -> {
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
                    path = URL(pageUrl).getPath()
                } catch (e: Exception) {
                    // not a valid URL, the path stays empty
                }
                if (!path.equals("/user/transaction-status", ignoreCase = true)
                    && !pageUrl.equals("https://www.games-one.example/user/transaction-status", ignoreCase = true)
                    && !pageUrl.equals("https://www.games-three.example/user/transaction-status", ignoreCase = true)
                    && !pageUrl.equals("https://portal.games-four.example/user/transaction-status", ignoreCase = true)
                ) {
                    // Non-web links (UPI apps and the like) are handed to the system
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        if (intent.resolveActivity(depositActivity.getPackageManager()) != null) {
                            depositActivity.startActivity(intent)
                        }
                        return true
                    }
                } else {
                    // Transaction status page: read the result from the query string
                    val params = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                    var transactionId: String? = params[0].substring(params[0].indexOf("transactionId=") + 14)
                    Log.d("Testing", url)
                    var responseCode: String? = "responseCode="
                    val statusCode = params[1].substring(params[1].indexOf("responseCode=") + 13)
                    Log.d(
                        "Testing",
                        transactionId + " " + statusCode + " " + params[2].substring(params[2].indexOf("status=") + 7)
                    )
                    var amount: String?
                    var paymentChannel: String?
                    try {
                        val queryParams = DepositActivityNew.parseQueryParams(url)
                        responseCode = queryParams.get("responseCode") as String?
                        transactionId = queryParams.get("transactionId") as String?
                        amount = queryParams.get("amount") as String?
                        paymentChannel = queryParams.get("paymentChannel") as String?
                    } catch (e: UnsupportedEncodingException) {
                        amount = ""
                        Log.e("Error", e.message)
                        paymentChannel = ""
                    }
                    depositActivity.showStep(7)
                    depositActivity.amountText.setText("\u20b9 " + depositActivity.amountInput.getText().toString())
                    depositActivity.transactionIdText.setText(transactionId)
                    depositActivity.dateText.setText(
                        SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Date())
                    )
                    if (responseCode!!.equals("111", ignoreCase = true)) {
                        var failedAmount = 0.0
                        try {
                            failedAmount = java.lang.Double.valueOf(amount)
                        } catch (e: Exception) {
                            // amount stays 0
                        }
                        val properties = EventProperties(7)
                        properties.put(paymentChannel, "PSP Name")
                        properties.put("Failed", "PSP Response")
                        properties.put("Failed", "Status")
                        properties.put(transactionId, "Transcation ID")
                        properties.put(depositActivity.depositCount, "Deposit Count")
                        properties.put(failedAmount, "Amount")
                        properties.put("", "failureReason")
                    } else if (responseCode.equals("000", ignoreCase = true)) {
                        val bonusCode = depositActivity.couponCode
                        var depositAmount = 0.0
                        try {
                            depositAmount = java.lang.Double.valueOf(amount)
                        } catch (e: Exception) {
                            // amount stays 0
                        }
                        val aioCoupon: AIOApplyCouponResponse? = depositActivity.aioCouponResponse
                        val bonusGranted: Double
                        val cashGranted: Double
                        if (aioCoupon != null) {
                            bonusGranted = aioCoupon.getmBonus()
                            cashGranted = depositActivity.aioCouponResponse.getmCash()
                        } else {
                            val pgCoupon: AIOApplyCouponResponse? = depositActivity.pgCouponResponse
                            if (pgCoupon != null) {
                                bonusGranted = pgCoupon.getmBonus()
                                cashGranted = depositActivity.pgCouponResponse.getmCash()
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
                        properties.put(depositActivity.couponCode, "Coupon Code")
                        properties.put(depositActivity.depositCount, "Deposit Count")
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
                            depositActivity.isFirstDeposit = false
                        }
                    }
                    depositActivity.onDepositComplete()
                }
                return false
            }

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
                webView!!.loadUrl(url)
                return true
            }

            11 -> {
                Log.d("MyEltatix", url)
                if ((url == null) || !(url.startsWith("https://games-one.example/")) &&
                    !(url.startsWith("https://games-two.example/")) &&
                    !(url.startsWith("https://games-one.example/"))
                ) {
                    return false
                }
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
                val intent: Intent =
                    Intent((target as GameWebFragment).context, PromotionsActivity::class.java)
                intent.setFlags(872415232)
                (target as GameWebFragment).context.startActivity(intent)
                return true
            }

            13 -> return super.shouldOverrideUrlLoading(webView, url)
        }
        return super.shouldOverrideUrlLoading(webView, url)
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        when (kind) {
            1 -> {
                (target as ChatWidgetActivity).hideProgress()
            }

            2 -> {
                (target as DepositActivityNew).hideProgress()
            }

            3 -> {
                AIOApplication.dismissProgressDialog()
            }

            4 -> {
                (target as GLPokerEltaTixActivity).hideProgress()
                val response: PokerGameUrlResponse? = AIOApplication.pokerGameUrlResponse
                if (response != null) {
                    try {
                        val event: JSONObject = JSONObject()
                        event.put("eventID", response.getParams().getEventId())
                        event.put("contentType", response.getParams().getContentType())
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
                        val gameCode = (target as GLPokerEltaTixActivity).gameCode
                        if (gameCode != null && gameCode.equals("glrummy", ignoreCase = true)) {
                            (target as GLPokerEltaTixActivity).eltaTix.loadUrl(
                                "javascript:initializeWebviewRummy(JSON.stringify($event));"
                            )
                        } else {
                            // Passed as a quoted JS string literal so quotes in the data cannot break the script
                            (target as GLPokerEltaTixActivity).eltaTix.loadUrl(
                                "javascript:sendEventToGLGPoker(" + JSONObject.quote(event.toString()) + ");"
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                if (!(target as GLPokerEltaTixActivity).loaded && (target as GLPokerEltaTixActivity).topBar.getVisibility() == 0) {
                    (target as GLPokerEltaTixActivity).topBar.setVisibility(8)
                    (target as GLPokerEltaTixActivity).toolTipText.setVisibility(8)
                }
                super.onPageFinished(webView, url)
            }

            5 -> {
                (target as EltaTixActivity).hideProgress()
                if (!(target as EltaTixActivity).isErrorShown && (target as EltaTixActivity).topBar.getVisibility() == 0) {
                    (target as EltaTixActivity).topBar.setVisibility(8)
                    (target as EltaTixActivity).toolTipText.setVisibility(8)
                }
            }

            6 -> {
                (target as LandscapeEltaTixActivity).hideProgress()
                if (!(target as LandscapeEltaTixActivity).isGameLoaded && (target as LandscapeEltaTixActivity).topBar.getVisibility() == 0) {
                    (target as LandscapeEltaTixActivity).topBar.setVisibility(8)
                    (target as LandscapeEltaTixActivity).toolTipText.setVisibility(8)
                }
            }

            7 -> {
                webView!!.loadUrl("javascript:document.body.style.setProperty(\"color\", \"white\");")
            }

            8 -> {
                (target as PokerEltaTixActivity).loaderLayout.setVisibility(4)
                (target as PokerEltaTixActivity).countdownTimer.cancel()
                (target as PokerEltaTixActivity).webView.setBackgroundColor(
                    (target as PokerEltaTixActivity).activity.getResources().getColor(
                        ColorIds.white
                    )
                )
                if (!(target as PokerEltaTixActivity).isGameReady && (target as PokerEltaTixActivity).topBar.getVisibility() == 0) {
                    (target as PokerEltaTixActivity).topBar.setVisibility(8)
                    (target as PokerEltaTixActivity).toolTipText.setVisibility(8)
                }
            }

            9 -> {
                (target as PotraitEltaTixActivity).hideProgress()
                if (!(target as PotraitEltaTixActivity).pendingFlag && (target as PotraitEltaTixActivity).topBarLayout.getVisibility() == 0) {
                    (target as PotraitEltaTixActivity).topBarLayout.setVisibility(8)
                    (target as PotraitEltaTixActivity).toolTipText.setVisibility(8)
                }
            }

            11 -> {
                (target as WebViewFragment).loaderLayout.setVisibility(4)
                (target as WebViewFragment).retryPolicy.cancel()
                (target as WebViewFragment).webView.setBackgroundColor(
                    (target as WebViewFragment).context.getResources()
                        .getColor(ColorIds.white)
                )
                if (!(target as WebViewFragment).isLoading && (target as WebViewFragment).webTopBar.getVisibility() == 0) {
                    (target as WebViewFragment).webTopBar.setVisibility(8)
                    (target as WebViewFragment).toolTipText.setVisibility(8)
                }
            }

            12 -> {
                (target as GameWebFragment).loaderLayout.setVisibility(4)
                val pageType = (target as GameWebFragment).pageType
                if (pageType != null && pageType.equals("betby", true)) {
                    val response: PokerGameUrlResponse? = AIOApplication.pokerGameUrlResponse
                    if (response != null) {
                        try {
                            val config: JSONObject = JSONObject()
                            config.put("token", response.getBetbyResponse().token)
                            if (BooleanConstants.useDefaultTheme) {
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
                            (target as GameWebFragment).webView.loadUrl(
                                "javascript:initializeBTRenderer(" + config.toString() + ");"
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                (target as GameWebFragment).retryPolicy.cancel()
            }

            13 -> {
                val pageLoadHolder: PageLoadHolder = target as PageLoadHolder
                if (!TextUtils.isEmpty(pageLoadHolder.initialUrl as String?)) {
                    if (!url!!.equals(pageLoadHolder.initialUrl as String?)) {
                        (pageLoadHolder.activity as Activity).runOnUiThread(
                            DelayedRunnable(
                                this,
                                6
                            )
                        )
                    }
                }
                super.onPageFinished(webView, url)
            }

            else -> super.onPageFinished(webView, url)
        }
    }

    override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
        when (kind) {
            2 -> {
                (target as DepositActivityNew).webView.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            3 -> {
                AIOApplication.dismissProgressDialog()
            }

            4 -> {
                (target as GLPokerEltaTixActivity).eltaTix.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            5 -> {
                (target as EltaTixActivity).eltaTix.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            6 -> {
            }

            8 -> {
                (target as PokerEltaTixActivity).webView.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            9 -> {
                (target as PotraitEltaTixActivity).eltaTix.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            10 -> super.onPageStarted(webView, url, bitmap)
            11 -> {
                (target as WebViewFragment).webView.loadUrl(
                    "javascript:(function() {function receiveMessage(event) {\nAndroid.receiveMessage(event.data);\n}window.addEventListener(\"message\", receiveMessage, false);})()"
                )
            }

            12 -> return
            13 -> super.onPageStarted(webView, url, bitmap)
            else -> super.onPageStarted(webView, url, bitmap)
        }
    }

    override fun onReceivedError(
        webView: WebView?,
        webResourceRequest: WebResourceRequest?,
        webResourceError: WebResourceError?
    ) {
        when (kind) {
            0 -> {
                val adManager = target as AdWebViewManager
                if (adManager.adListener != null) {
                    try {
                        adManager.adListener.onAdFailedToLoad(0)
                    } catch (e: RemoteException) {
                        r8_2.q0("#007 Could not call remote method.", e)
                    }
                }
            }

            else -> super.onReceivedError(webView, webResourceRequest, webResourceError)
        }
    }

    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (kind) {
            1 -> {
                AppLogger.logError("com.dranono.games.ChatWidgetActivity", failingUrl)
                AIOApplication.showShortToast(target as ChatWidgetActivity, description)
            }

            2 -> {
                AIOApplication.showShortToast((target as DepositActivityNew).activity, description)
            }

            3 -> {
                AppLogger.logError("com.dranono.games.MainActivity", failingUrl)
                AIOApplication.showShortToast((target as DepositFlowActivity).activity, description)
            }

            4 -> {
                (target as GLPokerEltaTixActivity).topBar.setVisibility(0)
                (target as GLPokerEltaTixActivity).toolTipText.setVisibility(0)
                (target as GLPokerEltaTixActivity).gameNameText.setText((target as GLPokerEltaTixActivity).gameName)
                (target as GLPokerEltaTixActivity).loaded = true
            }

            5 -> {
                (target as EltaTixActivity).topBar.setVisibility(0)
                (target as EltaTixActivity).toolTipText.setVisibility(0)
                (target as EltaTixActivity).isErrorShown = true
            }

            6 -> {
                (target as LandscapeEltaTixActivity).topBar.setVisibility(0)
                (target as LandscapeEltaTixActivity).toolTipText.setVisibility(0)
                (target as LandscapeEltaTixActivity).gameNameText.setText((target as LandscapeEltaTixActivity).gameName)
                (target as LandscapeEltaTixActivity).isGameLoaded = true
            }

            8 -> {
                (target as PokerEltaTixActivity).topBar.setVisibility(0)
                (target as PokerEltaTixActivity).toolTipText.setVisibility(0)
                (target as PokerEltaTixActivity).gameNameText.setText((target as PokerEltaTixActivity).gameName)
                (target as PokerEltaTixActivity).isGameReady = true
                (target as PokerEltaTixActivity).loaderLayout.setVisibility(4)
                (target as PokerEltaTixActivity).countdownTimer.cancel()
                (target as PokerEltaTixActivity).webView.setBackgroundColor(
                    (target as PokerEltaTixActivity).activity.getResources().getColor(
                        ColorIds.white
                    )
                )
            }

            9 -> {
                AIOApplication.showShortToast((target as PotraitEltaTixActivity).activity, description)
                (target as PotraitEltaTixActivity).topBarLayout.setVisibility(0)
                (target as PotraitEltaTixActivity).toolTipText.setVisibility(0)
                (target as PotraitEltaTixActivity).pendingFlag = true
            }

            11 -> {
                (target as WebViewFragment).webTopBar.setVisibility(0)
                (target as WebViewFragment).toolTipText.setVisibility(0)
                (target as WebViewFragment).gameNameText.setText((target as WebViewFragment).gameTitle)
                (target as WebViewFragment).isLoading = true
                (target as WebViewFragment).loaderLayout.setVisibility(4)
                (target as WebViewFragment).retryPolicy.cancel()
                (target as WebViewFragment).webView.setBackgroundColor(
                    (target as WebViewFragment).context.getResources()
                        .getColor(ColorIds.white)
                )
            }

            12 -> {
                Toast.makeText(
                    (target as GameWebFragment).context,
                    (target as GameWebFragment).getString(StringResources.looks_wrong_check_internet),
                    0
                ).show()
            }

            else -> super.onReceivedError(webView, errorCode, description, failingUrl)
        }
    }
}
