/*
 * Runs the main lobby screen. onCreate binds the views, wires click listeners, fills a six-page
 * pager whose last page, home, has no tab, starts the balance and profile requests, and, depending
 * on the launching activity, fetches promotions or opens the deposit screen. Taps reach onClick or
 * onNavigationItemClick, which switch pages or start other activities. One popup serves both exit
 * and logout, and its title text picks what OK does. Companion helpers build the side menus, turn
 * spin-wheel promotions into wheel items and reset the wheel. onEvent receives EventBus events
 * only between onStart and onStop.
 */
package com.dranono.games

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.callbacks.SpinClickListener
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BooleanConstants
import app.callbacks.ColorIds
import app.callbacks.DrawableIds
import app.callbacks.DrawableIds2
import app.callbacks.LayoutIds
import app.callbacks.LobbyCallback
import app.callbacks.StringResources
import app.callbacks.ViewIds
import app.callbacks.WDLobbyClickListener
import app.game.GameWebFragment
import app.game.HomeFragment
import app.ui2.HomePagerAdapter
import app.ui2.MainAdapter
import app.callbacks.SpinEndListener
import app.dispatch.MultiCallback
import app.language.LanguagePopupListener
import com.google.android.material.tabs.TabLayout
import com.dranono.games.ApiCalls.AIOServicesInterface
import com.dranono.games.SpinningLuckyWheel.VumeLuckyWheelView
import com.dranono.games.SpinningLuckyWheel.VumePieView
import com.dranono.games.model.FantasyAllPromotionsResponseData
import com.dranono.games.model.JoshProfileDetailsResponseData
import com.dranono.games.model.NavigationItemModel
import com.dranono.games.transaction.TransactionHistory
import com.dranono.games.util.AIOApplication
import com.dranono.games.util.CustomSwipeviewPager
import network.RetrofitClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import listeners.TabSelectionListener
import navigation.NavigationItemsProvider
import logging.AppLogger
import analytics.AnalyticsEvents
import events.AnalyticsEvent
import wheel.WheelItem
import java.util.Random

/**
 * Registers itself as the click listener for most lobby views, so onClick tells them apart by
 * comparing the clicked view with the stored fields by identity. Every view field is filled in
 * onCreate, and the !! uses elsewhere assume onCreate has already run. The companion helpers reach
 * these fields through the instance they are given.
 */
open class WDLobbyActivity : MainActivity(), View.OnClickListener {
    /**
     * Shared OK button of the exit popup. Its label is set to the exit or logout text, but onClick
     * chooses the action from exitTitleText, not from this label.
     */
    @JvmField
    var okButton: TextView? = null
    /**
     * Recycler for the main side menu; setupNavigationMenus gives it a fresh adapter and layout
     * manager on each call.
     */
    var navigationRecycler2: RecyclerView? = null
    /**
     * Recycler for the account side menu, filled the same way as navigationRecycler2 but from
     * accountNavigationItems.
     */
    var profileNavigationRecycler2: RecyclerView? = null
    var navigationAdapter: MainAdapter? = null
    var profileNavigationAdapter2: MainAdapter? = null
    /**
     * Main side-menu rows. The list object lives as long as the activity and is refilled in place
     * by setupNavigationMenus, which hands it to the adapter.
     */
    val homeNavigationItems: ArrayList<NavigationItemModel> = arrayListOf<NavigationItemModel>()
    /**
     * Policy rows, handed to both side-menu adapters, so its contents appear in both menus.
     */
    val policyNavigationItems: ArrayList<NavigationItemModel> =
        arrayListOf<NavigationItemModel>()
    /**
     * Account rows shown in the profile side menu.
     */
    val accountNavigationItems: ArrayList<NavigationItemModel> =
        arrayListOf<NavigationItemModel>()
    /**
     * Wheel view. Touch is switched off in onCreate, so it turns only when code drives it;
     * resetSpinWheel rotates it back and sets its round to zero.
     */
    @JvmField
    var luckyWheel: VumeLuckyWheelView? = null
    @JvmField
    var spinButton: Button? = null
    /**
     * While true, the close button keeps the wheel on screen and shows an error toast instead;
     * resetSpinWheel sets it back to false.
     */
    @JvmField
    var spinInProgress: Boolean = false
    /**
     * Cleared together with spinInProgress by resetSpinWheel.
     */
    @JvmField
    var spinPending: Boolean = false
    /**
     * Container of the whole spin-wheel overlay. Back presses and every side-menu tap hide it;
     * setupSpinWheel and the spin-wheel menu row show it.
     */
    @JvmField
    var spinWheelLayout: ConstraintLayout? = null
    var closeSpinWheelButton: ImageView? = null
    var rummyIcon: ImageView? = null
    /**
     * Replaced by a new list on each setupSpinWheel call and then passed to the wheel with
     * setData, one item per reward in reward order.
     */
    @JvmField
    var wheelItems: ArrayList<WheelItem?> = arrayListOf<WheelItem?>()
    @JvmField
    var spinWheelHeading: TextView? = null
    @JvmField
    var spinWheelTimerText: TextView? = null
    @JvmField
    var nextSpinLayout: LinearLayout? = null
    var ratingLayout: LinearLayout? = null
    var profileDetailsLayout2: LinearLayout? = null
    @JvmField
    var disableView: View? = null
    var cancelButton: TextView? = null
    /**
     * Cancelled in onDestroy when set, so it cannot tick after the activity is gone.
     */
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var bonusPopup: View? = null
    @JvmField
    var bonusAmountText: TextView? = null
    @JvmField
    var wheelReward: FantasyAllPromotionsResponseData.PromotionReward? = null
    var loyaltyLayout2: ConstraintLayout? = null
    var profilePicImage2: AppCompatImageView? = null
    var userLevelIcon: AppCompatImageView? = null
    var loyaltyHeaderIcon: AppCompatImageView? = null
    var userLoyaltyName: AppCompatTextView? = null
    var profilePicCard: CardView? = null
    var popupWindow2: PopupWindow? = null
    /**
     * Created in onCreate. Its context and label methods supply the titles that
     * onNavigationItemClick compares against, so menu rows and branches must use the same strings.
     */
    lateinit var sidebarLabels: NavigationItemsProvider
    @JvmField
    var alert403Popup: View? = null
    var contactUsText: TextView? = null
    /**
     * Set to this right after setContentView. Most context lookups and the companion helpers go
     * through it, so reading it earlier throws an uninitialized-property error.
     */
    lateinit var lobbyActivity: WDLobbyActivity
    var drawerLeftButton: ImageView? = null
    var drawerRightButton: ImageView? = null
    var logoutButton: ImageView? = null
    var walletLayout2: ConstraintLayout? = null
    var cashValueText2: TextView? = null
    /**
     * Pager with six pages: 0 live casino, 1 casino, 2 exchange, 3 sportsbook, 4 aviator and 5
     * home, matching the title array built in onCreate.
     */
    var mainViewPager: CustomSwipeviewPager? = null
    /**
     * Holds tabs only for pages 0 to 4, so tab and page indexes agree for those pages, and page 5
     * has no tab.
     */
    var tabLayout: TabLayout? = null
    var appVersionText2: TextView? = null
    @JvmField
    var exitTitleText: TextView? = null
    @JvmField
    var exitMessageText: TextView? = null
    var logoutText2: TextView? = null
    /**
     * Has a START drawer and an END drawer, toggled by drawerLeftButton and drawerRightButton.
     */
    @JvmField
    var drawerLayout2: DrawerLayout? = null
    lateinit var profileDetails: JoshProfileDetailsResponseData
    /**
     * Single confirmation popup reused for exit and logout. The texts written into it before it is
     * shown decide what OK does.
     */
    @JvmField
    var exitPopup2: View? = null

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call below; otherwise each lookup returns
        // null and the following !! calls throw.
        this.setContentView(LayoutIds.wd_activity_lobby)
        this.lobbyActivity = this

