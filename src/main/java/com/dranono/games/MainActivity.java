/*
 * The app's main screen: onCreate connects the Pusher client, binds every view, fills three drawer
 * menu lists for two MainAdapter lists, builds a five-tab strip, and shows a loyalty header only
 * when AIOApplication.pendingDeepLink is "yes". Taps on menu items come back through
 * onNavigationItemClick. It compares the tapped title, ignoring case, with localized strings and
 * starts the matching activity, mostly WDLobbyActivity with a page index. onResume refreshes the
 * cash balance and pending-withdrawal badge, then schedules a FragmentTask that onPause cancels.
 * EventBus registration spans onStart to onStop, and Retrofit calls report back through
 * PendingCountCallback with a mode code of 0, 1 or 2.
 */
package com.dranono.games;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.language.LanguagePopupListener;
import com.google.android.material.tabs.TabLayout;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.JoshReadReceiptAcknowledgement;
import com.dranono.games.model.LoyaltyProfileData;
import com.dranono.games.model.NavigationItemModel;
import com.dranono.games.transaction.TransactionHistory;
import com.dranono.games.util.AIOApplication;

import com.pusher.client.connection.ConnectionState;

import errors.ApiErrorParser;

import app.callbacks.ColorIds;
import app.callbacks.Constants;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.MenuClickListener;
import app.callbacks.PendingCountCallback;
import app.callbacks.PusherConnectionListener;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import java.util.ArrayList;

import com.pusher.client.Pusher;

import events.AnalyticsEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui2.MainAdapter;
import app.ui2.NavigationItemListener;

import navigation.NavigationItemsProvider;

import listeners.TabSelectionListener;

import logging.AppLogger;
import tasks.FragmentTask;
import network.RetrofitClient;
import app.ui2.AppPreferences;

/**
 * The NavigationItemListener contract is met by onNavigationItemClick, and both MainAdapter
 * instances are built with this activity as their first argument.
 */
public class MainActivity extends AIOActivity implements NavigationItemListener {
    /**
     * Static, so it outlives this activity instance. It is set to true only in the spin-wheel
     * branch of onNavigationItemClick, just before the lobby opens on page 5, and nothing in this
     * class resets it.
     */
    public static boolean spinWheelPending = false;

    /**
     * Always this activity once onCreate has started. The static helpers below reach the context
     * through it, so it must be set before any of them run.
     */
    public MainActivity activityContext;
    /**
     * Supplies the loyalty, WhatsApp and terms labels and the context for the other titles.
     * onNavigationItemClick matches taps against these same strings, so a title's text decides
     * where a tap goes.
     */
    public NavigationItemsProvider titleProvider;

    public RecyclerView navigationRecycler;
    public RecyclerView profileNavigationRecycler;
    public DrawerLayout drawerLayout;
    public PopupWindow popupWindow;

    /**
     * Shows mainMenuItems in navigationRecycler. It is given policyMenuItems as well.
     */
    public MainAdapter navigationAdapter;
    /**
     * Shows accountMenuItems in profileNavigationRecycler, with the same policyMenuItems list
     * passed as its second list.
     */
    public MainAdapter profileNavigationAdapter;

    /**
     * Filled once in onCreate. Its order is the order built there, with the loyalty and WhatsApp
     * entries added only when the deep-link flag is "yes".
     */
    public final ArrayList<NavigationItemModel> mainMenuItems = new ArrayList<>();
    /**
     * Terms, privacy policy and responsible gaming. The same list object goes to both adapters.
     */
    public final ArrayList<NavigationItemModel> policyMenuItems = new ArrayList<>();
    /**
     * Account entries. The WhatsApp and loyalty entries are inserted mid-list when the flag
     * allows, so the positions of later entries shift by up to two.
     */
    public final ArrayList<NavigationItemModel> accountMenuItems = new ArrayList<>();
    public final ArrayList unusedItemsOne = new ArrayList<>();
    public final ArrayList<NavigationItemModel> unusedItemsTwo = new ArrayList<>();
    /** The PENDING entries of unusedItemsOne, counted for the withdrawal badge. */
    public final ArrayList pendingWithdrawItems = new ArrayList<>();

    public CardView profilePicCard;
    public ConstraintLayout loyaltyLayout;
    public LinearLayout ratingLayout;
    public LinearLayout profileDetailsLayout;
    public AppCompatTextView userLoyaltyNameText;
    public TextView appVersionText;
    public AppCompatImageView profilePicImage;
    public AppCompatImageView userLoyaltyLevelImage;
    public AppCompatImageView loyaltyHeaderImage;

