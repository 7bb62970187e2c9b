/*
 * Runs a multi-step deposit screen: it loads the payment gateways, lets the user pick one (or
 * picks one automatically once the activity's ready flags allow it), takes an amount bounded by
 * that gateway's limits with an optional coupon, and then either opens a hosted payment page in a
 * WebView or shows bank, UPI or crypto details and sends the user's reference number. showStep is
 * the single switch that hides every step layout and shows one of eleven, and most actions end by
 * calling it. Choices made on one step reach the next through shared fields such as pgCode,
 * pgType, amount, offerCode and bankDetails, so selectPaymentGateway must run before step 2.
 * amount is written only by validateAmount, so every reader sees the value from its last run.
 * Network replies go to callback objects built with this activity and an index, and the
 * companion's static helpers take the activity as a parameter to change its views.
 */
package com.dranono.games

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.callbacks.ManualDepositCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import app.webclient.DispatchingWebViewClient
import com.dranono.games.ApiCalls.AIOServicesInterface
import com.dranono.games.model.AIOApplyCouponResponse
import com.dranono.games.model.ARGSManualCryptoType
import com.dranono.games.model.ARGSType
import com.dranono.games.model.JoshFetchBalanceResponseData
import com.dranono.games.model.JoshInitiateManualTransactionRequest
import com.dranono.games.model.JoshInitiateTransactionRequest
import com.dranono.games.model.ManualPGBankDetailsObject
import com.dranono.games.model.OffersResponseData
import com.dranono.games.model.PgOffersResponseData
import com.dranono.games.model.JoshInitiateTransactionResponseData2
import com.dranono.games.model.WdPaymentGatewayObject
import com.dranono.games.util.AIOApplication

import dialogs.DialogBuilder
import events.EventProperties
import app.callbacks.ActivityDialogClickListener
import app.callbacks.Constants
import app.callbacks.DepositAmountWatcher
import app.callbacks.DepositBalanceCallback
import app.callbacks.DepositCancelListener
import app.callbacks.DepositJsBridge
import ui.bottombar.ApplyCouponCallback
import dialogs.DialogDismissListener
import app.dispatch.MultiCallback
import app.callback.CallbackHandler2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.media.BackgroundTask
import network.RequestInterceptor
import network.RetrofitClient
import app.ui2.AnalyticsEvents
import app.ui2.PspRankParser
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.CouponActionListener
import app.ui.HistoryItemAdapter
import app.ui.PaymentGatewayAdapter
import app.ui.PaymentGatewayListener

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlin.math.ceil
import kotlin.math.floor

import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Acts as the click listener for every registered view, as host of the gateway grid and as
 * listener for the coupon list.
 */