        // Replaces the companion's default texts with localized strings. Because those fields are
        // static, the new values are seen by every instance and by the OK-button check that
        // compares against logoutTitle.
        logoutTitle = this.resources.getString(StringResources.are_you_sure_you_want_to_logout)
        logoutMessage = this.lobbyActivity.resources.getString(StringResources.log_out)
        exitMessage =
            this.lobbyActivity.resources.getString(StringResources.are_you_sure_you_want_to_exit_play_wise_games)
        exitAppMessage =
            this.lobbyActivity.resources.getString(StringResources.do_you_really_want_to_exit_the_app)
        this.sidebarLabels = NavigationItemsProvider(this.lobbyActivity, 3)
        this.profileDetailsLayout2 = this.findViewById(ViewIds.profile_details_ll)
        this.profilePicCard = this.findViewById(ViewIds.profile_pic_cv)
        this.ratingLayout = this.findViewById(ViewIds.rating_lp_ll)
        this.loyaltyHeaderIcon = this.findViewById(ViewIds.loyalty_header_iv)
        this.userLevelIcon = this.findViewById(ViewIds.user_lp_level)
        this.userLoyaltyName = this.findViewById(ViewIds.user_name_lp)
        this.profilePicImage2 = this.findViewById(ViewIds.profile_pic_iv)
        this.loyaltyLayout2 = this.findViewById(ViewIds.loyalty_rl)
        this.bonusPopup = this.findViewById(ViewIds.bonus_popup)
        this.bonusPopup!!.setOnClickListener(this)
        this.bonusAmountText = this.findViewById(ViewIds.txt_bonus_amount_msg)
        this.spinWheelLayout = this@WDLobbyActivity.findViewById(ViewIds.spinningwheel_mainlayout)
        this.disableView = this.findViewById(ViewIds.view_disable_mood)
        this.spinWheelHeading = this.findViewById(ViewIds.txt_spinningwheel_heading)
        this.spinWheelTimerText = this.findViewById(ViewIds.txt_Timer)
        this.nextSpinLayout = this.findViewById(ViewIds.btn_nextspinewheel_ll)
        this.spinButton = this.findViewById(ViewIds.btn_spinthewheel)
        this.luckyWheel = this.findViewById(ViewIds.luckyWheel)
        this.luckyWheel!!.setTouchEnabled(false)
        this.closeSpinWheelButton = this.findViewById(ViewIds.btn_closespinningwheellayout)
        this.closeSpinWheelButton!!.setOnClickListener(this)
        this.exitPopup2 = this.findViewById(ViewIds.exit_popup)
        this.cancelButton = this.findViewById(ViewIds.txt_cancel)
        this.okButton = this.findViewById(ViewIds.txt_ok)
        this.exitTitleText = this.findViewById(ViewIds.label_confirm_exit)
        this.exitMessageText = this.findViewById(ViewIds.label_confirm_exit_msg)
        this.drawerLeftButton = this.findViewById(ViewIds.aio_icon)
        this.drawerRightButton = this.findViewById(ViewIds.icon_add_bg)
        this.logoutButton = this.findViewById(ViewIds.img_logout)
        this.cashValueText2 = this.findViewById(ViewIds.txt_cash_value)
        this.alert403Popup = this.findViewById(ViewIds.alert403_popup)
        this.contactUsText = this.findViewById(ViewIds.txt_contact_us)
        // Alert and contact-us clicks go to WDLobbyClickListener instances rather than onClick, so
        // onClick has no branch for them.
        this.findViewById<TextView>(ViewIds.txt_alert403_ok)
            .setOnClickListener(WDLobbyClickListener(this, 5))
        this.contactUsText!!.setOnClickListener(WDLobbyClickListener(this, 6))
        this.walletLayout2 = this.findViewById(ViewIds.layout_wallet)
        this.logoutText2 = this.findViewById(ViewIds.logout_text)
        this.rummyIcon = this.findViewById(ViewIds.label_rummy)
        this.rummyIcon!!.setOnClickListener(this)
        this.walletLayout2!!.setOnClickListener(this)
        this.drawerLeftButton!!.setOnClickListener(this)
        this.drawerRightButton!!.setOnClickListener(this)
        this.cancelButton!!.setOnClickListener(this)
        this.okButton!!.setOnClickListener(this)
        this.loyaltyLayout2!!.setOnClickListener(this)
        this.loyaltyHeaderIcon!!.setOnClickListener(this)
        this.profilePicCard!!.setOnClickListener(this)
        this.profileDetailsLayout2!!.setOnClickListener(this)
        this.userLevelIcon!!.setOnClickListener(this)
        this.drawerLayout2 = this.findViewById(ViewIds.my_drawer_layout)
        this.navigationRecycler2 = this.findViewById(ViewIds.navigation_rv)
        this.profileNavigationRecycler2 = this.findViewById(ViewIds.profile_navigation_rv)
        val usefulTermsRecycler = this.findViewById<RecyclerView>(ViewIds.uses_terms_rv)
        this.appVersionText2 = this.findViewById(ViewIds.app_version)
        // Shows the installed version. If the package lookup fails, the version view is hidden
        // instead.
        try {
            val pInfo = this.getPackageManager().getPackageInfo(this.packageName, 0)
            val versionCode: Int = pInfo.versionCode
            val version = pInfo.versionName
            // The label combines name and code, so version name 1.2 with code 12 yields 1.2(12)
            // inside the version string.
            if (!BooleanConstants.FALSE) this.appVersionText2!!.text = this.lobbyActivity.resources
                .getString(StringResources.version, "$version($versionCode)")
            else this.appVersionText2!!.text = this.lobbyActivity.resources
                .getString(StringResources.version, "QA $version($versionCode)")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            this.appVersionText2!!.visibility = View.GONE
        }