    public ConstraintLayout walletLayout;
    /**
     * Confirmation popup with ok and cancel texts. The logout branch of onNavigationItemClick
     * rewrites its texts and makes it visible.
     */
    public View exitPopup;

    public TextView cancelText;
    public TextView okText;
    public TextView confirmExitText;
    public TextView logoutMessageText;
    public TextView cashValueText;
    public ImageView aioIcon;
    public ImageView addBackgroundIcon;
    public ImageView logoutIcon;
    public TextView logoutText;
    /**
     * Withdrawal badge. onResume hides it when the stored count is 0 and shows the count
     * otherwise.
     */
    public RelativeLayout pendingWithdrawLayout;
    public TextView withdrawalMessageText;
    public TabLayout tabLayout;
    /**
     * Obtained from ApiErrorParser and connected in onCreate. onPause and onDestroy unsubscribe it
     * from this user's channel.
     */
    public Pusher pusher;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so the
     * posted FragmentTask runs on that thread. onPause clears its queue.
     */
    private final Handler fragmentTaskHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs before any view lookup or Pusher use.
        super.onCreate(savedInstanceState);
        activityContext = this;
        // The 3 is passed as given. The provider's context field later resolves every sidebar
        // string.
        titleProvider = new NavigationItemsProvider(MainActivity.this, 3);
        pusher = ApiErrorParser.getPusher();
        // Connects with a PusherConnectionListener for every connection state change. The
        // connection is opened here rather than in onStart, so it opens once per activity
        // creation.
        pusher.connect(new PusherConnectionListener(this, 0), ConnectionState.ALL);
        // Must run before any findViewById below, because until the layout is set those lookups
        // return null and the listener setup would throw.
        setContentView(LayoutIds.activity_main);
        // ADJUST_PAN moves the window to keep a focused input visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        profileDetailsLayout = findViewById(ViewIds.profile_details_ll);
        profilePicCard = findViewById(ViewIds.profile_pic_cv);
        ratingLayout = findViewById(ViewIds.rating_lpm_ll);
        loyaltyHeaderImage = findViewById(ViewIds.loyalty_header_iv);
        userLoyaltyLevelImage = findViewById(ViewIds.user_lp_level);
        userLoyaltyNameText = findViewById(ViewIds.user_name_lp);
        profilePicImage = findViewById(ViewIds.profile_pic_iv);
        loyaltyLayout = findViewById(ViewIds.loyalty_rl);
        exitPopup = findViewById(ViewIds.exit_popup);
        cancelText = findViewById(ViewIds.txt_cancel);
        okText = findViewById(ViewIds.txt_ok);
        confirmExitText = findViewById(ViewIds.label_confirm_exit);
        logoutMessageText = findViewById(ViewIds.label_confirm_exit_msg);
        aioIcon = findViewById(ViewIds.aio_icon);
        addBackgroundIcon = findViewById(ViewIds.icon_add_bg);
        logoutIcon = findViewById(ViewIds.img_logout);
        walletLayout = findViewById(ViewIds.layout_wallet);
        cashValueText = findViewById(ViewIds.txt_cash_value);
        logoutText = findViewById(ViewIds.logout_text);
        pendingWithdrawLayout = findViewById(ViewIds.pending_withdraw);
        withdrawalMessageText = findViewById(ViewIds.withdrawal_msg);
        ImageView rummyIcon = findViewById(ViewIds.label_rummy);

        // Each MenuClickListener gets this activity and a different integer code. The sixteen
        // codes used in this method, 0 to 15, do not repeat, so a new listener needs an unused
        // code.
        rummyIcon.setOnClickListener(new MenuClickListener(this, 12));

        userLoyaltyLevelImage.setOnClickListener(new MenuClickListener(this, 15));

        loyaltyHeaderImage.setOnClickListener(new MenuClickListener(this, 13));

        profileDetailsLayout.setOnClickListener(new MenuClickListener(this, 14));

        profilePicCard.setOnClickListener(new MenuClickListener(this, 0));

        walletLayout.setOnClickListener(new MenuClickListener(this, 1));

        aioIcon.setOnClickListener(new MenuClickListener(this, 2));

        addBackgroundIcon.setOnClickListener(new MenuClickListener(this, 3));

        // Codes 4 and 5 belong to the confirmation popup's cancel and ok texts, which the logout
        // branch of onNavigationItemClick reuses.
        cancelText.setOnClickListener(new MenuClickListener(this, 4));

        okText.setOnClickListener(new MenuClickListener(this, 5));

        // These lookups come after the first listeners are set, but every view is still bound
        // before the adapters and tabs that use it.
        drawerLayout = findViewById(ViewIds.my_drawer_layout);
        navigationRecycler = findViewById(ViewIds.navigation_rv);
        profileNavigationRecycler = findViewById(ViewIds.profile_navigation_rv);
        RecyclerView usesTermsRecycler = findViewById(ViewIds.uses_terms_rv);
        appVersionText = findViewById(ViewIds.app_version);