class DepositActivityNew : MainActivity(), View.OnClickListener, PaymentGatewayListener,
    CouponActionListener {
    /**
     * Self reference set at the top of onCreate; dialogs, Glide loads and resource lookups go
     * through it, and the companion helpers reach getString through it, so it must be assigned
     * before any of them run.
     */
    lateinit var activity: DepositActivityNew
    lateinit var navigateBackIv: AppCompatImageView
    lateinit var pgLayout: View
    lateinit var amountLayout: View
    lateinit var selectedPgIconIv: AppCompatImageView
    lateinit var selectedPgNameTv: AppCompatTextView
    lateinit var selectedPgCodeTv: AppCompatTextView
    lateinit var changePgTv: AppCompatTextView
    lateinit var couponsRl: RelativeLayout
    lateinit var appliedCouponLl: LinearLayout
    lateinit var appliedCouponTitleTv: AppCompatTextView
    lateinit var chooseBonusTv: AppCompatTextView
    lateinit var noAvailCouponsTv: AppCompatTextView
    lateinit var couponsRv: RecyclerView
    lateinit var pgCouponsRv: RecyclerView
    lateinit var inputMoneyEt: AppCompatEditText
    lateinit var chip500Tv: AppCompatTextView
    lateinit var chip1000Tv: AppCompatTextView
    lateinit var chip2500Tv: AppCompatTextView
    lateinit var chip5000Tv: AppCompatTextView
    lateinit var minMaxTv: AppCompatTextView
    lateinit var paymentGatewayRv: RecyclerView
    lateinit var chooseOtherPgLl: LinearLayout
    lateinit var chooseOtherPgTv: AppCompatTextView
    lateinit var chooseOtherPgCl: ConstraintLayout
    lateinit var chooseOtherPgNxtTv: AppCompatTextView
    lateinit var amountStatusRl: RelativeLayout
    lateinit var amountStatusIconIv: AppCompatImageView
    lateinit var amountStatusHeaderTv: AppCompatTextView
    lateinit var amountStatusTv: AppCompatTextView
    lateinit var inputAmtSubmitBtn: AppCompatButton
    /**
     * Full-screen loader with the animated logo, shown just before a manual or hosted deposit
     * request is sent; built once in onCreate and reused.
     */
    var logoLoaderDialog: Dialog? = null
    /**
     * Plain full-screen loader, shown while onCouponSelected applies a coupon.
     */
    var loaderDialog: Dialog? = null
    /**
     * Bottom sheet holding both coupon lists; couponsRl opens it only after validateAmount passes,
     * and onCouponSelected cancels it after a pick.
     */
    var couponsDialog: BottomSheetDialog? = null
    lateinit var manualBankLayout: View
    lateinit var manualAmountTv: AppCompatTextView
    lateinit var manualAccNoTv: AppCompatTextView
    lateinit var ifscCodeTv: AppCompatTextView
    lateinit var bankNameTv: AppCompatTextView
    lateinit var accNameTv: AppCompatTextView
    lateinit var copyAccNoIv: AppCompatImageView
    lateinit var copyIfscIv: AppCompatImageView
    lateinit var copyBankNameIv: AppCompatImageView
    lateinit var copyAccNameIv: AppCompatImageView
    lateinit var manualBankDetailsBtn: AppCompatButton
    lateinit var manualUtrLayout: View
    lateinit var manualUtrEt: AppCompatEditText
    lateinit var instructionsManualUtrRl: RelativeLayout
    lateinit var instructionsManualRl: RelativeLayout
    var manualManualInstructionsDialog: Dialog? = null
    lateinit var closeManualUtrIv: AppCompatImageView
    lateinit var manualInsBtn: AppCompatButton
    lateinit var manualUtrBtn: AppCompatButton
    lateinit var upiAmountTv: AppCompatTextView
    lateinit var manualUpiLayout: View
    lateinit var qrIconLl: LinearLayout
    lateinit var showQrRl: RelativeLayout
    lateinit var saveQrRl: RelativeLayout
    lateinit var orLl: LinearLayout
    lateinit var manualUpiIdTv: AppCompatTextView
    lateinit var copyManualUpiIdLl: LinearLayout
    /**
     * QR preview dialog for the UPI steps; step 5 loads the QR into upiQrIv inside it.
     */
    @JvmField var showQrDialog: Dialog? = null
    /**
     * URL of the QR image from bankDetails. Step 1 clears it, and steps 5 and 9 set it only when a
     * QR code is present, so the save-QR path does nothing while it is empty.
     */
    var qrUrl: String = ""
    lateinit var closeQrIv: AppCompatImageView
    lateinit var upiQrIv: AppCompatImageView
    /**
     * Sample dialog that shows where a UTR can be found, opened from findUpiUtrTv.
     */
    @JvmField var utrDialog: Dialog? = null
    lateinit var upiUtrEt: AppCompatEditText
    lateinit var findUpiUtrTv: AppCompatTextView
    lateinit var upiPaymentSubmitBtn: AppCompatButton
    lateinit var paymentWebview: WebView
    lateinit var webviewLayout: View
    lateinit var depositSuccessLayout: View
    lateinit var amountSuccessTv: AppCompatTextView
    lateinit var utrnValueTv: AppCompatTextView
    lateinit var txnTimeValueTv: AppCompatTextView
    lateinit var successHomeBtn: AppCompatButton
    lateinit var depositFailureLayout: View
    lateinit var errorDescTv: AppCompatTextView
    lateinit var failureDateTv: AppCompatTextView
    lateinit var failureTimeTv: AppCompatTextView
    lateinit var failurePgIv: AppCompatImageView
    lateinit var failureAmountTv: AppCompatTextView
    lateinit var failureTryAgainBtn: AppCompatButton
    lateinit var howToDepositLl: LinearLayout
    lateinit var pgBonusLl: LinearLayout
    lateinit var extraBonusLl: LinearLayout
    lateinit var noCouponsTv: AppCompatTextView
    lateinit var logoLoaderGifIv: AppCompatImageView

    /**
     * First entry of the selected gateway's bank list, read by steps 3, 5 and 9 and by the crypto
     * submit. selectPaymentGateway replaces it only when the new gateway has a non-empty bank
     * list; otherwise the previous gateway's details stay.
     */
    var bankDetails: ManualPGBankDetailsObject? = null

    /**
     * Gateways shown in the grid. The same list instance is handed to pgAdapter as its items, so
     * changing it here changes what the adapter shows once notified; validateAmount, showBonusHint
     * and autoSelectGateway also scan it.
     */
    @JvmField val pgList = ArrayList<WdPaymentGatewayObject>()
    /**
     * Code of the selected gateway, sent as the gateway in both the manual and the hosted request;
     * a non-empty value is what lets a non-manual gateway reach the hosted-payment request.
     */
    var pgCode: String? = null
    /**
     * Code of the applied coupon. onCouponSelected trims it, and both invalid-coupon helpers reset
     * it to an empty string.
     */
    @JvmField var offerCode: String = ""
    /**
     * Holds the pgType argument of selectPaymentGateway, not the display name; step 2 shows it and
     * uses the UPI icon when it contains upi in any case.
     */
    var pgName: String? = null
    var pgDisplayName: String? = null
    var pgId: String? = ""
    /**
     * Set to manual, manual-upi, manual-upi-scan or manual-crypto as the server spells it, or to
     * an empty string for every other gateway; the submit button, several steps and showFailure
     * branch on it.
     */
    var pgType: String = ""
    /**
     * Last amount parsed by validateAmount, its only writer. The step 3 and step 5 labels, the
     * crypto conversion and coupon application read it, so they see the last validated value, or
     * 0.0 after a parse failure.
     */
    var amount: Double = 0.0
    /**
     * Positions of the chosen offer and PG offer in their lists, with -1 for none; the companion's
     * invalid-coupon helpers index the lists with them.
     */
    var selectedOfferIndex: Int = -1
    var selectedPgOfferIndex: Int = -1
    /**
     * Gateway limits as the server's strings. An empty pair means the gateway gave no limits, and
     * validateAmount then falls back to 500 and 1,000,000; minAmountFeed and maxAmountFeed turn
     * them into whole numbers.
     */
    var minAmount: String = ""
    var maxAmount: String = ""
    @JvmField var pgAdapter: PaymentGatewayAdapter? = null
    var couponAdapter: HistoryItemAdapter? = null
    var pgCouponAdapter: HistoryItemAdapter? = null

    val offersList = ArrayList<OffersResponseData>()
    val pgOffersList = ArrayList<PgOffersResponseData>()
    var appliedCoupon: AIOApplyCouponResponse? = null
    var appliedPgCoupon: AIOApplyCouponResponse? = null
    @JvmField var offerApplied = false
    /**
     * Set by a back press while the payment page is open and reset 2 seconds later; a second press
     * inside that window leaves the page.
     */
    var backPressedOnce = false
    /**
     * True on the gateway list (step 1) and when openPgList restarts the activity. Back then
     * finishes the activity, and autoSelectGateway acts only while it is set.
     */
    var onRootScreen = false

    /**
     * True while a payment page is loaded in the WebView; it switches back handling to the
     * two-press confirm, and clearWebView or a failed network check clears it.
     */
    var webviewActive: Boolean = false

    // crypto handle
    lateinit var manualCryptoSuccessHomeBtn: AppCompatButton
    lateinit var pgValuePsTv: AppCompatTextView
    lateinit var amtInrValuePsTv: AppCompatTextView
    lateinit var amountCryptoPsTv: AppCompatTextView
    lateinit var amtCryptoValuePsTv: AppCompatTextView
    lateinit var depositCryptoSuccessLayout: View
    lateinit var manualCryptoHashLayout: View
    lateinit var cryptoHashEt: AppCompatEditText
    lateinit var cryptoHashValuePsTv: AppCompatTextView
    lateinit var manualCryptoHashBtn: AppCompatButton
    lateinit var manualCryptoLayout: View
    lateinit var manualCryptoDetailsBtn: AppCompatButton
    lateinit var manualCryptoNetworkTv: AppCompatTextView
    lateinit var cryptoNameNoteTv: AppCompatTextView
    lateinit var manualCryptoAddressTv: AppCompatTextView
    lateinit var copyCryptoAddressIv: AppCompatImageView
    lateinit var depositCryptoAmountTv: AppCompatTextView
    lateinit var depositCryptoAmountTextTv: AppCompatTextView
    lateinit var cryptoConvertTv: AppCompatTextView
    lateinit var manualCryptoQrIv: AppCompatImageView
    lateinit var depositCryptoCurrencyTv: AppCompatTextView
    lateinit var copyCryptoAmountIv: AppCompatImageView
    lateinit var clipboardManager: ClipboardManager

    /**
     * Count of available coupons shown by updateCouponCountText; step 2 resets it to 0 before
     * requesting the offer lists.
     */
    var couponCount: Int = 0
    /**
     * Two-decimal pattern for the crypto amount shown and sent: 100 formats as 100.00 and 0.123 as
     * 0.12.
     */
    val amountFormat: DecimalFormat = DecimalFormat("0.00")
    /**
     * Deposit amount divided by the crypto rate, computed in step 9 and formatted into two custom
     * fields when the hash is sent.
     */
    var cryptoAmount: Double = 0.0

    /**
     * Amounts for the four quick-pick chips, recomputed from the gateway limits in step 2; chips
     * past the end of the array are hidden.
     */
    @JvmField var chipAmounts: LongArray = AnalyticsEvents.computeAxisTicks(0L, 0L)
    @JvmField var depositCount: Int = 0
    @JvmField var isFirstDeposit: Boolean = false
    var offerType: String? = ""

    /**
     * Readiness flags that autoSelectGateway checks together: it does nothing until balance,
     * offers and PG offers are all marked loaded.
     */
    @JvmField var offersLoaded = false
    @JvmField var balanceLoaded: Boolean = false
    @JvmField var pgOffersLoaded: Boolean = false
    /**
     * Set once a gateway has been chosen automatically, so autoSelectGateway acts at most once for
     * each activity instance.
     */
    var offerAutoSelected: Boolean = false
    var pgAutoSelected: Boolean = false

    /**
     * Hosted payment URL opened by step 6; if it is empty there, a toast says so instead.
     */
    var paymentUrl: String? = ""

    /**
     * Binds every view, builds the reusable dialogs and adapters, starts the balance request and
     * opens step 1. Order matters: couponsRv, pgCouponsRv and noCouponsTv come from the bottom
     * sheet's layout, so it must be inflated before the coupon adapters are attached. The dialogs
     * are built once here, and later steps only show or hide them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the screen layout into the parent's stub; every findViewById below depends on
        // it running first.
        inflateStub(R.layout.activity_deposit_new)

        activity = this


        manualCryptoSuccessHomeBtn = findViewById(R.id.crypto_success_home)
        depositCryptoSuccessLayout = findViewById(R.id.deposit_crypto_success)
        pgValuePsTv = findViewById(R.id.pg_value_ps_tv)
        amtInrValuePsTv = findViewById(R.id.amt_inr_value_ps_tv)
        amountCryptoPsTv = findViewById(R.id.amount_crypto_ps_tv)
        amtCryptoValuePsTv = findViewById(R.id.amt_crypto_value_ps_tv)
        cryptoHashValuePsTv = findViewById(R.id.crypto_hash_value_ps_tv)
        manualCryptoHashLayout = findViewById(R.id.manual_crypto_hash_layout)
        cryptoHashEt = findViewById(R.id.crypto_hash_value)
        val amountCryptoEt = findViewById<AppCompatEditText>(R.id.crypto_amount_value)
        manualCryptoHashBtn = findViewById(R.id.manual_crypto_hash_btn)
        manualCryptoLayout = findViewById(R.id.manual_crypto_layout)
        manualCryptoDetailsBtn = findViewById(R.id.manual_crypto_details_btn)
        manualCryptoNetworkTv = findViewById(R.id.manual_crypto_network_tv)
        cryptoNameNoteTv = findViewById(R.id.crypto_name_note)
        manualCryptoAddressTv = findViewById(R.id.manual_crypto_payment_address_tv)
        depositCryptoAmountTv = findViewById(R.id.deposit_amount_crypto_tv)
        depositCryptoAmountTextTv = findViewById(R.id.deposit_amount_crypto_text)
        cryptoConvertTv = findViewById(R.id.crypto_convert_tv)
        manualCryptoQrIv = findViewById(R.id.manual_crypto_qr_iv)
        depositCryptoCurrencyTv = findViewById(R.id.deposit_crypto_currency_tv)
        copyCryptoAddressIv = findViewById(R.id.copy_crypto_payment_address_tv)
        copyCryptoAmountIv = findViewById(R.id.copy_crypto_amount_tv)
        // One clipboard service reference is kept for copyToClipboard.
        clipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        copyManualUpiIdLl = findViewById(R.id.copy_manual_upi_id_ll)
        chooseOtherPgNxtTv = findViewById(R.id.choose_other_pg_nxt_tv)
        chooseOtherPgCl = findViewById(R.id.choose_other_pg_cl)
        chooseOtherPgTv = findViewById(R.id.choose_other_pg_tv)
        chooseOtherPgLl = findViewById(R.id.choose_other_pg_ll)

        paymentGatewayRv = findViewById(R.id.payment_gateway_rv)
        pgLayout = findViewById(R.id.pg_layout)
        amountLayout = findViewById(R.id.amount_layout)
        inputMoneyEt = findViewById(R.id.input_money_et)
        minMaxTv = findViewById(R.id.min_max_tv)
        chip500Tv = findViewById(R.id.btn_500)
        chip1000Tv = findViewById(R.id.btn_1000)
        chip2500Tv = findViewById(R.id.btn_2500)
        chip5000Tv = findViewById(R.id.btn_5000)

        noAvailCouponsTv = findViewById(R.id.no_avail_coupons_tv)
        couponsRl = findViewById(R.id.coupons_rl)
        val bonusCouponRl = findViewById<RelativeLayout>(R.id.bonus_coupon_rl)

        amountStatusRl = findViewById(R.id.amount_status_rl)
        amountStatusHeaderTv = findViewById(R.id.enter_amount_status_header_tv)
        amountStatusIconIv = findViewById(R.id.enter_amount_status_icon)
        amountStatusTv = findViewById(R.id.enter_amount_status_tv)
        inputAmtSubmitBtn = findViewById(R.id.input_amt_submit)

        manualBankLayout = findViewById(R.id.manual_bank_layout)
        manualAmountTv = findViewById(R.id.amount_manual_txt)
        manualAccNoTv = findViewById(R.id.manual_accno_tv)
        ifscCodeTv = findViewById(R.id.ifsc_code_tv)
        bankNameTv = findViewById(R.id.bank_name_tv)
        accNameTv = findViewById(R.id.acc_name_tv)
        copyAccNoIv = findViewById(R.id.cpoy_accno_tv)
        copyIfscIv = findViewById(R.id.copy_ifsc_code_tv)
        copyBankNameIv = findViewById(R.id.copy_bank_name_tv)
        copyAccNameIv = findViewById(R.id.copy_acc_name_tv)
        manualBankDetailsBtn = findViewById(R.id.manual_bank_details_btn)

        manualUtrLayout = findViewById(R.id.manual_utr_layout)
        manualUtrEt = findViewById(R.id.manual_utr_et)
        instructionsManualUtrRl = findViewById(R.id.instructions_manual_utr_rl)
        instructionsManualRl = findViewById(R.id.instructions_manual_rl)
        manualUtrBtn = findViewById(R.id.manual_utr_btn)

        upiAmountTv = findViewById(R.id.upi_amount_tv)
        manualUpiLayout = findViewById(R.id.manual_upi_layout)
        qrIconLl = findViewById(R.id.qr_icon_ll)
        showQrRl = findViewById(R.id.show_qr_rl)
        saveQrRl = findViewById(R.id.save_qr_rl)
        orLl = findViewById(R.id.or_ll)
        manualUpiIdTv = findViewById(R.id.manual_upi_id_tv)
        val copyManualUpiIdTv = findViewById<AppCompatImageView>(R.id.copy_manual_upi_id_tv)

        upiUtrEt = findViewById(R.id.upi_utr_et)
        findUpiUtrTv = findViewById(R.id.find_upi_utr_tv)
        upiPaymentSubmitBtn = findViewById(R.id.upi_payment_submit)

        selectedPgNameTv = findViewById(R.id.selected_pg_name_tv)
        selectedPgCodeTv = findViewById(R.id.selected_pg_code_tv)
        changePgTv = findViewById(R.id.chnage_pg_tv)

        paymentWebview = findViewById(R.id.payment_webview)
        webviewLayout = findViewById(R.id.webview_layout)

        depositSuccessLayout = findViewById(R.id.deposit_success)
        amountSuccessTv = findViewById(R.id.amount_success_tv)
        utrnValueTv = findViewById(R.id.utrn_value_ps_tv)
        txnTimeValueTv = findViewById(R.id.txnid_time_value_ps_tv)
        successHomeBtn = findViewById(R.id.success_home)

        depositFailureLayout = findViewById(R.id.deposit_failure)
        errorDescTv = findViewById(R.id.error_desc_tv)
        failureDateTv = findViewById(R.id.failure_date_tv)
        failureTimeTv = findViewById(R.id.failure_time_tv)
        failurePgIv = findViewById(R.id.failure_pg_iv)
        failureAmountTv = findViewById(R.id.failure_amount_tv)
        failureTryAgainBtn = findViewById(R.id.failure_try_again_btn)
        navigateBackIv = findViewById(R.id.navigateBack)
        howToDepositLl = findViewById(R.id.how_to_deposit_ll)
        selectedPgIconIv = findViewById(R.id.selected_pg_icon)
        chooseBonusTv = findViewById(R.id.choose_bonus_tv)
        appliedCouponTitleTv = findViewById(R.id.applied_coupon_title_tv)
        appliedCouponLl = findViewById(R.id.applied_coupon_ll)

        // All these clicks go to one listener, this activity. onClick tells them apart by
        // comparing the view, so a new button must be registered here and also given a branch
        // there.
        manualCryptoDetailsBtn.setOnClickListener(this)
        manualCryptoHashBtn.setOnClickListener(this)
        manualCryptoSuccessHomeBtn.setOnClickListener(this)
        copyCryptoAddressIv.setOnClickListener(this)
        copyCryptoAmountIv.setOnClickListener(this)

        chip500Tv.setOnClickListener(this)
        chip1000Tv.setOnClickListener(this)
        chip2500Tv.setOnClickListener(this)
        chip5000Tv.setOnClickListener(this)

        couponsRl.setOnClickListener(this)
        inputAmtSubmitBtn.setOnClickListener(this)

        copyAccNoIv.setOnClickListener(this)
        copyIfscIv.setOnClickListener(this)
        copyBankNameIv.setOnClickListener(this)
        copyAccNameIv.setOnClickListener(this)

        manualBankDetailsBtn.setOnClickListener(this)
        instructionsManualUtrRl.setOnClickListener(this)
        instructionsManualRl.setOnClickListener(this)

        manualUtrBtn.setOnClickListener(this)

        showQrRl.setOnClickListener(this)

        saveQrRl.setOnClickListener(this)
        copyManualUpiIdLl.setOnClickListener(this)
        findUpiUtrTv.setOnClickListener(this)
        upiPaymentSubmitBtn.setOnClickListener(this)

        changePgTv.setOnClickListener(this)
        successHomeBtn.setOnClickListener(this)
        failureTryAgainBtn.setOnClickListener(this)
        navigateBackIv.setOnClickListener(this)
        howToDepositLl.setOnClickListener(this)

        // Each editable field gets its own watcher, told apart by the index: 0 for the amount, 1
        // for the bank UTR, 2 for the UPI UTR and 3 for the crypto hash.
        inputMoneyEt.addTextChangedListener(DepositAmountWatcher(this, 0))
        manualUtrEt.addTextChangedListener(DepositAmountWatcher(this, 1))
        upiUtrEt.addTextChangedListener(DepositAmountWatcher(this, 2))
        cryptoHashEt.addTextChangedListener(DepositAmountWatcher(this, 3))

        val logoLoaderView: View = layoutInflater.inflate(R.layout.item_logo_loader, null)
        val logoDialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        logoLoaderDialog = logoDialog
        // On Android 9 and later the loader window may draw past the usual bounds and into the
        // display cutout, so it covers the whole screen; the same setup is repeated for each
        // dialog below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            logoDialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            logoLoaderDialog!!.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        logoLoaderDialog!!.setContentView(logoLoaderView)
        logoLoaderGifIv = logoLoaderView.findViewById(R.id.logo_loader_gif)
        // Loads the animated loader once into the dialog's image; caching the decoded resource on
        // disk saves decoding it again next time.
        Glide.with(activity).asGif().load(R.mipmap.tez_loader)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(logoLoaderGifIv)

        val loaderView: View = layoutInflater.inflate(R.layout.item_loader, null)
        val plainLoaderDialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        loaderDialog = plainLoaderDialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            plainLoaderDialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            loaderDialog!!.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        loaderDialog!!.setContentView(loaderView)

        // Bottom sheet listing the available coupons
        val couponsDialogView: View =
            layoutInflater.inflate(R.layout.item_deposit_coupons_dialog, null)
        val sheetContext: Context = activity
        // Coupon sheet that back or a tap outside can cancel; its layout also holds both coupon
        // lists, the two bonus sections and the empty message bound just below.
        val sheet = BottomSheetDialog(sheetContext)
        sheet.setCancelable(true)
        sheet.setCanceledOnTouchOutside(true)
        couponsDialog = sheet
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sheet.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            couponsDialog!!.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        couponsDialog!!.setContentView(couponsDialogView)
        couponsDialog!!.window!!.setBackgroundDrawableResource(R.color.primary_blue_88)
        couponsDialog!!.setCancelable(true)

        couponsRv = couponsDialogView.findViewById(R.id.coupons_rv)
        pgCouponsRv = couponsDialogView.findViewById(R.id.pg_coupons_rv)
        pgBonusLl = couponsDialogView.findViewById(R.id.pg_bonus_ll)
        extraBonusLl = couponsDialogView.findViewById(R.id.extra_bonus_ll)
        noCouponsTv = couponsDialogView.findViewById(R.id.no_coupons_tv)
        // Any dismissal of the sheet, including the cancel after a coupon is picked, reaches
        // DialogDismissListener with index 1.
        couponsDialog!!.setOnDismissListener(DialogDismissListener(this, 1))

        val manualInstructionsDialogView: View =
            layoutInflater.inflate(R.layout.item_deposit_manual_instructions_dialog, null)
        val instructionsDialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        manualManualInstructionsDialog = instructionsDialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            instructionsDialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            manualManualInstructionsDialog!!.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        manualManualInstructionsDialog!!.setContentView(manualInstructionsDialogView)
        manualManualInstructionsDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent) // Set dialog background to transparent

        closeManualUtrIv = manualInstructionsDialogView.findViewById(R.id.close_manual_utr_iv)
        manualInsBtn = manualInstructionsDialogView.findViewById(R.id.manual_ins_btn)

        // The instructions dialog's close and confirm, the QR dialog's close and the UTR sample's
        // close all share DepositCancelListener, told apart by the indexes 0 to 3.
        closeManualUtrIv.setOnClickListener(DepositCancelListener(this, 1))
        manualInsBtn.setOnClickListener(DepositCancelListener(this, 2))

        val showQrDialogView: View =
            layoutInflater.inflate(R.layout.item_deposit_upi_show_qr_dialog, null)
        val qrDialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        showQrDialog = qrDialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            qrDialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            showQrDialog!!.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        showQrDialog!!.setContentView(showQrDialogView)
        showQrDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent) // Set dialog background to transparent

        closeQrIv = showQrDialogView.findViewById(R.id.close_qr_iv)
        upiQrIv = showQrDialogView.findViewById(R.id.upi_qr_iv)

        closeQrIv.setOnClickListener(DepositCancelListener(this, 3))

        val showUtrpDialogView: View =
            layoutInflater.inflate(R.layout.item_deposit_upi_utr_dialog, null)
        val sampleUtrDialog = Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        utrDialog = sampleUtrDialog
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            sampleUtrDialog.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            utrDialog!!.window!!.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        utrDialog!!.setContentView(showUtrpDialogView)
        utrDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent) // Set dialog background to transparent

        showUtrpDialogView.findViewById<AppCompatImageView>(R.id.close_utr_sample_iv)
            .setOnClickListener(DepositCancelListener(this, 0))

        // Grid adapter starts with nothing selected and reports taps to this activity as its host;
        // the grid shows three gateways per row.
        val gatewayAdapter = PaymentGatewayAdapter()
        gatewayAdapter.selectedPosition = -1
        LayoutInflater.from(this)
        gatewayAdapter.items = pgList
        gatewayAdapter.host = this
        gatewayAdapter.context = this
        pgAdapter = gatewayAdapter
        paymentGatewayRv.setLayoutManager(GridLayoutManager(this, 3))
        paymentGatewayRv.setAdapter(pgAdapter)

        offersList.addAll(offersList)
        // The offer list uses HistoryItemAdapter in mode 1 and the PG offer list in mode 4. Both
        // hold the live lists, so the clear and invalid helpers only change items and notify.
        couponAdapter = HistoryItemAdapter(activity, offersList, 1, 0)
        couponsRv.setLayoutManager(LinearLayoutManager(this))
        couponsRv.setAdapter(couponAdapter)

        pgCouponAdapter = HistoryItemAdapter(activity, pgOffersList, 4, 0)
        pgCouponsRv.setLayoutManager(LinearLayoutManager(this))
        pgCouponsRv.setAdapter(pgCouponAdapter)

        // Fetches the balance for the deposit page; the reply goes to DepositBalanceCallback with
        // index 0.
        RetrofitClient.client().create(AIOServicesInterface::class.java).getBalanceByPage(
            resources.getString(R.string.aoi_server_api_key),
            AIOApplication.getAuthToken(activity),
            "deposit"
        ).enqueue(DepositBalanceCallback(this@DepositActivityNew, activity, 0) as Callback<JoshFetchBalanceResponseData>)

        // Starts on the gateway list, which also requests the gateways.
        showStep(1)
    }

    /**
     * Switches the coupon strip: 0 shows the choose-bonus prompt and 1 shows the applied coupon.
     * Both write the title text, and any other type changes nothing.
     */
    fun updateAppliedCoupon(type: Int, couponText: String) {
        if (type == 0) {
            appliedCouponLl.setVisibility(View.GONE)
            chooseBonusTv.setVisibility(View.VISIBLE)
            appliedCouponTitleTv.setText(couponText)
        } else if (type == 1) {
            chooseBonusTv.setVisibility(View.GONE)
            appliedCouponLl.setVisibility(View.VISIBLE)
            appliedCouponTitleTv.setText(couponText)
        }
    }

    /**
     * Writes the available-coupon count into the strip and shows the sheet's empty message only
     * when the count is 0 or less; a negative count is shown as 0.
     */
    fun updateCouponCountText() {
        if (this.couponCount > 0) {
            noAvailCouponsTv.setText(getString(R.string.no_available_coupons, this.couponCount.toString()))
            noCouponsTv.setVisibility(View.GONE)
        } else {
            noAvailCouponsTv.setText(getString(R.string.no_available_coupons, 0.toString()))
            noCouponsTv.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Highlights the chip at position, greys the other three, and puts the chip's text into the
     * amount field with every character outside a-z, A-Z and 0-9 stripped, so a label such as ৳
     * 2,500 becomes 2500.
     */
    fun selectAmountChip(position: Int, text: String) {
        val chips = arrayOf(chip500Tv, chip1000Tv, chip2500Tv, chip5000Tv)

        for (i in chips.indices) {
            if (i == position) {
                chips[i].setBackground(activity.getResources().getDrawable(R.drawable.selected_chip_amount_bg))
                chips[i].setTextColor(activity.getResources().getColor(R.color.porcelain))
                inputMoneyEt.setText(text.replace(Regex("[^a-zA-Z0-9]"), ""))
            } else {
                chips[i].setBackground(activity.getResources().getDrawable(R.drawable.porcelain_bg))
                chips[i].setTextColor(activity.getResources().getColor(R.color.grey_84))
            }
        }
    }

    /**
     * Shows one step layout and hides the rest: 1 gateway list, 2 amount, 3 bank details, 4 bank
     * UTR, 5 UPI, 6 payment page, 7 success, 8 failure, 9 crypto details, 10 crypto hash, 11
     * crypto success. Steps 1, 2, 5, 6 and 9 also load data or start requests, so calling them
     * again repeats that work. Steps 6, 9, 10 and 11 leave howToDepositLl as it was, and any other
     * number changes nothing.
     */
    fun showStep(step: Int) {
        if (step == 1) {
            howToDepositLl.setVisibility(View.GONE)
            onRootScreen = true
            qrUrl = ""
            amountLayout.setVisibility(View.GONE)
            manualBankLayout.setVisibility(View.GONE)
            manualUtrLayout.setVisibility(View.GONE)
            manualUpiLayout.setVisibility(View.GONE)
            webviewLayout.setVisibility(View.GONE)
            depositSuccessLayout.setVisibility(View.GONE)
            depositFailureLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.GONE)
            depositCryptoSuccessLayout.setVisibility(View.GONE)

            pgLayout.setVisibility(View.VISIBLE)

            AIOApplication.showProgressDialog(
                activity,
                activity.getResources().getString(R.string.loading_payment_gateways)
            )

            // Asks for the deposit gateways; the reply goes to DepositBalanceCallback with index
            // 1.
            val type: String = "deposit"
            RetrofitClient.client().create(AIOServicesInterface::class.java).getPaymentGatewayTypes(
                resources.getString(R.string.aoi_server_api_key),
                AIOApplication.getAuthToken(activity),
                type
            )
                .enqueue(DepositBalanceCallback(this@DepositActivityNew, activity, 1) as Callback<List<WdPaymentGatewayObject>>)
        } else if (step == 2) {
            howToDepositLl.setVisibility(View.VISIBLE)
            onRootScreen = false
            pgLayout.setVisibility(View.GONE)
            manualBankLayout.setVisibility(View.GONE)
            manualUtrLayout.setVisibility(View.GONE)
            manualUpiLayout.setVisibility(View.GONE)
            depositSuccessLayout.setVisibility(View.GONE)
            webviewLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.GONE)
            depositCryptoSuccessLayout.setVisibility(View.GONE)
            depositFailureLayout.setVisibility(View.GONE)

            amountLayout.setVisibility(View.VISIBLE)

            // Picks the icon and the submit label from pgType: the bank icon for manual, the UPI
            // image for both UPI kinds, and for other gateways that have a code, an icon chosen by
            // whether pgName contains upi. Manual and UPI kinds also ask showBonusHint for a
            // manual gateway with a bigger bonus.
            if (this.pgType != null && this.pgType.equals("manual", ignoreCase = true)) {
                selectedPgIconIv.setImageResource(R.drawable.bank_icon)
                inputAmtSubmitBtn.setText(this.activity.getResources().getString(R.string.make_a_top_up))

                showBonusHint(true, false)
            } else if (this.pgType != null && this.pgType.equals(
                    "manual-upi",
                    ignoreCase = true
                ) || this.pgType.equals("manual-upi-scan", ignoreCase = true)
            ) {
                selectedPgIconIv.setImageResource(R.drawable.upi_img)
                inputAmtSubmitBtn.setText(this.activity.getResources().getString(R.string.complete_deposit))

                showBonusHint(true, false)
            } else if (this.pgCode != null && !this.pgCode!!.isEmpty()) {
                inputAmtSubmitBtn.setText(this.activity.getResources().getString(R.string.complete_deposit))
                if (this.pgName!!.lowercase(Locale.getDefault()).contains("upi")) {
                    selectedPgIconIv.setImageResource(R.drawable.upi_img)
                } else {
                    selectedPgIconIv.setImageResource(R.drawable.bank_icon)
                }
            }

            // Count restarts at 0 for the new gateway before the offer lists are requested below.
            couponCount = 0
            selectedPgNameTv.setText(this.pgName)
            selectedPgCodeTv.setText(pgDisplayName)

            // Chip amounts come from the whole-number limits; for a gateway without limits these
            // are 500 and 1,000,000.
            chipAmounts = AnalyticsEvents.computeAxisTicks(minAmountFeed, maxAmountFeed)

            // Mapping chips
            val chips = arrayOf(this.chip500Tv, this.chip1000Tv, this.chip2500Tv, this.chip5000Tv)

            // Update UI based on computed values
            for (i in chips.indices) {
                if (i < chipAmounts.size) {
                    // Format numbers with comma separations (Indian standard)
                    val chipAmount = chipAmounts[i]
                    // Groups digits as the last three, then pairs. 1234567 splits into leading
                    // 1234 and 567; 1234 has even length, so the first group is 12, then 34,
                    // giving 12,34,567. For 123456 the leading 123 is odd, so 1 then 23, giving
                    // 1,23,456. Values of 999 or less are shown as is.
                    val digits = Math.abs(chipAmount).toString()
                    val formatted: String
                    if (digits.length <= 3) {
                        formatted = (if (chipAmount < 0L) "-" else "") + digits
                    } else {
                        val lastThree = digits.substring(digits.length - 3)
                        val leading = digits.substring(0, digits.length - 3)
                        val grouped = StringBuilder()
                        // An odd-length leading part starts with one digit and an even one with
                        // two, so the remaining pairs end exactly at the last three digits.
                        var pos = if (leading.length % 2 == 0) 2 else 1
                        grouped.append(leading, 0, pos)
                        while (pos < leading.length) {
                            grouped.append(',')
                            val next = pos + 2
                            grouped.append(leading, pos, next)
                            pos = next
                        }
                        formatted = StringBuilder().append(if (chipAmount < 0L) "-" else "").append(grouped)
                            .append(",").append(lastThree).toString()
                    }
                    chips[i].setText(this.getString(R.string.taka_amount_chip, formatted))
                    chips[i].setVisibility(View.VISIBLE)
                } else {
                    chips[i].setVisibility(View.GONE)
                }
            }

            var minValue: Long = minAmountFeed
            val maxValue: Long = maxAmountFeed

            // Prefills 1000 when the gateway range contains it, else the minimum: with 500 to
            // 25000 the field shows 1000, and with 2000 to 25000 it shows 2000.
            val defaultAmount: Long = 1000

            if (defaultAmount >= minValue && defaultAmount <= maxValue) {
                minValue = defaultAmount
            }

            this.inputMoneyEt.setText(minValue.toString())
            // The range label shows the raw limit strings, while the prefill above uses the
            // whole-number values with their 500 and 1,000,000 fallbacks.
            minMaxTv.setText(
                getResources().getString(
                    R.string.min_max_amount,
                    minAmount,
                    maxAmount
                )
            )

            // Two separate requests follow, one for all offers and one for PG offers. Each checks
            // the network on its own, so when offline the toast is shown twice.
            if (AIOApplication.isNetworkConnected(activity)) {
                AIOApplication.showProgressDialog(
                    activity,
                    activity.getResources().getString(R.string.loading_coupon)
                )
                // All offers go to ApplyCouponCallback with index 16, and PG offers below go to
                // MultiCallback with index 22.
                AIOApplication.fetchAllOffers(
                    activity.getResources().getString(R.string.aoi_server_api_key),
                    AIOApplication.getAuthToken(activity)
                ).enqueue(ApplyCouponCallback(this, 16))
            } else {
                AIOApplication.showErrorToast(
                    activity,
                    activity.getResources().getString(R.string.no_internet_err)
                )
            }

            if (AIOApplication.isNetworkConnected(activity)) {
                AIOApplication.showProgressDialog(
                    activity,
                    activity.getResources().getString(R.string.loading_coupon)
                )
                RetrofitClient.client().create(AIOServicesInterface::class.java).getPgOffers(
                    activity.getResources().getString(R.string.aoi_server_api_key),
                    AIOApplication.getAuthToken(activity)
                ).enqueue(MultiCallback(this, 22) as Callback<List<PgOffersResponseData>>)
            } else {
                AIOApplication.showErrorToast(
                    activity,
                    activity.getResources().getString(R.string.no_internet_err)
                )
            }
        } else if (step == 3) {
            howToDepositLl.setVisibility(View.VISIBLE)
            onRootScreen = false
            pgLayout.setVisibility(View.GONE)
            amountLayout.setVisibility(View.GONE)
            manualUtrLayout.setVisibility(View.GONE)
            manualUpiLayout.setVisibility(View.GONE)
            webviewLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.GONE)
            depositCryptoSuccessLayout.setVisibility(View.GONE)
            depositSuccessLayout.setVisibility(View.GONE)
            depositFailureLayout.setVisibility(View.GONE)

            manualBankLayout.setVisibility(View.VISIBLE)

            // The amount is the Double from validateAmount added to the text as is, so 1500 shows
            // as ৳ 1500.0.
            manualAmountTv.setText("৳ " + this.amount)
            // Bank fields are filled only when bankDetails is set; otherwise the views keep
            // whatever text they had.
            if (!(bankDetails == null || bankDetails!!.equals(""))) {
                manualAccNoTv.setText(bankDetails!!.getAccountNumber())
                ifscCodeTv.setText(bankDetails!!.getIfscCode())
                bankNameTv.setText(bankDetails!!.getBankName())
                accNameTv.setText(bankDetails!!.getAccountHolderName())
            }
        } else if (step == 4) {
            howToDepositLl.setVisibility(View.VISIBLE)
            onRootScreen = false
            pgLayout.setVisibility(View.GONE)
            amountLayout.setVisibility(View.GONE)
            manualBankLayout.setVisibility(View.GONE)
            manualUpiLayout.setVisibility(View.GONE)
            webviewLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.GONE)
            depositCryptoSuccessLayout.setVisibility(View.GONE)
            depositSuccessLayout.setVisibility(View.GONE)
            depositFailureLayout.setVisibility(View.GONE)

            manualUtrLayout.setVisibility(View.VISIBLE)
        } else if (step == 5) {
            howToDepositLl.setVisibility(View.VISIBLE)
            onRootScreen = false
            pgLayout.setVisibility(View.GONE)
            amountLayout.setVisibility(View.GONE)
            manualBankLayout.setVisibility(View.GONE)
            manualUtrLayout.setVisibility(View.GONE)
            webviewLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.GONE)
            depositCryptoSuccessLayout.setVisibility(View.GONE)
            depositSuccessLayout.setVisibility(View.GONE)
            depositFailureLayout.setVisibility(View.GONE)

            manualUpiLayout.setVisibility(View.VISIBLE)

            upiAmountTv.setText("৳ " + this.amount)

            // For UPI the holder-name field is shown as the UPI id, and a QR, when present, is
            // loaded into the dialog image over a sample placeholder.
            if (!(bankDetails == null || bankDetails!!.equals(""))) {
                manualUpiIdTv.setText(bankDetails!!.getAccountHolderName())
                if (bankDetails!!.getQrCode() != null) {
                    this.qrUrl = bankDetails!!.getQrCode()
                    Glide.with(activity).load(qrUrl)
                        .placeholder(activity.getResources().getDrawable(R.drawable.sample_qr))
                        .into(upiQrIv)
                }
            }

            // manual-upi hides the QR option, manual-upi-scan shows it
            if (this.pgType != null && this.pgType.equals("manual-upi", ignoreCase = true)) {
                qrIconLl.setVisibility(View.GONE)
                orLl.setVisibility(View.GONE)
            } else if (this.pgType != null && this.pgType.equals(
                    "manual-upi-scan",
                    ignoreCase = true
                )
            ) {
                qrIconLl.setVisibility(View.VISIBLE)
                orLl.setVisibility(View.VISIBLE)
            }
        } else if (step == 6) {
            onRootScreen = false

            pgLayout.setVisibility(View.GONE)
            amountLayout.setVisibility(View.GONE)
            manualBankLayout.setVisibility(View.GONE)
            manualUtrLayout.setVisibility(View.GONE)
            manualUpiLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.GONE)
            depositCryptoSuccessLayout.setVisibility(View.GONE)
            depositSuccessLayout.setVisibility(View.GONE)
            depositFailureLayout.setVisibility(View.GONE)

            webviewLayout.setVisibility(View.VISIBLE)

            if (paymentUrl != null || !paymentUrl!!.isEmpty()) {
                val cURL = paymentUrl
                Log.d("com.dranono.games.DepositActivityNew", "initTrnasction" + cURL)

                // Loads the hosted page only when there is a URL. JavaScript, DOM storage and
                // database are turned on, DepositJsBridge is exposed to page scripts under the
                // name Android, and page events go to DispatchingWebViewClient with index 2.
                // webviewActive is set first, so back presses use the two-press confirm.
                if (cURL != null && !cURL.isEmpty() && paymentWebview != null) {
                    webviewActive = true
                    showProgressDialog(
                        activity.getResources().getString(R.string.loading_payment)
                    )

                    paymentWebview.setWebViewClient(DispatchingWebViewClient(this, 2))
                    paymentWebview.setVisibility(View.VISIBLE)

                    paymentWebview.getSettings().setJavaScriptEnabled(true)
                    paymentWebview.getSettings().setDomStorageEnabled(true)
                    paymentWebview.getSettings().setDatabaseEnabled(true)
                    paymentWebview.addJavascriptInterface(DepositJsBridge(this), "Android")

                    paymentWebview.loadUrl(cURL)
                    WebView.setWebContentsDebuggingEnabled(Constants.FALSE)
                } else {
                    AIOApplication.showToast(activity, getString(R.string.payment_url_empty))
                }
            }
        } else if (step == 7) {
            howToDepositLl.setVisibility(View.VISIBLE)
            onRootScreen = false
            pgLayout.setVisibility(View.GONE)
            amountLayout.setVisibility(View.GONE)
            manualBankLayout.setVisibility(View.GONE)
            manualUtrLayout.setVisibility(View.GONE)
            manualUpiLayout.setVisibility(View.GONE)
            webviewLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.GONE)
            depositCryptoSuccessLayout.setVisibility(View.GONE)
            depositFailureLayout.setVisibility(View.GONE)

            depositSuccessLayout.setVisibility(View.VISIBLE)
            // Only manual and UPI kinds suggest a gateway with a bigger bonus on the success
            // screen, through the second flag of showBonusHint.
            if (this.pgType != null && (this.pgType.equals("manual", ignoreCase = true) || this.pgType.equals(
                    "manual-upi",
                    ignoreCase = true
                ) || this.pgType.equals("manual-upi-scan", ignoreCase = true))
            ) {
                showBonusHint(false, true)
            }
        } else if (step == 8) {
            howToDepositLl.setVisibility(View.VISIBLE)
            onRootScreen = false
            pgLayout.setVisibility(View.GONE)
            amountLayout.setVisibility(View.GONE)
            manualBankLayout.setVisibility(View.GONE)
            manualUtrLayout.setVisibility(View.GONE)
            manualUpiLayout.setVisibility(View.GONE)
            webviewLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.GONE)
            depositCryptoSuccessLayout.setVisibility(View.GONE)
            depositSuccessLayout.setVisibility(View.GONE)

            depositFailureLayout.setVisibility(View.VISIBLE)
        } else if (step == 9) {
            onRootScreen = false
            pgLayout.setVisibility(View.GONE)
            amountLayout.setVisibility(View.GONE)
            manualBankLayout.setVisibility(View.GONE)
            manualUtrLayout.setVisibility(View.GONE)
            manualUpiLayout.setVisibility(View.GONE)
            webviewLayout.setVisibility(View.GONE)
            depositSuccessLayout.setVisibility(View.GONE)
            depositFailureLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.VISIBLE)
            depositCryptoSuccessLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.GONE)

            // Crypto details reuse the bank fields: the bank name is shown as the token, in
            // parentheses after it the IFSC field, and the account number as the payment address.
            if (!(bankDetails == null || bankDetails!!.equals(""))) {
                if (bankDetails!!.getQrCode() != null) {
                    this.qrUrl = bankDetails!!.getQrCode()
                    Glide.with(activity).load(qrUrl).into(manualCryptoQrIv)
                }
                manualCryptoNetworkTv.setText(bankDetails!!.getBankName() + "(" + bankDetails!!.getIfscCode() + ")")
                cryptoNameNoteTv.setText(
                    getString(
                        R.string.send_only_crypto_token,
                        bankDetails!!.getBankName()
                    )
                )
                var accNo = bankDetails!!.getAccountNumber()
                // Addresses longer than 8 characters keep their first and last four and star the
                // middle, so ABCDEFGHIJKL becomes ABCD****IJKL; 8 or fewer are shown in full. The
                // copy button still copies the full value.
                if (bankDetails!!.getAccountNumber().length > 0 && bankDetails!!.getAccountNumber().length > 8) {
                    // Mask everything except the first and last four characters
                    for (i in 4 until bankDetails!!.getAccountNumber().length - 4) {
                        accNo = accNo.substring(0, i) + "*" + accNo.substring(i + 1)
                    }

                    manualCryptoAddressTv.setText(accNo)
                } else {
                    manualCryptoAddressTv.setText(bankDetails!!.getAccountNumber())
                }
                depositCryptoAmountTextTv.setText(
                    getString(
                        R.string.deposit_amount_in,
                        bankDetails!!.getBankName()
                    )
                )
                // Converts at the server rate: 12000 at a rate of 120 gives 100.0, shown as
                // 100.00. With a rate of 0 or less there is no conversion; the details button is
                // disabled and an error toast shown instead.
                if (bankDetails!!.getCryptoRate() > 0.0f) {
                    cryptoAmount = (amount / (bankDetails!!.getCryptoRate()))
                    cryptoConvertTv.setText("1 " + bankDetails!!.getBankName() + " = " + bankDetails!!.getCryptoRate() + " BDT")
                    depositCryptoAmountTv.setText(amountFormat.format(cryptoAmount).toString())
                    depositCryptoCurrencyTv.setText(" " + bankDetails!!.getBankName())
                } else {
                    manualCryptoDetailsBtn.setEnabled(false)
                    AIOApplication.showErrorToast(activity, getString(R.string.crypto_rate_zero))
                }
            }
        } else if (step == 10) {
            // Steps 10 and 11 only switch which crypto layout is visible.
            onRootScreen = false
            pgLayout.setVisibility(View.GONE)
            amountLayout.setVisibility(View.GONE)
            manualBankLayout.setVisibility(View.GONE)
            manualUtrLayout.setVisibility(View.GONE)
            manualUpiLayout.setVisibility(View.GONE)
            webviewLayout.setVisibility(View.GONE)
            depositSuccessLayout.setVisibility(View.GONE)
            depositFailureLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.GONE)
            depositCryptoSuccessLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.VISIBLE)
        } else if (step == 11) {
            onRootScreen = false
            pgLayout.setVisibility(View.GONE)
            amountLayout.setVisibility(View.GONE)
            manualBankLayout.setVisibility(View.GONE)
            manualUtrLayout.setVisibility(View.GONE)
            manualUpiLayout.setVisibility(View.GONE)
            webviewLayout.setVisibility(View.GONE)
            depositSuccessLayout.setVisibility(View.GONE)
            depositFailureLayout.setVisibility(View.GONE)
            manualCryptoLayout.setVisibility(View.GONE)
            manualCryptoHashLayout.setVisibility(View.GONE)
            depositCryptoSuccessLayout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Sends a manual deposit with the user's reference. The bank and UPI steps pass the UTR with
     * empty custom fields, and the crypto branch passes the hash with its conversion details. The
     * amount string is parsed first, and the request is skipped when parsing fails. On every path
     * that does not send, enableManualSubmitButtons turns the buttons back on. The reply goes to
     * ManualDepositCallback, which is given this activity and the same inputs.
     */
    fun initiateManualDeposit(
        amount: String,
        offerCode: String,
        offerType: String,
        utrNo: String,
        pgCode: String?,
        customInputField1: String,
        customInputField2: String,
        customInputField3: String,
        customInputField4: String,
        customInputField5: String
    ) {
        val amountValue = amount.toDoubleOrNull()
        if (amountValue == null) {
            enableManualSubmitButtons()
            AIOApplication.showToast(activity, getString(R.string.please_enter_valid_amount))
            return
        }
        if (AIOApplication.isNetworkConnected(activity)) {
            // The logo loader is shown only once the request is about to go out, so a parse
            // failure or a missing network leaves it hidden.
            logoLoaderDialog?.show()

            RetrofitClient.client().create(AIOServicesInterface::class.java)
                .getInitiateManualTransactionApi(
                    activity.getResources().getString(R.string.aoi_server_api_key),
                    AIOApplication.getAuthToken(
                        activity
                    ),
                    AIOApplication.getFingerprintRequestId(activity),
                    AIOApplication.getFingerprintRequestIdTwo(activity),
                    AIOApplication.getAdId(
                        activity
                    ),
                    JoshInitiateManualTransactionRequest(
                        amountValue,
                        offerCode,
                        offerType,
                        pgCode,
                        utrNo,
                        ARGSManualCryptoType().also {
                            // A platform tag and five custom fields; what each field holds depends
                            // on the caller, as in the crypto branch of onClick.
                            it.setArgs(
                                "android",
                                customInputField1,
                                customInputField2,
                                customInputField3,
                                customInputField4,
                                customInputField5
                            )
                        })
                )
                .enqueue(ManualDepositCallback().also {
                    // The callback keeps the amount string as typed, not the parsed Double.
                    it.activity = this
                    it.offerCode = offerCode
                    it.amount = amount
                    it.customInputField1 = customInputField1
                    it.utrNo = utrNo
                    it.pgCode = pgCode
                    it.offerType = offerType
                })
        } else {
            enableManualSubmitButtons()
            AIOApplication.showToast(
                activity,
                activity.getResources().getString(R.string.no_internet_err)
            )
        }
    }

    /** Each manual submit turns its own button off before sending; a request that is not sent turns them back on. */
    private fun enableManualSubmitButtons() {
        manualUtrBtn.isEnabled = true
        upiPaymentSubmitBtn.isEnabled = true
        manualCryptoHashBtn.isEnabled = true
    }

    /**
     * Returns to the gateway list by restarting this activity with its own intent plus
     * show_pg_list set to true, then finishing it. That flag stops autoSelectGateway in the new
     * instance, so the user picks by hand.
     */
    fun openPgList() {
        onRootScreen = true
        val intent = getIntent()
        intent.putExtra("show_pg_list", true)
        startActivity(intent)
        finish()
    }

    /**
     * Checks the typed amount against the gateway range, stores it in amount, and shows or hides
     * the status banner. With no limits it uses 500 to 1,000,000; otherwise min and max are parsed
     * from the strings. Both ends are inclusive: with 500 to 25000, 500 and 25000 pass, while 499
     * and 25001 fail. Any parse failure is caught, amount becomes 0.0 and the result is false,
     * with the banner left as it was.
     */
    fun validateAmount(): Boolean {
        val amountStr = inputMoneyEt.text.toString()
        return try {
            if (minAmount.equals("", ignoreCase = true) || maxAmount.equals(
                    "",
                    ignoreCase = true
                )
            ) {
                val minText = 500.toString()
                val maxText = 1000000.toString()

                if (!amountStr.equals("", ignoreCase = true) && !amountStr.isEmpty()) {
                    amount = amountStr.toDouble()

                    // Inside the fallback range the banner hides. Below it the low message names
                    // 500, and above it the high message names 1,000,000.
                    if (!(amount < 500.0) && !(amount > 1E06)) {
                        amountStatusRl.setVisibility(View.GONE)
                        return true
                    }

                    if (!inputMoneyEt.getText()!!.equals("") && inputMoneyEt.getText()!!.length != 0) {
                        if (amount < 500.0) {
                            amountStatusTv.setText(
                                getString(R.string.txn_amt_is_very_low_min_n_req, minText)
                            )
                        }
                        if (amount > 1E06) {
                            amountStatusTv.setText(
                                getString(R.string.txn_amt_not_in_range_n_req, maxText)
                            )
                        }
                    } else {
                        amountStatusTv.setText(
                            getString(R.string.txn_amt_is_very_low_min_n_req, minText)
                        )
                    }
                    amountStatusRl.setVisibility(View.VISIBLE)
                    amountStatusRl.setBackground(
                        resources.getDrawable(
                            R.drawable.deposit_error_bg
                        )
                    )
                    amountStatusIconIv.setImageResource(R.drawable.error_info_icon)
                    amountStatusHeaderTv.setTextColor(
                        resources.getColor(
                            R.color.error_red
                        )
                    )
                    amountStatusTv.setTextColor(resources.getColor(R.color.error_red))
                    amountStatusHeaderTv.setText(getString(R.string.oops))
                    return false
                }

                // An empty field under the fallback limits asks the user to enter an amount.
                amountStatusRl.setVisibility(View.VISIBLE)
                amountStatusRl.setBackground(
                    resources.getDrawable(
                        R.drawable.deposit_error_bg
                    )
                )
                amountStatusIconIv.setImageResource(R.drawable.error_info_icon)
                amountStatusHeaderTv.setTextColor(
                    resources.getColor(
                        R.color.error_red
                    )
                )
                amountStatusTv.setTextColor(resources.getColor(R.color.error_red))
                amountStatusHeaderTv.setText(getString(R.string.enter_deposit_amount))
                amountStatusTv.setText(
                    getString(
                        R.string.please_enter_your_amount_to_complete_deposit_and_avail_bonus
                    )
                )
                return false
            } else {
                // Limits are parsed as Float, so 500.50 works; a limit that is not a number throws
                // and ends in the catch.
                val min = minAmount.toFloat()
                val max = maxAmount.toFloat()

                if (amountStr.equals("", ignoreCase = true) || amountStr.isEmpty()) {
                    amountStatusRl.setVisibility(View.VISIBLE)
                    amountStatusRl.setBackground(
                        resources.getDrawable(
                            R.drawable.deposit_error_bg
                        )
                    )
                    amountStatusIconIv.setImageResource(R.drawable.error_info_icon)
                    amountStatusHeaderTv.setTextColor(
                        resources.getColor(
                            R.color.error_red
                        )
                    )
                    amountStatusTv.setTextColor(resources.getColor(R.color.error_red))
                    amountStatusHeaderTv.setText(getString(R.string.enter_deposit_amount))
                    amountStatusTv.setText(getString(R.string.please_enter_your_amount_to_complete_deposit_and_avail_bonus))
                    return false
                }

                amount = amountStr.toDouble()
                val minValue = min.toDouble()

                if (!(amount < minValue) && !(amount > max)) {
                    amountStatusRl.setVisibility(View.GONE)
                    return true
                }

                if (inputMoneyEt.getText()!!.equals("") || inputMoneyEt.getText()!!.length == 0) {
                    amountStatusTv.setText(
                        getString(
                            R.string.txn_amt_is_very_low_min_n_req, minAmount
                        )
                    )
                } else {
                    if (amount < minValue) {
                        amountStatusTv.setText(
                            getString(
                                R.string.txn_amt_is_very_low_min_n_req, minAmount
                            )
                        )
                    }

                    // Above the range, looks for a gateway whose limits strictly contain the
                    // amount and names the first one found. With this gateway at 500 to 25000 and
                    // another at 1000 to 50000, 30000 suggests the other; if none matches, the
                    // general over-limit message names maxAmount. Entries without both limits are
                    // skipped.
                    if (amount > minValue) {
                        // Suggest another gateway whose range covers the amount
                        val pgList = this.pgList
                        var str: String = ""
                        if (pgList.size > 0) {
                            var i = 0
                            while (i < pgList.size) {
                                if (pgList.get(i).getMinAllowedAmount() != null && pgList.get(
                                        i
                                    ).getMaxAllowedAmount() != null
                                ) {
                                    val minVal =
                                        pgList.get(i).getMinAllowedAmount().toFloat()
                                    val maxVal =
                                        pgList.get(i).getMaxAllowedAmount().toFloat()

                                    if (amount > minVal && amount < maxVal) {
                                        str = getString(
                                            R.string.amt_exceeds_pg_selcet_other,
                                            pgList.get(i).getName()
                                        )
                                        break
                                    }
                                }
                                i++
                            }
                        }

                        if (str.equals("", ignoreCase = true)) {
                            amountStatusTv.setText(
                                getString(
                                    R.string.txn_amt_not_in_range_n_req,
                                    maxAmount
                                )
                            )
                        } else {
                            amountStatusTv.setText(str)
                        }
                    }
                }

                amountStatusRl.setVisibility(View.VISIBLE)
                amountStatusRl.setBackground(
                    resources.getDrawable(
                        R.drawable.deposit_error_bg
                    )
                )
                amountStatusIconIv.setImageResource(R.drawable.error_info_icon)
                amountStatusHeaderTv.setTextColor(
                    resources.getColor(
                        R.color.error_red
                    )
                )
                amountStatusTv.setTextColor(resources.getColor(R.color.error_red))
                amountStatusHeaderTv.setText(getString(R.string.oops))
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            amount = 0.0
            return false
        }
    }

    /**
     * Copies the text as a plain clip labelled Copied Text and confirms with a toast.
     */
    fun copyToClipboard(text: String) {
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboardManager.setPrimaryClip(clip)
        AIOApplication.showToast(activity, getString(R.string.copied))
    }

    /**
     * Maximum rounded down to a whole number: 25000.75 gives 25000, and an empty or non-numeric
     * maxAmount gives 1,000,000.
     */
    val maxAmountFeed: Long
        get() {
            var maxAm = 0L
            try {
                val value = maxAmount.toDouble()
                maxAm = floor(value).toLong()
            } catch (e: Exception) {
                maxAm = 1000000
            }

            return maxAm
        }

    /**
     * Minimum rounded up, so 99.2 gives 100 and the prefill never falls below the real limit; an
     * empty or non-numeric minAmount gives 500.
     */
    val minAmountFeed: Long
        get() {
            var minAm = 0L
            try {
                val value = minAmount.toDouble()
                minAm = ceil(value).toLong()
            } catch (e: Exception) {
                minAm = 500
            }

            return minAm
        }

    /**
     * Stores a gateway's code, names, id and limits, picks its bank details and kind, then opens
     * step 2. Limits are kept only as a pair: if either is missing, both become empty, which sends
     * validateAmount to its fallback range. pgType is set only for the four manual kinds, in any
     * case, and is empty otherwise, which sends the submit button to the hosted-payment request.
     */
    fun selectPaymentGateway(paymentGateway: WdPaymentGatewayObject, pgType: String?) {
        this.pgCode = paymentGateway.getPgCode()
        pgName = pgType
        pgDisplayName = paymentGateway.getName()
        paymentGateway.getPgCode()
        pgId = paymentGateway.getId()
        paymentGateway.getPgBonus()

        if (paymentGateway.getMinAllowedAmount() != null && paymentGateway.getMaxAllowedAmount() != null) {
            minAmount = paymentGateway.getMinAllowedAmount()
            maxAmount = paymentGateway.getMaxAllowedAmount()
        } else {
            minAmount = ""
            maxAmount = ""
        }

        if (paymentGateway.getBankList() != null && !paymentGateway.getBankList()
                .isEmpty()
        ) {
            // Only the first bank entry is used, cast to ManualPGBankDetailsObject; any further
            // entries are ignored.
            bankDetails = paymentGateway.getBankList().get(0) as ManualPGBankDetailsObject
        }

        if (paymentGateway.getCode() != null && paymentGateway.getCode()
                .equals("manual", ignoreCase = true) || paymentGateway.getCode()
                .equals("manual-upi", ignoreCase = true) ||
            paymentGateway.getCode()
                .equals("manual-upi-scan", ignoreCase = true) || paymentGateway.getCode()
                .equals("manual-crypto", ignoreCase = true)
        ) {
            this.pgType = paymentGateway.getCode()
        } else {
            this.pgType = ""
        }

        showStep(2)
    }

    /**
     * Compares the clicked view with each registered view in a fixed order; a view that matches
     * none does nothing.
     */
    override fun onClick(v: View?) {
        if (v == chip500Tv) {
            selectAmountChip(0, chip500Tv.getText().toString())
        } else if (v == chip1000Tv) {
            selectAmountChip(1, chip1000Tv.getText().toString())
        } else if (v == chip2500Tv) {
            selectAmountChip(2, chip2500Tv.getText().toString())
        } else if (v == chip5000Tv) {
            selectAmountChip(3, chip5000Tv.getText().toString())
        } else if (v == couponsRl) {
            // The coupon sheet opens only for a valid amount, because applying a coupon sends the
            // amount that validateAmount stores.
            if (validateAmount()) {
                couponsDialog?.show()
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.please_enter_valid_amount),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (v == inputAmtSubmitBtn) {
            // Manual kinds go to their detail step without a request; any other gateway with a
            // code starts a hosted payment. The button is disabled before the request and
            // re-enabled when the amount fails to parse or the network is down.
            if (pgType != null && pgType.equals("manual", ignoreCase = true)) {
                showStep(3)
            } else if (pgType != null && pgType.equals(
                    "manual-upi",
                    ignoreCase = true
                ) || pgType.equals("manual-upi-scan", ignoreCase = true)
            ) {
                showStep(5)
            } else if (pgType != null && pgType.equals(
                    "manual-crypto",
                    ignoreCase = true
                )
            ) {
                showStep(9)
            } else if (this.pgCode != null && !this.pgCode!!.isEmpty()) {
                inputAmtSubmitBtn.isEnabled = false
                val amount = inputMoneyEt.getText().toString()
                // Each submit gets a new random transaction id.
                val txnId = UUID.randomUUID().toString()
                val amount1: Double
                try {
                    amount1 = amount.toDouble()
                } catch (e: Exception) {
                    AIOApplication.showToast(
                        activity,
                        getString(R.string.please_enter_valid_amount)
                    )
                    inputAmtSubmitBtn.isEnabled = true
                    return
                }

                if (AIOApplication.isNetworkConnected(activity)) {
                    if (appliedCoupon != null) {
                        appliedCoupon!!.getmBonus()
                        appliedCoupon!!.getmCash()
                    } else if (appliedPgCoupon != null) {
                        appliedPgCoupon!!.getmBonus()
                        appliedPgCoupon!!.getmCash()
                    }

                    logoLoaderDialog?.show()

                    val apiKey = activity.getResources().getString(R.string.aoi_server_api_key)
                    val authToken = AIOApplication.getAuthToken(activity)
                    val userIdentifier = AIOApplication.getFingerprintRequestId(activity)
                    val sessionId = AIOApplication.getFingerprintRequestIdTwo(activity)
                    val deviceInfo = AIOApplication.getAdId(activity)
                    val selectedPgCode = this.pgCode
                    val selectedOfferCode = this.offerCode
                    val paymentArgs = ARGSType()
                    paymentArgs.setArgs("android")
                    // nexapay gets an explicitly empty UPI address in its args.
                    if (selectedPgCode.equals("nexapay", ignoreCase = true)) {
                        paymentArgs.setUpiAddress("")
                    }

                    // payrush uses its own Retrofit instance, built on the base_url setting
                    val services: AIOServicesInterface
                    if (selectedPgCode.equals("payrush", ignoreCase = true)) {
                        val builder = OkHttpClient.Builder()
                            .addInterceptor(RequestInterceptor(RetrofitClient.interceptorConfig))
                        // The payrush client is built only on the first payrush submit, using the
                        // base_url string and RetrofitClient.interceptorConfig, and is then kept
                        // in RetrofitClient.payrushRetrofit for later submits to reuse.
                        if (RetrofitClient.payrushRetrofit == null) {
                            RetrofitClient.payrushRetrofit = Retrofit.Builder().baseUrl(getString(R.string.base_url))
                                .addConverterFactory(GsonConverterFactory.create())
                                .callbackExecutor(Handler(Looper.getMainLooper())::post) // replies on the main thread, as on a device
                                .client(builder.build()).build()
                        }
                        services = RetrofitClient.payrushRetrofit!!.create(AIOServicesInterface::class.java)
                    } else {
                        services = RetrofitClient.client().create(AIOServicesInterface::class.java)
                    }

                    // The hosted-payment reply goes to CallbackHandler2 with index 23 and the
                    // amount string as typed.
                    services.getInitiatePaytmTransactionApi2(
                        apiKey,
                        authToken,
                        userIdentifier,
                        sessionId,
                        deviceInfo,
                        JoshInitiateTransactionRequest(
                            amount1,
                            txnId,
                            selectedPgCode,
                            selectedOfferCode,
                            paymentArgs
                        )
                    )
                        .enqueue(CallbackHandler2(23, this, amount) as Callback<JoshInitiateTransactionResponseData2>)
                } else {
                    // When offline, the request is dropped: webviewActive and the progress dialog
                    // are cleared and the submit button is turned back on.
                    webviewActive = false
                    inputAmtSubmitBtn.isEnabled = true
                    AIOApplication.dismissProgressDialog()
                    AIOApplication.showToast(
                        activity,
                        activity.getResources().getString(R.string.no_internet_err)
                    )
                }
            }
        } else if (v == copyAccNoIv) {
            // Each copy button acts only when its field has text, and then switches to the copied
            // icon.
            if (manualAccNoTv != null && !manualAccNoTv.getText().toString().isEmpty()) {
                this.copyToClipboard(manualAccNoTv.getText().toString())
                copyAccNoIv.setImageResource(R.drawable.copied_icon)
            }
        } else if (v == copyIfscIv) {
            if (ifscCodeTv != null && !ifscCodeTv.getText().toString().isEmpty()) {
                this.copyToClipboard(ifscCodeTv.getText().toString())
                copyIfscIv.setImageResource(R.drawable.copied_icon)
            }
        } else if (v == copyBankNameIv) {
            if (bankNameTv != null && !bankNameTv.getText().toString().isEmpty()) {
                this.copyToClipboard(bankNameTv.getText().toString())
                copyBankNameIv.setImageResource(R.drawable.copied_icon)
            }
        } else if (v == copyAccNameIv) {
            if (accNameTv != null && !accNameTv.getText().toString().isEmpty()) {
                this.copyToClipboard(accNameTv.getText().toString())
                copyAccNameIv.setImageResource(R.drawable.copied_icon)
            }
        } else if (v == manualBankDetailsBtn) {
            showStep(4)
        } else if (v == instructionsManualUtrRl || v == instructionsManualRl) {
            manualManualInstructionsDialog?.show()
        } else if (v == manualUtrBtn) {
            // Bank and UPI submits disable their own button before sending, and
            // initiateManualDeposit turns it back on if it does not send.
            manualUtrBtn.isEnabled = false
            initiateManualDeposit(
                inputMoneyEt.getText().toString(), "offline_manual_dep", this.offerCode,
                manualUtrEt.getText().toString(), this.pgCode,
                "", "", "",
                "", ""
            )
        } else if (v == showQrRl) {
            showQrDialog?.show()
        } else if (v == saveQrRl) {
            // Check for media permissions based on SDK version
            val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // For Android 13+ (SDK 33+)
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.READ_MEDIA_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
            } else {
                // For older versions
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }

            // Saving the QR needs all three media permissions on Android 13 and later, or read
            // storage before that. When they are granted and a QR URL is set, BackgroundTask with
            // index 4 runs with that URL; otherwise the permissions are requested under code 2925,
            // which onRequestPermissionsResult matches.
            if (hasPermission) {
                if (qrUrl.isNotEmpty()) {
                    val task = BackgroundTask(this, 4)
                    task.execute(qrUrl)
                }
            } else {
                // Request permission(s) based on Android version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO
                        ),
                        2925
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        2925
                    )
                }
            }
        } else if (v == copyManualUpiIdLl) {
            if (manualUpiIdTv != null && !manualUpiIdTv.getText().toString().isEmpty()) {
                this.copyToClipboard(manualUpiIdTv.getText().toString())
            }
        } else if (v == findUpiUtrTv) {
            utrDialog?.show()
        } else if (v == upiPaymentSubmitBtn) {
            upiPaymentSubmitBtn.isEnabled = false

            initiateManualDeposit(
                inputMoneyEt.getText().toString(), "offline_manual_dep", this.offerCode,
                upiUtrEt.getText().toString(), this.pgCode,
                "", "", "",
                "", ""
            )
        } else if (v == changePgTv) {
            openPgList()
        } else if (v == successHomeBtn) {
            // Home opens the lobby with the extras below; CLEAR_TOP with NEW_TASK brings an
            // existing lobby forward and removes the activities above it.
            val intent = Intent(activity, WDLobbyActivity::class.java)
            intent.putExtra("lobby_navigate_to_page", 5)
            intent.putExtra(
                "to_open_pagetag",
                "com.dranono.games.WDLobbyActivity"
            )
            intent.putExtra("is_coming_from_deeplinking", false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            AIOApplication.startActivityNoAnimation(activity, intent)
        } else if (v == failureTryAgainBtn) {
            openPgList()
        } else if (v == navigateBackIv) {
            onBackPressed()
        } else if (v == howToDepositLl) {
            val intent = Intent(activity, DepositFlowActivity::class.java)
            AIOApplication.startActivityNoAnimation(activity, intent)
        } else if (v == manualCryptoDetailsBtn) {
            this.showStep(10)
        } else if (v == manualCryptoHashBtn) {
            // The crypto submit removes spaces from the hash and sends as custom fields the
            // formatted crypto amount, the bankDetails IFSC and bank name fields, the formatted
            // amount again and the rate. For example, 12000 at a rate of 120 sends 100.00 twice
            // and 120.0.
            manualCryptoHashBtn.isEnabled = false

            val amt = inputMoneyEt.getText().toString()
            val ofc = this.offerCode
            val utr = cryptoHashEt.getText().toString().replace(" ", "")
            val pgc = this.pgCode

            val cIfsc = bankDetails!!.getIfscCode()
            val cWName = bankDetails!!.getBankName()
            val cAm = amountFormat.format(cryptoAmount).toString()
            val cRate = bankDetails!!.getCryptoRate().toString()

            initiateManualDeposit(amt, "crypto-manual-dep", ofc, utr, pgc, cAm, cIfsc, cWName, cAm, cRate)
        } else if (v == copyCryptoAddressIv) {
            if (manualCryptoAddressTv != null && !manualCryptoAddressTv.getText().toString()
                    .isEmpty()
            ) {
                // Copies the full address from bankDetails, not the masked text on screen.
                this.copyToClipboard(bankDetails!!.getAccountNumber())
                copyCryptoAddressIv.setImageResource(R.drawable.copied_icon)
            }
        } else if (v == copyCryptoAmountIv) {
            if (depositCryptoAmountTv != null && !depositCryptoAmountTv.getText().toString()
                    .isEmpty()
            ) {
                this.copyToClipboard(depositCryptoAmountTv.getText().toString())
                copyCryptoAmountIv.setImageResource(R.drawable.copied_icon)
            }
        }
    }

    /**
     * While the payment page is open, back needs two presses within 2 seconds: the first shows a
     * toast, and the second clears the page and reopens the gateway list. Elsewhere, back finishes
     * the activity only on the root list; any other step restarts to the list.
     */
    override fun onBackPressed() {
        if (webviewActive) {
            if (backPressedOnce) {
                if (webviewActive) {
                    webviewActive = false
                    clearWebView()
                    openPgList()
                } else {
                    super.onBackPressed()
                }
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_click_back_again_exit),
                    Toast.LENGTH_SHORT
                ).show()
            }
            backPressedOnce = true

            // Resets the flag after 2000 ms on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                backPressedOnce = false
            }, 2000)
        } else {
            if (onRootScreen) {
                super.onBackPressed()
            } else {
                openPgList()
            }
        }
    }

    /**
     * Removes the WebView's children, history and cache, loads a blank page so the payment page
     * stops, then hides the view and clears webviewActive.
     */
    fun clearWebView() {
        paymentWebview.removeAllViews()
        paymentWebview.clearHistory()
        paymentWebview.clearCache(true)
        paymentWebview.loadUrl("about:blank")
        webviewActive = false
        paymentWebview.setVisibility(View.GONE)
    }

    /**
     * Applies an offer coupon. Any PG coupon is cleared first, so only one of the two kinds stays
     * selected. The code is trimmed of leading and trailing spaces and control characters and sent
     * with the last validated amount, and the reply goes to CallbackHandler2 with index 22 and the
     * coupon. The sheet is cancelled in every case, online or not.
     */
    override fun onCouponSelected(coupon: OffersResponseData, position: Int) {
        clearPgCouponSelection()
        this.offerCode = coupon.getmOfferCode().trim { it <= ' ' }
        selectedOfferIndex = position
        offerType = coupon.getmOfferType()

        if (AIOApplication.isNetworkConnected(activity)) {
            loaderDialog?.show()
            AIOApplication.applyCoupon(
                activity.getResources().getString(R.string.aoi_server_api_key),
                AIOApplication.getAuthToken(
                    activity
                ),
                offerCode,
                amount
            )
                .enqueue(
                    CallbackHandler2(
                        22,
                        this,
                        coupon
                    )
                )
        } else {
            offerApplied = false

            AIOApplication.showErrorToast(
                activity,
                activity.getResources().getString(R.string.no_internet_err)
            )
        }

        couponsDialog?.cancel()
    }

    /**
     * Setting the amount field to its own text fires its watcher again; the expired coupon is then
     * removed and the list redrawn.
     */
    override fun onCouponExpired(coupon: OffersResponseData) {
        inputMoneyEt.setText(inputMoneyEt.getText().toString())
        offersList.remove(coupon)
        couponAdapter!!.notifyDataSetChanged()
    }

    /**
     * Forgets the applied offer and unticks every entry, leaving the PG coupon state as it is.
     */
    fun clearOfferSelection() {
        selectedOfferIndex = -1
        this.appliedCoupon = null
        if (offersList.size > 0) {
            for (i in offersList.indices) {
                offersList.get(i).setCouponSelected(false)
            }
        }
        couponAdapter?.notifyDataSetChanged()
    }

    /**
     * Forgets the applied PG coupon and unticks every PG entry, leaving the offer coupon state as
     * it is.
     */
    fun clearPgCouponSelection() {
        selectedPgOfferIndex = -1
        this.appliedPgCoupon = null
        if (pgOffersList.size > 0) {
            for (i in pgOffersList.indices) {
                pgOffersList.get(i).setPgCouponSelected(false)
            }
        }
        pgCouponAdapter?.notifyDataSetChanged()
    }

    /**
     * Suggests a manual gateway with a bigger bonus. Among gateways whose pgCode is manual,
     * manual-upi or manual-upi-scan, it takes the largest bonus, compared after cutting it to a
     * whole number, and on a tie keeps the earlier one. Nothing shows when no such bonus is above
     * 0 or the best gateway is the current one. hasOfferbonus fills the amount-step hint, else
     * hasPgbonus fills the success-step hint. The text shows the uncut bonus, so 7.5 and 7.9 both
     * compare as 7, and 7.5% is shown if it comes first.
     */
    fun showBonusHint(hasOfferbonus: Boolean, hasPgbonus: Boolean) {
        // Only manual, manual-upi or manual-upi-scan gateways are considered
        if (pgList.size > 0) {
            var bestBonus = 0
            var bestIndex = 0
            for (i in pgList.indices) {
                val usinCode: String =
                    if (pgList.get(i).getPgCode() != null && pgList.get(i).getPgCode()
                            .equals("manual", ignoreCase = true) || pgList.get(i)
                            .getPgCode().equals("manual-upi", ignoreCase = true) || pgList.get(i)
                            .getPgCode().equals("manual-upi-scan", ignoreCase = true)
                    ) pgList.get(i).getCode() else ""

                if (pgList.get(i).getPgBonus() > 0.0f && !usinCode.isEmpty()) {
                    val bonus = pgList.get(i).getPgBonus().toInt()
                    if (bonus > bestBonus) {
                        bestIndex = i
                        bestBonus = bonus
                    }
                }
            }

            if (bestBonus > 0 && !pgList.get(bestIndex).getId().equals(pgId, ignoreCase = true)) {
                if (hasOfferbonus) {
                    chooseOtherPgLl.setVisibility(View.VISIBLE)
                    chooseOtherPgTv.setText(
                        Html.fromHtml(
                            "Try depositing through <b><i>" + pgList.get(bestIndex).getName() +
                                    "</i></b> for <b><i>up to " + pgList.get(bestIndex).getPgBonus() + "% bonus!</i></b>"
                        )
                    )
                } else if (hasPgbonus) {
                    chooseOtherPgCl.setVisibility(View.VISIBLE)
                    chooseOtherPgNxtTv.setText(
                        Html.fromHtml(
                            "Try depositing with <b><i>" + pgList.get(bestIndex).getName() +
                                    "</i></b> for <b><i>up to " + pgList.get(bestIndex).getPgBonus() + "% bonus!</i></b>"
                        )
                    )
                }
            }
        }
    }

    /**
     * Handles the save-QR permission reply, only for code 2925. If every result is granted, the
     * save runs as in onClick. Otherwise, when the system would no longer show a rationale for the
     * main media permission, the denial is treated as permanent and a dialog offers the app
     * settings; when it would, a toast reports the denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2925) {
            // Check if all requested permissions were granted
            var allPermissionsGranted = true
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false
                    break
                }
            }

            if (allPermissionsGranted) {
                if (qrUrl.isNotEmpty()) {
                    val task = BackgroundTask(this, 4)
                    task.execute(qrUrl)
                }
            } else {
                // Check if any permission was permanently denied
                val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }

                if (!hasPermission) {
                    val builder = DialogBuilder(this)
                    builder.setMessage("Permission Required")
                    builder.setTitle("Media permissions required. Please enable it in app settings.")
                    builder.setNegativeButton("Open Settings", ActivityDialogClickListener(this, 2))
                    builder.setPositiveButton("Cancel", null)
                    builder.show()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.storage_permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    companion object {
        const val UNSET_VALUE = 0

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun parseQueryParams(query: String): HashMap<String, String> {
            val idx = query.indexOf("?")
            val queryPairs: HashMap<String, String> = HashMap<String, String>()
            if (idx > -1) {
                val query = query.substring(query.indexOf("?") + 1)
                val pairs = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (pair in pairs) {
                    val idx2 = pair.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (idx2.size > 1) {
                        queryPairs.put(idx2[0], URLDecoder.decode(idx2[1], "UTF-8"))
                    }
                }
            }
            return queryPairs
        }

        @JvmStatic
        fun showFailure(depositX: DepositActivityNew, amountStr: String?, errorDesc: String?) {
            depositX.showStep(8)

            // Both date views are looked up again from the layout before being written.
            depositX.failureDateTv = depositX.findViewById(R.id.failure_date_tv)
            depositX.failureTimeTv = depositX.findViewById(R.id.failure_time_tv)

            depositX.failureAmountTv.setText("৳ " + amountStr)
            if (depositX.pgType != null && depositX.pgType.equals("manual", ignoreCase = true)) {
                depositX.failurePgIv.setImageResource(R.drawable.bank_icon)
            } else if (depositX.pgType != null && depositX.pgType.equals(
                    "manual-upi",
                    ignoreCase = true
                ) || depositX.pgType.equals("manual-upi-scan", ignoreCase = true)
            ) {
                depositX.failurePgIv.setImageResource(R.drawable.upi_img)
            } else {
                depositX.failurePgIv.setImageResource(R.drawable.bank_icon)
            }

            if (errorDesc != "" && !errorDesc!!.isEmpty()) {
                depositX.errorDescTv.setText(errorDesc)
            } else {
                depositX.errorDescTv.setText(depositX.activity.getString(R.string.try_to_repeat_the_payment_or_choose_another_payment_method))
            }

            val currentDate = Date()
            val dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val formattedDate: String = dateFormat.format(currentDate)

            val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            val formattedTime: String = timeFormat.format(currentDate)

            depositX.failureDateTv.setText(formattedDate)
            depositX.failureTimeTv.setText(formattedTime)
        }

        @JvmStatic
        fun trackFailedDeposit(
            depositX: DepositActivityNew,
            amount2: String?,
            utrTxnId: String?,
            failReason: String?
        ) {
            var depositAmount = 0.0
            try {
                depositAmount = amount2?.toDouble() as Double
            } catch (e: Exception) {
            }

            val props = EventProperties(4)
            props.put("Manual", "PSP Name")
            props.put("Failed", "PSP Response")
            props.put("Failed", "Status")
            props.put(utrTxnId, "Transcation ID")
            props.put(depositX.depositCount, "Deposit Count")
            props.put(depositAmount, "Amount")
            props.put(failReason, "failureReason")
        }

        @JvmStatic
        fun onCouponInvalid(activity: DepositActivityNew) {
            activity.offerApplied = false
            activity.updateAppliedCoupon(0, "")
            activity.offerCode = ""
            activity.offersList.get(activity.selectedOfferIndex).setCouponSelected(false)
            activity.couponAdapter!!.notifyDataSetChanged()
            activity.amountStatusRl.setVisibility(View.VISIBLE)
            activity.amountStatusRl.setBackground(activity.getResources().getDrawable(R.drawable.deposit_error_bg))
            activity.amountStatusIconIv.setImageResource(R.drawable.error_info_icon)
            activity.amountStatusHeaderTv.setTextColor(activity.getResources().getColor(R.color.error_red))
            activity.amountStatusTv.setTextColor(activity.getResources().getColor(R.color.error_red))
            activity.amountStatusHeaderTv.setText(activity.getString(R.string.oops))
            activity.amountStatusTv.setText(activity.getResources().getString(R.string.coupon_not_valid))
        }

        @JvmStatic
        fun onPgCouponInvalid(activity: DepositActivityNew) {
            activity.offerApplied = false
            activity.updateAppliedCoupon(0, "")
            activity.offerCode = ""
            activity.pgOffersList.get(activity.selectedPgOfferIndex).setPgCouponSelected(false)
            activity.pgCouponAdapter!!.notifyDataSetChanged()
            activity.couponAdapter!!.notifyDataSetChanged()
            activity.amountStatusRl.setVisibility(View.VISIBLE)
            activity.amountStatusRl.setBackground(activity.getResources().getDrawable(R.drawable.deposit_error_bg))
            activity.amountStatusIconIv.setImageResource(R.drawable.error_info_icon)
            activity.amountStatusHeaderTv.setTextColor(activity.getResources().getColor(R.color.error_red))
            activity.amountStatusTv.setTextColor(activity.getResources().getColor(R.color.error_red))
            activity.amountStatusHeaderTv.setText(activity.getString(R.string.oops))
            activity.amountStatusTv.setText(activity.getResources().getString(R.string.coupon_not_valid))
        }

        @JvmStatic
        fun autoSelectGateway(activity: DepositActivityNew) {
            if (activity.balanceLoaded && activity.offersLoaded && activity.pgOffersLoaded
                && !activity.offerAutoSelected && activity.onRootScreen
                && !activity.getIntent().getBooleanExtra("show_pg_list", false)
            ) {
                // Prefer the best-ranked enabled default gateway, else the best-ranked enabled one
                var candidate: WdPaymentGatewayObject? = null
                var bestEnabled: WdPaymentGatewayObject? = null
                for (pg in activity.pgList) {
                    if (pg != null && pg.getIsEnabled() != false) {
                        if (bestEnabled == null ||
                            PspRankParser.parsePspRank(pg) < PspRankParser.parsePspRank(bestEnabled)
                        ) {
                            bestEnabled = pg
                        }
                        if (pg.getDefault() == true && (candidate == null ||
                                    PspRankParser.parsePspRank(pg) < PspRankParser.parsePspRank(candidate))
                        ) {
                            candidate = pg
                        }
                    }
                }
                if (candidate == null) {
                    candidate = bestEnabled
                }

                if (candidate != null) {
                    activity.offerAutoSelected = true
                    activity.pgAutoSelected = true
                    activity.selectPaymentGateway(candidate, candidate.getCode())
                }
            }
        }
    }
}