        // The logout text and the logout icon also use WDLobbyClickListener, not onClick.
        this.logoutText2!!.setOnClickListener(WDLobbyClickListener(this, 3))
        this.logoutButton!!.setOnClickListener(WDLobbyClickListener(this, 4))
        val ToolbarSpinner = this.findViewById<ImageView>(ViewIds.languageSpinner)
        ToolbarSpinner.setVisibility(View.VISIBLE)
        val languageSpinnerText = this.findViewById<TextView>(ViewIds.languageSpinnerText)
        val languageSpinnerLL = this.findViewById<LinearLayout>(ViewIds.languageSpinnerLayout)
        // A stored language of en, in any letter case, selects the English image and label; every
        // other value selects the Bangla pair.
        if (AIOApplication.getAppLanguage(this.lobbyActivity).equals("en", ignoreCase = true)) {
            ToolbarSpinner.setImageDrawable(
                this.lobbyActivity.resources.getDrawable(
                    DrawableIds.img_english
                )
            )
            languageSpinnerText.text = "English"
        } else {
            ToolbarSpinner.setImageDrawable(
                this.lobbyActivity.resources.getDrawable(
                    DrawableIds.img_bangla
                )
            )
            languageSpinnerText.text = "Bangla"
        }

        languageSpinnerLL.setOnClickListener(LanguagePopupListener(this, 5))
        this.mainViewPager = this.findViewById(ViewIds.main_sports_viewpager)
        // Swiping is off, so the page changes only through tabs, menu rows, icons and code.
        this.mainViewPager!!.swipeDisabled = true
        val context: Context = this.lobbyActivity
        val homePagerAdapter = HomePagerAdapter(this.supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT)
        // Six titles in page order. The same indexes are used by tabIconResource, onBackPressed
        // and the menu branches, so reordering here means changing all of them.
        val tabTitles = arrayOfNulls<String>(6)
        tabTitles[0] = context.getString(StringResources.sidebar_live_casino)
        tabTitles[1] = context.getString(StringResources.sidebar_casino)
        tabTitles[2] = context.getString(StringResources.sidebar_exchange)
        tabTitles[3] = context.getString(StringResources.sidebar_dc_sportsbook)
        tabTitles[4] = context.getString(StringResources.aviator)
        tabTitles[5] = context.getString(StringResources.sidebar_home)
        homePagerAdapter.tabTitles = tabTitles
        this.mainViewPager!!.setAdapter(homePagerAdapter)
        this.tabLayout = this.findViewById(ViewIds.main_sports_sliding_tabs)
        // Creates one tab per adapter page using these titles. Icons can only be set after this,
        // and only tabs 0 to 4 get one.
        this.tabLayout!!.setupWithViewPager(this.mainViewPager)
        this.tabLayout!!.getTabAt(0)!!.setIcon(tabIconResource(0))
        this.tabLayout!!.getTabAt(4)!!.setIcon(tabIconResource(4))
        this.tabLayout!!.getTabAt(3)!!.setIcon(tabIconResource(3))
        this.tabLayout!!.getTabAt(2)!!.setIcon(tabIconResource(2))
        this.tabLayout!!.getTabAt(1)!!.setIcon(tabIconResource(1))
        // the home page (index 5) stays in the pager but gets no tab of its own
        tabLayout!!.removeTabAt(5)
        // Starts on the home page, which the tab strip cannot show because its tab was removed.
        this.mainViewPager!!.currentItem = 5

        AIOApplication.maxRetries = 0
        // Selected and unselected tab text get the same black, so text colour does not mark the
        // current tab.
        this.tabLayout!!.setTabTextColors(
            this.lobbyActivity.resources.getColor(ColorIds.black),
            this.lobbyActivity.resources.getColor(ColorIds.black)
        )
        // Tab taps go to TabSelectionListener, while setupWithViewPager already keeps the pager
        // and tabs in step.
        tabLayout!!.addOnTabSelectedListener(TabSelectionListener(this, 2))
        // The balance request runs asynchronously; its reply is handled by LobbyCallback, not
        // here.
        val getRummyBalanceCall = AIOApplication.fetchRummyBalance(
            this.resources.getString(StringResources.aoi_server_api_key),
            AIOApplication.getAuthToken(this.lobbyActivity)
        )
        getRummyBalanceCall.enqueue(LobbyCallback(this, this.lobbyActivity, 1))
        // The profile request is also asynchronous, so nothing below may rely on profile data
        // being loaded.
        this.loadProfileDetails()
        val facebookIcon = this.findViewById<AppCompatImageView>(ViewIds.img_facebook)
        val instaIcon = this.findViewById<AppCompatImageView>(ViewIds.img_instagram)
        val telegramIcon = this.findViewById<AppCompatImageView>(ViewIds.img_telegram)
        // The social icons are handled by WDLobbyClickListener as well, each with its own integer.
        facebookIcon.setOnClickListener(WDLobbyClickListener(this, 0))
        instaIcon.setOnClickListener(WDLobbyClickListener(this, 1))
        telegramIcon.setOnClickListener(WDLobbyClickListener(this, 2))
        // Promotions are fetched only when the launching activity's class name, in any letter
        // case, is the splash, phone verification or sign-up screen. When the extra key is
        // present, its value must be a non-null string because of the !! calls.
        if (this.getIntent().hasExtra("intent_from_activiy") && (this.getIntent().getExtras()!!
                .getString("intent_from_activiy")!!
                .equals(SplashScreenActivity::class.java.getName(), ignoreCase = true) || this.getIntent()
                .getExtras()!!.getString("intent_from_activiy")!!
                .equals(VerifyPhoneActivity::class.java.getName(), ignoreCase = true) || this.getIntent().getExtras()!!
                .getString("intent_from_activiy")!!.equals(SignUpActivity::class.java.getName(), ignoreCase = true))
        ) this.fetchPromotions()
        // After phone verification or sign-up, but not after splash, the deposit screen opens on
        // top of the lobby while the promotions request queued above is still pending.
        if (this.getIntent().hasExtra("intent_from_activiy") && (this.getIntent().getExtras()!!
                .getString("intent_from_activiy")!!
                .equals(VerifyPhoneActivity::class.java.getName(), ignoreCase = true) || this.getIntent().getExtras()!!
                .getString("intent_from_activiy")!!.equals(SignUpActivity::class.java.getName(), ignoreCase = true))
        ) {
            val depositIntent = Intent(this, DepositActivityNew::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, depositIntent)
        }