        // getPackageInfo for the app's own package can still throw the checked
        // NameNotFoundException, so the label is built inside the try.
        try {
            // The label is built as name(code); for example versionName "1.4.2" and versionCode 57
            // give "1.4.2(57)" inside the StringResources.version format.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            // QA builds prefix the version label
            if (!Constants.FALSE) {
                appVersionText.setText(activityContext.getResources().getString(StringResources.version, versionName + "(" + versionCode + ")"));
            } else {
                appVersionText.setText(activityContext.getResources().getString(StringResources.version, "QA " + versionName + "(" + versionCode + ")"));
            }

        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, the version view is removed from layout instead of
            // showing an empty label.
            e.printStackTrace();
            appVersionText.setVisibility(View.GONE);
        }

        logoutText.setOnClickListener(new MenuClickListener(this, 6));
        logoutIcon.setOnClickListener(new MenuClickListener(this, 7));

        // Seven entries always come first, in this order, and up to two flag-gated entries follow.
        mainMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_home_icon, titleProvider.context.getString(StringResources.sidebar_home)));
        mainMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_sportsbook_icon, titleProvider.context.getString(StringResources.sidebar_dc_sportsbook)));
        mainMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_sportsbook_icon, titleProvider.context.getString(StringResources.sidebar_exchange)));
        mainMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_livecasino_icon, titleProvider.context.getString(StringResources.sidebar_live_casino)));
        mainMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_casino_icon, titleProvider.context.getString(StringResources.sidebar_casino)));
        mainMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_promotions_icon, titleProvider.context.getString(StringResources.sidebar_promotions)));
        mainMenuItems.add(new NavigationItemModel(DrawableIds.trophy_white_icon, titleProvider.context.getString(StringResources.sidebar_leaderboard)));
        // The null check short-circuits, so a missing flag just skips the entry. The flag is
        // compared to "yes" ignoring case, so "YES" also counts.
        if (AIOApplication.pendingDeepLink != null && AIOApplication.pendingDeepLink.equalsIgnoreCase("yes")) {
            mainMenuItems.add(new NavigationItemModel(DrawableIds.loyalty_program_sidebar_icon, titleProvider.loyaltyLabel()));
        }

        // AIOApplication.loyaltyProfile is only dereferenced after the flag check passes. With the
        // flag "yes" it must be non-null, or this line throws.
        if (AIOApplication.pendingDeepLink != null && AIOApplication.pendingDeepLink.equalsIgnoreCase("yes") && AIOApplication.loyaltyProfile.getLlwhatsappurl() != null) {
            mainMenuItems.add(new NavigationItemModel(DrawableIds.whatsapp_icon, titleProvider.whatsappLabel()));
        }

        // termsLabel comes from the provider rather than a plain resource, and the same label
        // appears in accountMenuItems. A tap on either one reaches the terms branch, which opens
        // the end drawer.
        policyMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_tc_icon, titleProvider.termsLabel()));
        policyMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_policy_icon, titleProvider.context.getString(StringResources.sidebar_privacy_policy)));
        policyMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_policy_icon, titleProvider.context.getString(StringResources.responsible_gaming)));

        accountMenuItems.add(new NavigationItemModel(DrawableIds.account_icon, titleProvider.context.getString(StringResources.account)));
        accountMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_deposit_icon, titleProvider.context.getString(StringResources.sidebar_deposit)));
        accountMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_withdraw_icon, titleProvider.context.getString(StringResources.sidebar_withdraw)));
        // This uses the same condition as the WhatsApp entry in mainMenuItems, so the entry shows
        // in both lists or in neither.
        if (AIOApplication.pendingDeepLink != null && AIOApplication.pendingDeepLink.equalsIgnoreCase("yes") && AIOApplication.loyaltyProfile.getLlwhatsappurl() != null) {
            accountMenuItems.add(new NavigationItemModel(DrawableIds.whatsapp_white, titleProvider.whatsappLabel()));
        }
        accountMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_transaction_icon, titleProvider.context.getString(StringResources.transaction_history)));
        accountMenuItems.add(new NavigationItemModel(DrawableIds.txn_history_icon, titleProvider.context.getString(StringResources.sidebar_payment_history)));
        if (AIOApplication.pendingDeepLink != null && AIOApplication.pendingDeepLink.equalsIgnoreCase("yes")) {
            accountMenuItems.add(new NavigationItemModel(DrawableIds.loyalty_program_sidebar_icon, titleProvider.loyaltyLabel()));
        }
        accountMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_game_history_icon, titleProvider.context.getString(StringResources.sidebar_game_history)));
        accountMenuItems.add(new NavigationItemModel(DrawableIds.txn_history_icon, titleProvider.context.getString(StringResources.sidebar_bonus)));
        accountMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_profile_icon, titleProvider.context.getString(StringResources.sidebar_my_profile)));
        accountMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_profile_icon, titleProvider.context.getString(StringResources.sidebar_change_pwd)));
        accountMenuItems.add(new NavigationItemModel(DrawableIds.faq_icon, titleProvider.context.getString(StringResources.sidebar_faq)));
        accountMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_verification_icon, titleProvider.context.getString(StringResources.sidebar_verification)));
        accountMenuItems.add(new NavigationItemModel(DrawableIds.email_white_icon, titleProvider.context.getString(StringResources.sidebar_contact_us)));
        accountMenuItems.add(new NavigationItemModel(DrawableIds.headphone_icon, titleProvider.context.getString(StringResources.sidebar_support)));
        // Reuses the terms label with a different icon. Matching is by title, so this entry
        // behaves like the one in policyMenuItems.
        accountMenuItems.add(new NavigationItemModel(DrawableIds.sidebar_transaction_icon, titleProvider.termsLabel()));


        // Both adapters are built after their lists are filled, so the first layout already shows
        // every entry.
        navigationAdapter = new MainAdapter(MainActivity.this, mainMenuItems, policyMenuItems, titleProvider);
        // Vertical and not reversed, so items show top to bottom in list order.
        navigationRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        navigationRecycler.setAdapter(navigationAdapter);

        profileNavigationAdapter = new MainAdapter(MainActivity.this, accountMenuItems, policyMenuItems, titleProvider);
        profileNavigationRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        profileNavigationRecycler.setAdapter(profileNavigationAdapter);

        // Code 8 is attached to the badge that onResume shows or hides.
        pendingWithdrawLayout.setOnClickListener(new MenuClickListener(this, 8));

        // Five tabs are added in a fixed order, and each index passed to tabIconForIndex matches
        // that tab's lobby page number in onNavigationItemClick: 0 live casino, 1 casino, 2
        // exchange, 3 sportsbook.
        tabLayout = findViewById(ViewIds.main_sports_sliding_tabs);
        com.google.android.material.tabs.TabLayout.Tab casinoTab = tabLayout.newTab();
        casinoTab.setText(activityContext.getResources().getString(StringResources.sidebar_live_casino));
        casinoTab.setIcon(tabIconForIndex(0));
        tabLayout.addTab(casinoTab);

        com.google.android.material.tabs.TabLayout.Tab casino2Tab = tabLayout.newTab();
        casino2Tab.setText(activityContext.getResources().getString(StringResources.sidebar_casino));
        casino2Tab.setIcon(tabIconForIndex(1));
        tabLayout.addTab(casino2Tab);

        com.google.android.material.tabs.TabLayout.Tab exchangeCasinoTab = tabLayout.newTab();
        exchangeCasinoTab.setText(activityContext.getResources().getString(StringResources.sidebar_exchange));
        exchangeCasinoTab.setIcon(tabIconForIndex(2));
        tabLayout.addTab(exchangeCasinoTab);

        com.google.android.material.tabs.TabLayout.Tab sportsBookTab = tabLayout.newTab();
        sportsBookTab.setText(activityContext.getResources().getString(StringResources.sidebar_dc_sportsbook));
        sportsBookTab.setIcon(tabIconForIndex(3));
        tabLayout.addTab(sportsBookTab);

        com.google.android.material.tabs.TabLayout.Tab aviatorTab = tabLayout.newTab();
        aviatorTab.setText(activityContext.getResources().getString(StringResources.aviator));
        aviatorTab.setIcon(tabIconForIndex(4));
        // Index 4, the aviator tab, has no matching lobby branch in onNavigationItemClick.
        tabLayout.addTab(aviatorTab);

        tabLayout.setSelectedTabIndicatorColor(activityContext.getResources().getColor(ColorIds.white));
        // Selected and unselected tabs share the same text color, so only the white indicator
        // marks the selected tab.
        tabLayout.setTabTextColors(activityContext.getResources().getColor(ColorIds.black), activityContext.getResources().getColor(ColorIds.black));
        // The listener gets this activity and code 1, and is added after all five tabs exist.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 1));


        ImageView languageSpinnerImage = findViewById(ViewIds.languageSpinner);
        // Forced visible whatever the layout's default, then filled with the flag and label below.
        languageSpinnerImage.setVisibility(View.VISIBLE);
        TextView languageSpinnerText = findViewById(ViewIds.languageSpinnerText);
        LinearLayout languageSpinnerLayout = findViewById(ViewIds.languageSpinnerLayout);


        // Only a stored language of "en", in any case, gives English. Any other value shows the
        // Bangla image and label.
        if (AIOApplication.getAppLanguage(activityContext).equalsIgnoreCase("en")) {
            languageSpinnerImage.setImageDrawable(activityContext.getResources().getDrawable(DrawableIds.img_english));
            languageSpinnerText.setText("English");
        } else {
            languageSpinnerImage.setImageDrawable(activityContext.getResources().getDrawable(DrawableIds.img_bangla));
            languageSpinnerText.setText("Bangla");
        }


        // The language picker is wired with LanguagePopupListener code 4, which is separate from
        // the MenuClickListener codes.
        languageSpinnerLayout.setOnClickListener(new LanguagePopupListener(this, 4));

        AppCompatImageView facebookImage = findViewById(ViewIds.img_facebook);
        AppCompatImageView instagramImage = findViewById(ViewIds.img_instagram);
        AppCompatImageView telegramImage = findViewById(ViewIds.img_telegram);

        // Facebook, Instagram and Telegram take MenuClickListener codes 9, 10 and 11 in that
        // order.
        facebookImage.setOnClickListener(new MenuClickListener(this, 9));
        instagramImage.setOnClickListener(new MenuClickListener(this, 10));
        telegramImage.setOnClickListener(new MenuClickListener(this, 11));

        // Same deep-link gate as the menu entries. When it fails, the loyalty layout and header
        // are set to GONE and nothing here touches the stars or images.
        if (AIOApplication.pendingDeepLink != null && AIOApplication.pendingDeepLink.equalsIgnoreCase("yes")) {
            loyaltyLayout.setVisibility(View.VISIBLE);
            loyaltyHeaderImage.setVisibility(View.VISIBLE);
            LoyaltyProfileData loyaltyProfile = AIOApplication.loyaltyProfile;
            userLoyaltyNameText.setText(AIOApplication.getUsername(activityContext));

            // This call comes before the read of the static AppPreferences.prefs field, the same
            // order used in onResume.
            AppPreferences.getInstance3(activityContext);
            // The dummy profile drawable shows while the stored URL loads.
            Glide.with(activityContext)
                    .load(AppPreferences.prefs.getString("aoi_userprofileurl", ""))
                    .placeholder(activityContext.getResources().getDrawable(DrawableIds.dummy_profile_pic))
                    .into(profilePicImage);

            // One level image URL fills both the level badge and the header. The bronze
            // placeholder is applied only when a URL exists, so without one both views keep
            // whatever the layout gave them.
            if (AIOApplication.loyaltyProfile.getLoyaltylevelimage() != null) {
                Glide.with(activityContext)
                        .load(AIOApplication.loyaltyProfile.getLoyaltylevelimage())
                        .placeholder(activityContext.getResources().getDrawable(DrawableIds.bronze_lp))
                        .into(userLoyaltyLevelImage);

                Glide.with(activityContext)
                        .load(AIOApplication.loyaltyProfile.getLoyaltylevelimage())
                        .placeholder(activityContext.getResources().getDrawable(DrawableIds.bronze_lp))
                        .into(loyaltyHeaderImage);
            }
            // The level and total come from the same profile object. A total of 0 or less adds no
            // stars.
            int loyaltyLevel = loyaltyProfile.getLoyaltylevel();
            int total = AIOApplication.loyaltyProfile.getLlTotalLevel();

            // One star per loyalty level, filled up to the user's current level
            for (int i = 0; i < total; i++) {
                ImageView starImage = new ImageView(this);


                // For example, level 2 with total 5 adds yellow stars for i = 0 and 1 and
                // transparent ones for i = 2, 3 and 4.
                if (i < loyaltyLevel) {
                    starImage.setImageResource(DrawableIds.star_lp_yellow);
                } else {
                    starImage.setImageResource(DrawableIds.star_lp_transparent);
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every star but the first gets a 4-pixel left margin, so five stars have four
                // gaps.
                if (i != 0) {
                    layoutParams.setMargins(4, 0, 0, 0);
                }
                starImage.setLayoutParams(layoutParams);
                // Stars are appended to whatever ratingLayout already holds.
                ratingLayout.addView(starImage);
            }
        } else {
            loyaltyLayout.setVisibility(View.GONE);
            loyaltyHeaderImage.setVisibility(View.GONE);
        }

    }


    @Override
    public void onNavigationItemClick(NavigationItemModel navigationItemModel) {
        drawerLayout.closeDrawers();


        // The loyalty label is checked before any resource string, so it wins if its text equals
        // another title.
        if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.loyaltyLabel())) {
            openLoyaltyProgram();
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.whatsappLabel())) {
            // The entry is only added when this URL is non-null, but the check repeats here before
            // the URL is parsed into a VIEW intent.
            if (AIOApplication.loyaltyProfile.getLlwhatsappurl() != null) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(AIOApplication.loyaltyProfile.getLlwhatsappurl()));
                startActivity(browserIntent);
            }
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_home))) {
            // Lobby page 5 is the home page; tabIconForIndex(5) is the home icon. Each lobby
            // branch sets the same deep-link extra and flags as openLobbyPage.
            Intent intent5 = new Intent(activityContext, WDLobbyActivity.class);
            intent5.putExtra("lobby_navigate_to_page", 5);
            intent5.putExtra("is_coming_from_deeplinking", true);
            intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AIOApplication.startActivityNoAnimation(activityContext, intent5);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_casino))) {
            Intent intent6 = new Intent(activityContext, WDLobbyActivity.class);
            intent6.putExtra("lobby_navigate_to_page", 1);
            intent6.putExtra("is_coming_from_deeplinking", true);
            intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AIOApplication.startActivityNoAnimation(activityContext, intent6);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_live_casino))) {
            Intent intent7 = new Intent(activityContext, WDLobbyActivity.class);
            intent7.putExtra("lobby_navigate_to_page", 0);
            intent7.putExtra("is_coming_from_deeplinking", true);
            intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AIOApplication.startActivityNoAnimation(activityContext, intent7);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_promotions))) {
            Intent intent8 = new Intent(activityContext, PromotionsActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent8);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_leaderboard))) {
            Intent intent9 = new Intent(activityContext, LeaderboardWebviewActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent9);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_spin_wheel))) {
            // The flag is set before the lobby starts, so it is already true when the lobby is
            // opened on page 5, the same page used for home.
            spinWheelPending = true;

            Intent intent10 = new Intent(activityContext, WDLobbyActivity.class);
            intent10.putExtra("lobby_navigate_to_page", 5);
            intent10.putExtra("is_coming_from_deeplinking", true);
            intent10.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AIOApplication.startActivityNoAnimation(activityContext, intent10);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_dc_sportsbook))) {
            Intent intent11 = new Intent(activityContext, WDLobbyActivity.class);
            intent11.putExtra("lobby_navigate_to_page", 3);
            intent11.putExtra("is_coming_from_deeplinking", true);
            intent11.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AIOApplication.startActivityNoAnimation(activityContext, intent11);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_exchange))) {
            Intent intent12 = new Intent(activityContext, WDLobbyActivity.class);
            intent12.putExtra("lobby_navigate_to_page", 2);
            intent12.putExtra("is_coming_from_deeplinking", true);
            intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            AIOApplication.startActivityNoAnimation(activityContext, intent12);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_game_history))) {
            Intent intent13 = new Intent(activityContext, GameHistoryActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent13);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_referral))) {
            Intent intent14 = new Intent(activityContext, GameHistoryActivity.class);
            // Opens GameHistoryActivity like the game-history branch, with the extra "raf" set to
            // "raf".
            intent14.putExtra("raf", "raf");
            AIOApplication.startActivityNoAnimation(activityContext, intent14);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_support))) {
            Intent intent15 = new Intent(activityContext, ChatWidgetActivity.class);
            intent15.putExtra("support", "support");
            AIOApplication.startActivityNoAnimation(activityContext, intent15);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_logout))) {
            // The confirmation popup is reused for logout. The ok text and both labels are
            // rewritten here before the popup is made visible.
            okText.setText(activityContext.getResources().getString(StringResources.txt_logout));
            confirmExitText.setText("Confirm Logout");
            logoutMessageText.setText("Do you really want to logout?");
            exitPopup.setVisibility(View.VISIBLE);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_contact_us))) {
            Intent intent16 = new Intent(activityContext, ContactWDActivity.class);
            // The stored phone number goes to the contact screen as the "mobilenumber" extra.
            intent16.putExtra("mobilenumber", AIOApplication.getPhoneNumber(activityContext));
            AIOApplication.startActivityNoAnimation(activityContext, intent16);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_privacy_policy))) {
            Intent intent17 = new Intent(activityContext, PrivacyPolicyActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent17);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_terms_service))) {
            Intent intent18 = new Intent(activityContext, TermsAndConditionsActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent18);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.transaction_history))) {
            Intent intent19 = new Intent(activityContext, TransactionHistory.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent19);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_my_profile))) {
            Intent intent20 = new Intent(activityContext, EditProfileActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent20);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_change_pwd))) {
            Intent intent21 = new Intent(activityContext, ChangePasswordActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent21);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.account))) {
            Intent intent22 = new Intent(activityContext, AccountActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent22);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_verification))) {
            Intent intent23 = new Intent(activityContext, KycActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent23);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_withdraw))) {
            Intent intent24 = new Intent(activityContext, WithdrawCashActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent24);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_deposit))) {
            Intent intent25 = new Intent(activityContext, DepositActivityNew.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent25);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_payment_history))) {
            Intent intent26 = new Intent(activityContext, PaymentHistory.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent26);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_bonus))) {
            // This branch reuses the local name intent26 inside its own block and opens
            // BonusTransactionHistory.
            Intent intent26 = new Intent(activityContext, BonusTransactionHistory.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent26);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.context.getString(StringResources.sidebar_faq))) {
            Intent intent27 = new Intent(activityContext, FAQActivity.class);
            AIOApplication.startActivityNoAnimation(activityContext, intent27);
        } else if (navigationItemModel.getTitle().equalsIgnoreCase(titleProvider.termsLabel())) {
            // Unlike the other branches, this one opens the end drawer instead of starting an
            // activity. It runs right after closeDrawers above, so the end drawer ends up open.
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * The end drawer is closed before the loyalty screen is launched.
     */
    public final void openLoyaltyProgram() {
        boolean drawerOpen = drawerLayout.isDrawerOpen(GravityCompat.END);
        if (drawerOpen) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
        // LoyaltyProgramActivity is started unless this activity is an instance of that class.
        if (!(activityContext instanceof LoyaltyProgramActivity)) {
            Intent intent = new Intent(activityContext, LoyaltyProgramActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Static helper that needs a live activity for resources and the auth token. The API key
     * resource, the auth token and the message id wrapped in a JoshReadReceiptAcknowledgement are
     * sent together.
     */
    public static void sendReadReceiptAcknowledgement2(MainActivity activity, String messageId) {
        String authorization = activity.getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getAuthToken(activity.activityContext);
        AIOServicesInterface acApi = RetrofitClient.getRetrofit().create(AIOServicesInterface.class);
        JoshReadReceiptAcknowledgement acknowledgement = new JoshReadReceiptAcknowledgement(messageId);
        // enqueue is asynchronous. The result goes to PendingCountCallback in mode 1, while the
        // two withdrawal fetches use modes 0 and 2.
        acApi.sendReadReceiptAcknowledgement(authorization, authToken, acknowledgement)
                .enqueue(new PendingCountCallback(activity, activity.activityContext, 1));
    }

    @Override
    public void onDestroy() {
        AppLogger.log("Pusher", "Destroyed");
        // The channel name is built after super.onDestroy returns, using activityContext, which
        // still refers to this activity.
        super.onDestroy();
        // The channel is "user-" followed by the user id, so id 42 gives "user-42". onPause
        // unsubscribes the same name.
        pusher.unsubscribe("user-" + AIOApplication.getUserId(activityContext));
    }

    /**
     * Static helper. The message goes into a custom layout shown at the bottom with no offset, for
     * the short duration.
     */
    public static void showCustomToast(MainActivity activity, String message) {
        LayoutInflater inflater = activity.getLayoutInflater();
        // The root passed here is looked up in the activity by custom_toast_layout_id.
        View layout = inflater.inflate(LayoutIds.custom_toast, (ViewGroup) activity.findViewById(ViewIds.custom_toast_layout_id));

        TextView textView = layout.findViewById(ViewIds.notification_message);
        textView.setText(message);

        // Built on the application context rather than the activity.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Starts WDLobbyActivity with the same extras and flags as the lobby branches of
     * onNavigationItemClick. The page number follows the same indices, for example 3 for
     * sportsbook.
     */
    public static void openLobbyPage(MainActivity activity, int page) {
        Intent intent = new Intent(activity.activityContext, WDLobbyActivity.class);
        intent.putExtra("lobby_navigate_to_page", page);
        intent.putExtra("is_coming_from_deeplinking", true);
        // With CLEAR_TOP, an existing WDLobbyActivity in the task has the activities above it
        // finished and receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AIOApplication.startActivityNoAnimation(activity.activityContext, intent);
    }

    /**
     * The URL is parsed into a generic VIEW intent and the system picks the handler.
     */
    public static void openUrl(MainActivity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    @Override
    public void onPause() {
        // The user channel is dropped on every pause.
        pusher.unsubscribe("user-" + AIOApplication.getUserId(activityContext));
        // A null token removes every queued callback and message, so a FragmentTask posted by
        // onResume less than a second earlier never runs after the pause.
        fragmentTaskHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // String concatenation turns the stored balance into text whatever its numeric type.
        cashValueText.setText("" + AIOApplication.getCurrentBalance(activityContext));
        AppPreferences.getInstance3(activityContext);
        // The count defaults to 0 when the key is missing, which hides the badge. A stored 3 shows
        // "3".
        int pendingCount = AppPreferences.prefs.getInt("current_withdraw_pending_txns_count", 0);
        if (pendingCount == 0) {
            pendingWithdrawLayout.setVisibility(View.GONE);
        } else {
            pendingWithdrawLayout.setVisibility(View.VISIBLE);
            withdrawalMessageText.setText(String.valueOf(pendingCount));
        }
        // The check uses the runtime class's simple name. For PokerEltaTixActivity the badge ends
        // up hidden and no FragmentTask is posted.
        if (activityContext.getClass().getSimpleName().equalsIgnoreCase("PokerEltaTixActivity")) {
            if (pendingWithdrawLayout.getVisibility() == View.VISIBLE) {
                pendingWithdrawLayout.setVisibility(View.GONE);
            } else {
                pendingWithdrawLayout.setVisibility(View.GONE);
            }
        } else {
            // Runs FragmentTask code 7 after 1000 ms on the field handler. onPause removes it if
            // the activity pauses first.
            fragmentTaskHandler.postDelayed(new FragmentTask(MainActivity.this, 7), 1000);
        }
    }

    /**
     * Sends the API key resource and auth token, and handles the answer in PendingCountCallback
     * mode 0.
     */
    public final void fetchPendingWithdrawals() {
        String authorization = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getAuthToken(activityContext);
        AIOServicesInterface acApi = RetrofitClient.getRetrofit().create(AIOServicesInterface.class);
        // Asynchronous, so this method returns before any count is known.
        acApi.getWithdrawalsPending(authorization, authToken)
                .enqueue(new PendingCountCallback(MainActivity.this, activityContext, 0));
    }

    /**
     * Same headers as fetchPendingWithdrawals, with results handled in PendingCountCallback mode
     * 2.
     */
    public final void fetchWithdrawRequestList() {
        String authorization = getResources().getString(StringResources.aoi_server_api_key);
        String authToken = AIOApplication.getAuthToken(activityContext);
        AIOServicesInterface acApi = RetrofitClient.getRetrofit().create(AIOServicesInterface.class);
        acApi.getWithdrawRequestListApi(authorization, authToken)
                .enqueue(new PendingCountCallback(MainActivity.this, activityContext, 2));
    }

    /**
     * Sticky, so registering in onStart immediately delivers the last posted AnalyticsEvent, and
     * MAIN keeps the TextView update on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AnalyticsEvent event) {
        // Both fields are compared ignoring case. Any other source or type is ignored, and the
        // balance is read from storage rather than from the event.
        if (event.source.equalsIgnoreCase("com.dranono.games.PokerEltaTixActivity") && event.type.equalsIgnoreCase("UPDATE_WALLET_BALANCE_AND_BONUS")) {
            cashValueText.setText("" + AIOApplication.getCurrentBalance(activityContext));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onStart from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            AppLogger.info("com.dranono.games.MainActivity", "EventBus is registered");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drop the sticky event so it is not delivered again on the next start
        AnalyticsEvent stickyEvent = EventBus.getDefault().getStickyEvent(AnalyticsEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
        // Unregistering here limits event delivery to the time between onStart and onStop.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        } else {
            AppLogger.info("com.dranono.games.MainActivity", "EventBus is not registered");
        }
    }

    /**
     * A ViewStub inflates only once and leaves the hierarchy afterwards, so a second call on this
     * activity finds no stub and throws. The tab strip is hidden only after inflation succeeds.
     */
    public final void inflateStubAndHideTabs(int layoutId) {
        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(layoutId);
        stub.inflate();
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same single-use rule as inflateStubAndHideTabs, but the tab strip stays visible.
     */
    public final void inflateStub(int layoutId) {
        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(layoutId);
        stub.inflate();
    }

    /**
     * Indices 0 to 5 match the lobby page numbers used in onNavigationItemClick. Any other value,
     * such as -1 or 6, falls back to wd_logo_secondary.
     */
    public static int tabIconForIndex(int index) {
        switch (index) {
            case 0:
                return DrawableIds.tab_live_casino_icon_selected;
            case 1:
                return DrawableIds.casino;
            case 2:
                return DrawableIds.tab_exchange_icon_selected;
            case 3:
                return DrawableIds.tab_sports_icon_selected;
            case 4:
                return DrawableIds.aviator;
            case 5:
                return DrawableIds.tab_home_icon_selected;
            default:
                return DrawableIds.wd_logo_secondary;
        }
    }

}
