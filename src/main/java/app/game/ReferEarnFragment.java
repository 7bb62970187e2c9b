/*
 * Shows a refer-and-earn screen. onCreateView hides the content behind shimmer placeholders and
 * sends a refer-a-friend request, whose ResponseCallback receives this fragment. showContent later
 * swaps the placeholders for the real views. Every click goes through onClick, which tells views
 * apart by comparing them with the stored fields. The share and copy actions read referData and
 * fall back to a toast or to doing nothing while it is null.
 */
package app.game;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.AioReferAFriendResponseData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.LayoutIds;
import app.callbacks.ResponseCallback;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import network.RetrofitClient;

public class ReferEarnFragment extends Fragment implements View.OnClickListener {
    public TextView couponCodeText, bonusDescText, titleText;
    public Context context;
    public Button shareButton;
    public ShimmerFrameLayout bonusDescPlaceholder, copyCodePlaceholder, sharePlaceholder;
    public ConstraintLayout copyCodeLayout;
    public ImageView facebookIcon, twitterIcon, instaIcon, shareIcon, backIcon;
    /**
     * Response data read by share and copy. While it is null, sharing shows an error toast and
     * copying does nothing.
     */
    public AioReferAFriendResponseData referData;
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        if (getArguments() != null) {
            getArguments().getInt("page");
        }
    }
    /**
     * Builds a plain-text send intent with the referral message and wraps it in a chooser. A
     * non-empty packageName restricts the intent to that app; null or empty lets any app that
     * accepts plain text appear.
     */
    public void shareTo(String packageName) {
        if (referData == null) {
            AIOApplication.showShortToast(context, context.getResources().getString(StringResources.something_went_wromg));
            return;
        }
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (packageName != null && !packageName.isEmpty()) {
                shareIntent.setPackage(packageName);
            }
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "AIO");
            String shareMessage = referData.getMessage();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

            // Any exception while starting the chooser, such as no matching activity, becomes an
            // error toast instead of a crash.
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception exception) {
            AIOApplication.showShortToast(context, context.getResources().getString(StringResources.error_tryagain));
        }
    }
    /**
     * Replaces the three shimmer placeholders with the three content views. It must run after
     * onCreateView has assigned these fields, or they are null.
     */
    public static void showContent(ReferEarnFragment self) {
        self.sharePlaceholder.setVisibility(View.GONE);
        self.copyCodePlaceholder.setVisibility(View.GONE);
        self.bonusDescPlaceholder.setVisibility(View.GONE);
        self.bonusDescText.setVisibility(View.VISIBLE);
        self.copyCodeLayout.setVisibility(View.VISIBLE);
        self.shareButton.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View v) {
        // The share button checks two package names independently. If both are installed, shareTo
        // runs twice and two choosers are started; if neither is, the tap does nothing.
        if (v == shareButton) {
            boolean isWhatsAppInstalled;
            boolean isWhatsAppBusinessInstall;
            PackageManager packageManager = getActivity().getPackageManager();

            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, and that
                // exception is how installation is detected.
                packageManager.getPackageInfo("com.whatsapp", 0);
                isWhatsAppInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isWhatsAppInstalled = false;
            }
            try {
                packageManager.getPackageInfo("com.whatsapp.w4b", 0);
                isWhatsAppBusinessInstall = true;
            } catch (PackageManager.NameNotFoundException e) {
                isWhatsAppBusinessInstall = false;
            }
            if (isWhatsAppInstalled)
                shareTo("com.whatsapp");
            if (isWhatsAppBusinessInstall) {
                shareTo("com.whatsapp.w4b");
            }
        } else if (v == copyCodeLayout) {
            if (referData != null) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the referral code is copied, not the full share message, and a toast
                // confirms the copy.
                ClipData clip = ClipData.newPlainText("te.o", referData.getReferralCode());
                clipboard.setPrimaryClip(clip);
                AIOApplication.showShortToast(context, context.getResources().getString(StringResources.coupon_code_copied));
            }
        } else if (v == facebookIcon) {
            shareTo("com.facebook.katana");
        } else if (v == instaIcon) {
            shareTo("com.instagram.android");
        } else if (v == twitterIcon) {
            shareTo("com.twitter.android");
        } else if (v == shareIcon) {
            // Passing null leaves the intent unrestricted, so the system chooser lists every
            // plain-text target.
            shareTo(null);
        }
        else if (v==backIcon){
            // finish closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.fragment_refer_earn, container, false);
        couponCodeText = (TextView) rootView.findViewById(ViewIds.txt_coupon_code_name);
        shareButton = (Button) rootView.findViewById(ViewIds.btn_share);
        copyCodeLayout = (ConstraintLayout) rootView.findViewById(ViewIds.btn_copy_couponcode);
        bonusDescText = (TextView) rootView.findViewById(ViewIds.bonus_desc);
        bonusDescPlaceholder = (ShimmerFrameLayout) rootView.findViewById(ViewIds.bonus_desc_place_holder);
        copyCodePlaceholder = (ShimmerFrameLayout) rootView.findViewById(ViewIds.btn_copy_couponcode_place_holder);
        sharePlaceholder = (ShimmerFrameLayout) rootView.findViewById(ViewIds.btn_share_place_holder);
        facebookIcon = (ImageView) rootView.findViewById(ViewIds.img_facebook);
        twitterIcon = (ImageView) rootView.findViewById(ViewIds.img_twitter);
        instaIcon = (ImageView) rootView.findViewById(ViewIds.img_insta);
        shareIcon = (ImageView) rootView.findViewById(ViewIds.img_share);
        backIcon = (ImageView) rootView.findViewById(ViewIds.navigateBack);
        titleText = (TextView) rootView.findViewById(ViewIds.tvTitle);
        // Every clickable view shares this fragment as its listener, which is why onClick compares
        // view identity.
        backIcon.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        twitterIcon.setOnClickListener(this);
        instaIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        copyCodeLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        titleText.setText("Refer and Earn");
        // INVISIBLE rather than GONE keeps the content views' space in the layout while the
        // placeholders are shown.
        bonusDescText.setVisibility(View.INVISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        sharePlaceholder.setVisibility(View.VISIBLE);
        copyCodePlaceholder.setVisibility(View.VISIBLE);
        bonusDescPlaceholder.setVisibility(View.VISIBLE);
        String apiKey = context.getResources().getString(StringResources.aoi_server_api_key);
        // This request uses the login token, while GameWebFragment uses getAuthToken.
        String authorization = AIOApplication.getLoginAuthToken(context);
        AIOServicesInterface apiService =  RetrofitClient.getClient().create(AIOServicesInterface.class);
        // The callback runs after onCreateView returns, by which time all the view fields above
        // are assigned.
        apiService.referAFriend(apiKey, authorization).enqueue(new ResponseCallback(this, context, 8));
        return rootView;
    }

}