        if (AIOApplication.maxRetries != 2 && AIOApplication.maxRetries != 3) this.tabLayout!!
            .setVisibility(View.VISIBLE)
        else this.tabLayout!!.setVisibility(View.VISIBLE)
        // A deep link may pick the starting page. The value is used directly as a page index,
        // valid from 0 to 5, and getInt returns 0 when the extra is not an int, which opens live
        // casino.
        if (this.getIntent().hasExtra("is_coming_from_deeplinking") && this.getIntent()
                .hasExtra("lobby_navigate_to_page") && this.mainViewPager != null
        ) {
            this.mainViewPager!!.currentItem = this.getIntent().getExtras()!!
                .getInt("lobby_navigate_to_page")
        }
    }

    /**
     * Moves the pager and selects the tab with the same index. These line up for 0 to 4 only
     * because just the last page lost its tab. It does nothing when the pager is not bound yet,
     * but assumes tabLayout is set whenever the pager is.
     */
    fun selectPage(pageIndex: Int) {
        if (this.mainViewPager != null) {
            this.mainViewPager!!.setCurrentItem(pageIndex)
            this.tabLayout!!.selectTab(
                this.tabLayout!!.getTabAt(pageIndex), true
            )
        }
    }

    /**
     * Requests profile details with the API key and saved auth token; the reply is processed by
     * LobbyCallback. Called from onCreate and again when a profile update event arrives.
     */
    fun loadProfileDetails() {
        val call = AIOApplication.fetchProfileDetails(
            this.lobbyActivity.resources
                .getString(StringResources.aoi_server_api_key),
            AIOApplication.getAuthToken(this.lobbyActivity)
        )
        call.enqueue(LobbyCallback(this, this.lobbyActivity, 0))
    }

    /**
     * Without a network connection it only shows a toast and sends nothing. Otherwise it shows a
     * progress dialog, then queues the promotions request, whose reply goes to MultiCallback. The
     * dialog stays up until something dismisses it, as resetSpinWheel does.
     */
    fun fetchPromotions() {
        if (AIOApplication.isNetworkConnected(this.lobbyActivity)) {
            AIOApplication.showProgressDialog(
                this.lobbyActivity,
                this.getResources().getString(StringResources.loading_details)
            )
            val apikey = this.resources.getString(StringResources.aoi_server_api_key)
            val authToken = AIOApplication.getAuthToken(this.lobbyActivity)
            val fantasyAPIService = RetrofitClient.getClient().create(AIOServicesInterface::class.java)
            // The call is cast to a Call of Any? so that MultiCallback can accept it.
            val call = fantasyAPIService.getAllPromotions(apikey, authToken)
            (call as retrofit2.Call<Any?>).enqueue(MultiCallback(this, 25))
        } else AIOApplication.showToast(
            this.lobbyActivity,
            this.getResources().getString(StringResources.no_internet_err)
        )
    }

    /**
     * Never leaves the screen directly. An open spin wheel is hidden first, then the lobby either
     * shows the exit confirmation or jumps back to home. Leaving happens only through the popup's
     * OK button.
     */
    final override fun onBackPressed() {
        if (this.spinWheelLayout!!.visibility == View.VISIBLE) this.spinWheelLayout!!.visibility =
            View.GONE
        // On the home page, the exit popup appears with the exit texts and an exit label on OK.
        if (this.mainViewPager!!.getCurrentItem() == 5) {
            this.exitTitleText!!.setText(exitMessage)
            this.exitMessageText!!.text = exitAppMessage
            this.okButton!!.text = this.lobbyActivity.resources.getString(StringResources.exit)
            this.exitPopup2!!.setVisibility(View.VISIBLE)
        } else if (!this.tabLayout!!.getTabAt(2)!!.isSelected && !this.tabLayout!!
                .getTabAt(3)!!.isSelected
        ) {
            // Reached when tabs 2 and 3, exchange and sportsbook, are both unselected, as on live
            // casino, casino or aviator; the same exit popup appears.
            this.exitTitleText!!.setText(exitMessage)
            this.exitMessageText!!.text = exitAppMessage
            this.okButton!!.text = this.lobbyActivity.resources.getString(StringResources.exit)
            this.exitPopup2!!.setVisibility(View.VISIBLE)
        } else {
            // From exchange or sportsbook, back returns to the home page instead of asking to
            // exit.
            this.mainViewPager!!.setCurrentItem(5)
            this.tabLayout!!.setTabTextColors(
                this.resources.getColor(ColorIds.black),
                this.resources.getColor(ColorIds.black)
            )
        }
    }

    override fun onClick(v: View) {
        // Clicks on the loyalty header, the profile details block or the level icon all open the
        // loyalty program screen.
        if (v === this.loyaltyHeaderIcon || (v === this.profileDetailsLayout2) || (v === this.userLevelIcon)) {
            val loyaltyProgramIntent = Intent(this, LoyaltyProgramActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, loyaltyProgramIntent)
        } else if (v === this.profilePicCard) {
            val editProfileIntent = Intent(this, EditProfileActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, editProfileIntent)
        } else if (v === this.drawerLeftButton) {
            // Each drawer button toggles its own side: it closes the drawer when open and opens it
            // otherwise.
            if (this.drawerLayout2!!.isDrawerOpen(GravityCompat.START)) this.drawerLayout2!!
                .closeDrawer(GravityCompat.START)
            else this.drawerLayout2!!.openDrawer(GravityCompat.START)
        } else if (v === this.drawerRightButton) {
            if (this.drawerLayout2!!.isDrawerOpen(GravityCompat.END)) this.drawerLayout2!!
                .closeDrawer(GravityCompat.END)
            else this.drawerLayout2!!.openDrawer(GravityCompat.END)
        } else if (v === this.walletLayout2) {
            val newIntent = Intent(this.lobbyActivity, DepositActivityNew::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, newIntent)
        } else if (v === this.cancelButton) {
            // Cancel only hides the popup; its texts stay as they were until the next caller sets
            // them.
            this.exitPopup2!!.setVisibility(View.GONE)
            this.exitTitleText!!.getText().toString().equals(logoutTitle, ignoreCase = true)
        } else if (v === this.okButton) {
            // The popup title decides the action: logoutTitle means logout, anything else means
            // exit. For logout, the user-<id> channel is unsubscribed before logoutUser runs. Exit
            // calls super.onBackPressed, which skips this class's own back handling and runs the
            // inherited back action.
            if (this.exitTitleText!!.getText().toString()
                    .equals(logoutTitle, ignoreCase = true)
            ) {
                this.pusher.unsubscribe("user-" + AIOApplication.getUserId(activityContext))
                this.logoutUser()
            } else super.onBackPressed()
        } else if (v === this.closeSpinWheelButton) {
            // Closing is refused while a spin runs; the flag is cleared by resetSpinWheel.
            if (!this.spinInProgress) {
                this.spinWheelLayout!!.visibility = View.GONE
            } else AIOApplication.showErrorToast(
                this.lobbyActivity, this.getResources().getString(StringResources.luckywheel_runningerror)
            )
        } else if (v === this.bonusPopup) {
            // Tapping the bonus popup hides it and opens the deposit screen.
            this.bonusPopup!!.setVisibility(View.GONE)
            val newIntent = Intent(this.lobbyActivity, DepositActivityNew::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, newIntent)
        } else if (v === this.rummyIcon) {
            // The rummy icon returns to the home page, like the home menu row.
            this.mainViewPager!!.setCurrentItem(5)
            this.tabLayout!!.setTabTextColors(
                this.resources.getColor(ColorIds.black),
                this.resources.getColor(ColorIds.black)
            )
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        if (this.countDownTimer != null) this.countDownTimer!!.cancel()
    }

    /**
     * Sticky subscription on the main thread. An event posted before onStart registers this
     * activity is still delivered once it registers, and onStop removes any sticky event left
     * over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onEvent(analyticsEvent: AnalyticsEvent) {
        val eventFrom = analyticsEvent.source
        val eventType = analyticsEvent.type
        if (eventFrom === "com.dranono.games.EditProfileActivity" && eventType
                .equals("UPDATE_PROFILE_DETAILS", ignoreCase = true)
        ) this.loadProfileDetails()
        else if (eventType.equals(
                "UPDATE_WITHDRAW_PENDING_REQUEST_COUNT",
                ignoreCase = true
            )
        ) {
            try {
                // Finds the current page's fragment by the tag FragmentPagerAdapter gives it:
                // android:switcher: plus the pager's view id plus the item id, which by default is
                // the position. Only a fragment already created for that page is found; otherwise
                // the result is null and neither branch runs.
                val fragment =
                    this.supportFragmentManager
                        .findFragmentByTag("android:switcher:" + ViewIds.main_sports_viewpager + ":" + (this.mainViewPager!!
                            .getCurrentItem()))
                val pendingRequestsCount = analyticsEvent.count
                if (fragment is HomeFragment) {
                    // A count of 0 hides the badge; any other count shows it, so a count of 3
                    // shows the badge with the text 3. Home and game fragments keep the count in
                    // differently named views.
                    if (pendingRequestsCount == 0) fragment.pendingWithdrawLayout!!
                        .setVisibility(View.GONE)
                    else {
                        fragment.pendingWithdrawLayout!!.setVisibility(View.VISIBLE)
                        fragment.withdrawalMessage!!.text =
                            pendingRequestsCount.toString()
                    }
                } else if (fragment is GameWebFragment) {
                    if (pendingRequestsCount == 0) {
                        fragment.pendingWithdrawLayout!!.setVisibility(View.GONE)
                    } else {
                        fragment.pendingWithdrawLayout!!.setVisibility(View.VISIBLE)
                        fragment.pendingWithdrawText!!.text =
                            pendingRequestsCount.toString()
                    }
                }
            } catch (e: Exception) {
                // the badge update is best effort
            }
        } else if (eventType.equals(
                "UPDATE_WALLET_BALANCE_AND_BONUS", ignoreCase = true
            )
        ) this.cashValueText2!!.text = "" + AIOApplication.getCurrentBalance(
            this.lobbyActivity
        )
    }

    public final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("lobby_navigate_to_poker")) {
            val navigateTo = intent.extras!!.getString("lobby_navigate_to_poker")
            if (navigateTo != null && navigateTo.equals("poker", ignoreCase = true)) {
            } else if (navigateTo != null) if (navigateTo.equals("glpoker", ignoreCase = true)) {
            }
        }
    }

    public final override fun onResume() {
        super.onResume()
        // Rereads the stored balance each time the lobby returns to the foreground, such as after
        // the deposit screen closes, and shows it as plain text.
        this.cashValueText2!!.text = "" + AIOApplication.getCurrentBalance(this.lobbyActivity)
    }

    public final override fun onStart() {
        super.onStart()
        val entries = AnalyticsEvents.eventMap
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when absent; the other branch just logs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        } else {
            AppLogger.log(
                "com.dranono.games.WDLobbyActivity", "EventBus is registered"
            )
        }
    }

    public final override fun onStop() {
        super.onStop()
        // a pending sticky event must not be delivered again on the next start
        val analyticsEvent: AnalyticsEvent? = EventBus.getDefault().getStickyEvent(AnalyticsEvent::class.java)
        if (analyticsEvent != null) EventBus.getDefault().removeStickyEvent(analyticsEvent)
        // Unregisters to pair with onStart, so events are not delivered while the activity is
        // stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        } else {
            AppLogger.log(
                "com.dranono.games.WDLobbyActivity", "EventBus is not registered"
            )
        }
    }

    /**
     * Every tap first closes the drawers and hides the spin wheel, then compares the row title,
     * ignoring case, with each label in turn. The first match wins, and a title that matches none
     * does nothing more.
     */
    final override fun onNavigationItemClick(model: NavigationItemModel) {
        this.drawerLayout2!!.closeDrawers()
        this.spinWheelLayout!!.visibility = View.GONE
        // Loyalty and WhatsApp rows exist in the menus only when setupNavigationMenus added them.
        if (model.title.equals(this.sidebarLabels.loyaltyLabel(), ignoreCase = true)) {
            val loyaltyProgramIntent = Intent(this.lobbyActivity, LoyaltyProgramActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, loyaltyProgramIntent)
        } else if (model.title.equals(this.sidebarLabels.whatsappLabel(), ignoreCase = true)) {
            // Opens the WhatsApp URL with a view intent only when the loyalty profile has one;
            // without a URL the tap does nothing.
            if (AIOApplication.loyaltyProfile.llwhatsappurl != null) {
                val whatsappIntent = Intent("android.intent.action.VIEW")
                whatsappIntent.setData(Uri.parse(AIOApplication.loyaltyProfile.llwhatsappurl))
                this.startActivity(whatsappIntent)
            }
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_home), ignoreCase = true
            )
        ) {
            // Home goes to page 5 and resets the tab text colours, as the other home paths do.
            this.mainViewPager!!.setCurrentItem(5)
            this.tabLayout!!.setTabTextColors(
                this.resources.getColor(ColorIds.black),
                this.resources.getColor(ColorIds.black)
            )
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_casino), ignoreCase = true
            )
        ) {
            // Menu rows for pages reuse the pager indexes: casino 1, live casino 0, sportsbook 3
            // and exchange 2.
            this.mainViewPager!!.setCurrentItem(1)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_live_casino), ignoreCase = true
            )
        ) {
            this.mainViewPager!!.setCurrentItem(0)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_promotions), ignoreCase = true
            )
        ) {
            val promotionsIntent = Intent(this.lobbyActivity, PromotionsActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, promotionsIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_spin_wheel), ignoreCase = true
            )
        ) {
            // Marks a spin as wanted in MainActivity before fetching. The wheel was hidden at the
            // top of this method, so the check passes and the overlay is shown while promotions
            // load.
            MainActivity.spinWheelPending = true
            if (this.spinWheelLayout!!.visibility == View.GONE) {
                this.spinWheelLayout!!.visibility = View.VISIBLE
                this.fetchPromotions()
            }
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_dc_sportsbook), ignoreCase = true
            )
        ) {
            this.mainViewPager!!.setCurrentItem(3)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_exchange), ignoreCase = true
            )
        ) {
            this.mainViewPager!!.setCurrentItem(2)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_game_history), ignoreCase = true
            )
        ) {
            val gameHistoryIntent = Intent(this.lobbyActivity, GameHistoryActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, gameHistoryIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_referral), ignoreCase = true
            )
        ) {
            // Referral opens the game history screen with an extra named raf, the same screen as
            // the game history row.
            val referralIntent = Intent(this.lobbyActivity, GameHistoryActivity::class.java)
            referralIntent.putExtra("raf", "raf")
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, referralIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_support), ignoreCase = true
            )
        ) {
            // Support opens the chat screen with a support extra.
            val supportIntent = Intent(this.lobbyActivity, ChatWidgetActivity::class.java)
            supportIntent.putExtra("support", "support")
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, supportIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_logout), ignoreCase = true
            )
        ) {
            // Logout reuses the exit popup but sets the title to logoutTitle, which is what makes
            // the OK button log out instead of exit.
            this.okButton!!.text = this.lobbyActivity.resources.getString(StringResources.txt_logout)
            this.exitTitleText!!.setText(logoutTitle)
            this.exitMessageText!!.text = logoutMessage
            this.exitPopup2!!.setVisibility(View.VISIBLE)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_contact_us), ignoreCase = true
            )
        ) {
            val contactIntent = Intent(this.lobbyActivity, ContactWDActivity::class.java)
            // Passes the saved phone number to the contact screen.
            contactIntent.putExtra("mobilenumber", AIOApplication.getPhoneNumber(this.lobbyActivity))
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, contactIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_privacy_policy), ignoreCase = true
            )
        ) {
            val privacyIntent = Intent(this.lobbyActivity, PrivacyPolicyActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, privacyIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_terms_service), ignoreCase = true
            )
        ) {
            val termsIntent = Intent(this.lobbyActivity, TermsAndConditionsActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, termsIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.transaction_history), ignoreCase = true
            )
        ) {
            val transactionIntent = Intent(this.lobbyActivity, TransactionHistory::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, transactionIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_my_profile), ignoreCase = true
            )
        ) {
            val editProfileIntent = Intent(this.lobbyActivity, EditProfileActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, editProfileIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_change_pwd), ignoreCase = true
            )
        ) {
            val changePasswordIntent = Intent(this.lobbyActivity, ChangePasswordActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, changePasswordIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.account), ignoreCase = true
            )
        ) {
            val accountIntent = Intent(this.lobbyActivity, AccountActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, accountIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_verification), ignoreCase = true
            )
        ) {
            val kycIntent = Intent(this.lobbyActivity, KycActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, kycIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_withdraw), ignoreCase = true
            )
        ) {
            val withdrawIntent = Intent(this.lobbyActivity, WithdrawCashActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, withdrawIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_deposit), ignoreCase = true
            )
        ) {
            val depositIntent = Intent(this.lobbyActivity, DepositActivityNew::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, depositIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_payment_history), ignoreCase = true
            )
        ) {
            val paymentHistoryIntent = Intent(this.lobbyActivity, PaymentHistory::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, paymentHistoryIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_bonus), ignoreCase = true
            )
        ) {
            val bonusIntent = Intent(this.lobbyActivity, BonusTransactionHistory::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, bonusIntent)
        } else if (model.title.equals(
                this.sidebarLabels.context.getString(StringResources.sidebar_faq), ignoreCase = true
            )
        ) {
            val faqIntent = Intent(this.lobbyActivity, FAQActivity::class.java)
            AIOApplication.startActivityNoAnimation(this.lobbyActivity, faqIntent)
        } else if (model.title.equals(this.sidebarLabels.termsLabel(), ignoreCase = true)) {
            // The terms label opens the END drawer rather than a new screen.
            this.drawerLayout2!!.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Static state and helpers. The helpers take the activity as an argument, so callers outside
     * this class can drive the menus and the wheel.
     */
    companion object {
        /**
         * Default texts, overwritten with localized strings in onCreate. logoutTitle is also the
         * marker the OK handler compares against, so it must equal the text written into the popup
         * title for logout.
         */
        @JvmField
        var logoutTitle: String? = "Confirm Logout"
        @JvmField
        var logoutMessage: String? = "Do you really want to logout?"
        var exitMessage: String? = "Are you sure you want to exit Example App?"
        var exitAppMessage: String? = "Do you really want to exit the app?"

        /**
         * Builds the side menus from scratch into the instance lists, emptied first, as it runs
         * on every profile reply. A pendingDeepLink of "yes",
         * ignoring case, adds the loyalty header, the loyalty entries and, when a WhatsApp URL
         * exists, the WhatsApp entries.
         */
        @JvmStatic
        fun setupNavigationMenus(instance: WDLobbyActivity) {
            instance.homeNavigationItems.clear()
            instance.policyNavigationItems.clear()
            instance.accountNavigationItems.clear()
            // The loyalty header is shown only when pendingDeepLink is yes, ignoring case; the
            // same test gates the loyalty and WhatsApp rows below.
            if (AIOApplication.pendingDeepLink != null && AIOApplication.pendingDeepLink
                    .equals("yes", ignoreCase = true)
            ) {
                instance.loyaltyLayout2!!.visibility = View.VISIBLE
                instance.loyaltyHeaderIcon!!.visibility = View.VISIBLE
            } else {
                instance.loyaltyLayout2!!.visibility = View.GONE
                instance.loyaltyHeaderIcon!!.visibility = View.GONE
            }

            // Rows appear in the menu in the order they are added here.
            val homeNavigationItems: ArrayList<NavigationItemModel> =
                instance.homeNavigationItems
            homeNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_home_icon, instance.sidebarLabels.context.getString(
                        StringResources.sidebar_home
                    )
                )
            )
            homeNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_sportsbook_icon,
                    instance.sidebarLabels.context.getString(StringResources.sidebar_dc_sportsbook)
                )
            )
            homeNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_sportsbook_icon,
                    instance.sidebarLabels.context.getString(StringResources.sidebar_exchange)
                )
            )
            homeNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_livecasino_icon, instance.sidebarLabels.context.getString(
                        StringResources.sidebar_live_casino
                    )
                )
            )
            homeNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_casino_icon, instance.sidebarLabels.context.getString(
                        StringResources.sidebar_casino
                    )
                )
            )
            homeNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_promotions_icon,
                    instance.sidebarLabels.context.getString(StringResources.sidebar_promotions)
                )
            )
            if (AIOApplication.pendingDeepLink != null && AIOApplication.pendingDeepLink
                    .equals("yes", ignoreCase = true)
            ) {
                homeNavigationItems.add(
                    NavigationItemModel(
                        DrawableIds2.loyalty_program_sidebar_icon, instance.sidebarLabels.loyaltyLabel()
                    )
                )
            }

            if (AIOApplication.pendingDeepLink != null && AIOApplication.pendingDeepLink
                    .equals("yes", ignoreCase = true)
            ) {
                if (AIOApplication.loyaltyProfile.llwhatsappurl != null) homeNavigationItems.add(
                    NavigationItemModel(
                        DrawableIds2.whatsapp_icon, instance.sidebarLabels.whatsappLabel()
                    )
                )
            }

            // Policy rows are terms, privacy policy and responsible gaming, passed to both
            // adapters.
            val policyNavigationItems = instance.policyNavigationItems

            policyNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_tc_icon, instance.sidebarLabels.termsLabel()
                )
            )
            policyNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_policy_icon, instance.sidebarLabels.context.getString(
                        StringResources.sidebar_privacy_policy
                    )
                )
            )
            policyNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_policy_icon,
                    instance.sidebarLabels.context.getString(StringResources.responsible_gaming)
                )
            )

            val accountNavigationItems = instance.accountNavigationItems
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.account_icon, instance.sidebarLabels.context.getString(
                        StringResources.account
                    )
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_deposit_icon, instance.sidebarLabels.context.getString(
                        StringResources.sidebar_deposit
                    )
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_withdraw_icon, instance.sidebarLabels.context.getString(
                        StringResources.sidebar_withdraw
                    )
                )
            )
            // In the account menu the WhatsApp row also needs a non-null URL, while the loyalty
            // row needs only the pendingDeepLink test.
            if (AIOApplication.pendingDeepLink != null && AIOApplication.pendingDeepLink
                    .equals("yes", ignoreCase = true)
            ) {
                if (AIOApplication.loyaltyProfile.llwhatsappurl != null) accountNavigationItems.add(
                    NavigationItemModel(
                        DrawableIds2.whatsapp_white, instance.sidebarLabels.whatsappLabel()
                    )
                )
            }

            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_transaction_icon,
                    instance.sidebarLabels.context.getString(StringResources.transaction_history)
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.txn_history_icon,
                    instance.sidebarLabels.context.getString(StringResources.sidebar_payment_history)
                )
            )
            if (AIOApplication.pendingDeepLink != null && AIOApplication.pendingDeepLink
                    .equals("yes", ignoreCase = true)
            ) {
                accountNavigationItems.add(
                    NavigationItemModel(
                        DrawableIds2.loyalty_program_sidebar_icon, instance.sidebarLabels.loyaltyLabel()
                    )
                )
            }

            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_game_history_icon, instance.sidebarLabels.context.getString(
                        StringResources.sidebar_game_history
                    )
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.txn_history_icon,
                    instance.sidebarLabels.context.getString(StringResources.sidebar_bonus)
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_profile_icon, instance.sidebarLabels.context.getString(
                        StringResources.sidebar_my_profile
                    )
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.faq_icon, instance.sidebarLabels.context.getString(
                        StringResources.sidebar_faq
                    )
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_profile_icon,
                    instance.sidebarLabels.context.getString(StringResources.sidebar_change_pwd)
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_verification_icon,
                    instance.sidebarLabels.context.getString(StringResources.sidebar_verification)
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.email_white_icon, instance.sidebarLabels.context.getString(
                        StringResources.sidebar_contact_us
                    )
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.headphone_icon,
                    instance.sidebarLabels.context.getString(StringResources.sidebar_support)
                )
            )
            accountNavigationItems.add(
                NavigationItemModel(
                    DrawableIds.sidebar_transaction_icon, instance.sidebarLabels.termsLabel()
                )
            )
            // Both adapters are rebuilt on each call from the refilled lists, each with its own
            // main list plus the shared policy list, and each recycler gets a new linear layout
            // manager.
            instance.navigationAdapter = MainAdapter(
                instance.lobbyActivity, homeNavigationItems, policyNavigationItems,
                instance.sidebarLabels
            )
            instance.navigationRecycler2!!
                .setLayoutManager(LinearLayoutManager(instance.lobbyActivity))
            instance.navigationRecycler2!!.setAdapter(instance.navigationAdapter)
            instance.profileNavigationAdapter2 = MainAdapter(
                instance.lobbyActivity, accountNavigationItems, policyNavigationItems,
                instance.sidebarLabels
            )
            instance.profileNavigationRecycler2!!
                .setLayoutManager(LinearLayoutManager(instance.lobbyActivity))
            instance.profileNavigationRecycler2!!.setAdapter(instance.profileNavigationAdapter2)
        }

        @JvmStatic
        fun openUrl(instance: WDLobbyActivity, url: String) {
            // Opens the URL with a view intent; startActivity throws ActivityNotFoundException
            // when no installed app can handle it.
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            instance.startActivity(intent)
        }

        @JvmStatic
        fun setupSpinWheel(instance: WDLobbyActivity) {
            // Keeps only promotions whose type is spin_wheel, ignoring case, and uses the first
            // one. With none, the wheel and its overlay stay as they were.
            val promotionsList = ArrayList<FantasyAllPromotionsResponseData>()
            // offersList must be an ArrayList, or this cast throws.
            val allPromotionsList =
                AIOApplication.offersList as java.util.ArrayList<FantasyAllPromotionsResponseData>
            for (i in 0 until allPromotionsList.size) {
                val allPromotion = allPromotionsList.get(i)
                if (allPromotion.getmPromoType().equals("spin_wheel", ignoreCase = true)) {
                    promotionsList.add(allPromotion)
                }
            }

            if (promotionsList.size > 0) {
                val promotionResponce = promotionsList.get(0)

                val spinWheelAllOffers = promotionResponce!!.promotionRewards
                // Colour resources picked by ck_index. In a 13-reward list, the twelfth and
                // thirteenth rewards reuse the first and second colours.
                val spinWheelColorCodes = intArrayOf(
                    ColorIds.one_wheel_color,
                    ColorIds.two_wheel_color,
                    ColorIds.three_wheel_color,
                    ColorIds.four_wheel_color,
                    ColorIds.five_wheel_color,
                    ColorIds.six_wheel_color,
                    ColorIds.seven_wheel_color,
                    ColorIds.eight_wheel_color,
                    ColorIds.nine_wheel_color,
                    ColorIds.ten_wheel_color,
                    ColorIds.eleven_wheel_color
                )
                var ck_index = 0
                instance.wheelItems = java.util.ArrayList<WheelItem?>()
                for (j in spinWheelAllOffers!!.indices) {
                    val offer =
                        spinWheelAllOffers.get(j) as FantasyAllPromotionsResponseData.PromotionReward
                    val luckyItem = WheelItem()
                    // A positive win value shows the formatted amount plus its suffix and keeps
                    // the value type. Zero or a negative value shows the better-luck text and
                    // leaves valueType unset.
                    if (offer.spinWinValue > 0) {
                        luckyItem.label =
                            WDLobbyActivity.Companion.formatAmount(offer.spinWinValue) + offer.spinWinValueSuffix
                        luckyItem.valueType = offer.spinWinValueType
                    } else {
                        val betterLuckText =
                            instance.getResources().getString(StringResources.better_luck_nexttime)
                        luckyItem.label = betterLuckText
                    }
                    luckyItem.color =
                        instance.getResources().getColor(spinWheelColorCodes[ck_index])
                    // The item id copies the reward's id.
                    luckyItem.id = offer.getmID()
                    ck_index++
                    // the eleven wheel colours repeat for longer reward lists
                    if (ck_index >= 11) ck_index = 0
                    instance.wheelItems!!.add(luckyItem)
                }

                // Data is set before the listeners, then the overlay is shown. SpinClickListener
                // receives the chosen promotion, and SpinEndListener handles the end of a spin.
                instance.luckyWheel!!.setData(instance.wheelItems)
                instance.spinButton!!.setOnClickListener(SpinClickListener(instance, promotionResponce!!))
                instance.luckyWheel!!
                    .setLuckyRoundItemSelectedListener(SpinEndListener(instance))
                instance.spinWheelLayout!!.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun formatAmount(value: Double): String {
            val str = value.toString()
            val str_bonus = str.substring(str.indexOf(".")).substring(1)
            return if ((str_bonus != null && !str_bonus.isEmpty()
                        && str_bonus.equals("0", ignoreCase = true))
            ) String.format("%.0f", value)
            else value.toString()
        }

        @JvmStatic
        fun resetSpinWheel(instance: WDLobbyActivity, message: String?) {
            AIOApplication.dismissProgressDialog()
            val pieView: VumePieView = instance.luckyWheel!!.pieView
            // The third argument is -1, 0 or 1, because nextInt may be negative and % keeps the
            // sign of the left operand.
            pieView.rotateTo(0, true, Random().nextInt() * 3 % 2)
            instance.luckyWheel!!.setRound(0)
            if (message != null) AIOApplication.showErrorToast(instance.lobbyActivity, message)
            instance.spinPending = false
            instance.spinInProgress = false
            instance.spinButton!!.isEnabled = true
        }

        @JvmStatic
        fun tabIconResource(tabPosition: Int): Int {
            when (tabPosition) {
                0 -> return DrawableIds.tab_live_casino_icon_selected
                1 -> return DrawableIds.casino
                2 -> return DrawableIds.tab_exchange_icon_selected
                3 -> return DrawableIds.tab_sports_icon_selected
                4 -> return DrawableIds.aviator
                5 -> return DrawableIds.tab_home_icon_selected
                else -> return DrawableIds.aio_icon
            }
        }
    }
}
