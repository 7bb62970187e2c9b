/*
 * Shows a refer-a-friend screen. onCreateView hides the real content behind shimmer placeholders
 * and sends the referral request, and showContent swaps the placeholders for the content. Every
 * click goes through onClick. It copies the referral code or shares the referral message with
 * ACTION_SEND, optionally aimed at one app package. Both actions need referData; until it is set,
 * a copy click does nothing and sharing shows an error toast.
 */
package app.eltatix;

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
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dranono.games.ApiCalls.AIOServicesInterface;
import com.dranono.games.model.AioReferAFriendResponseData;
import com.dranono.games.util.AIOApplication;

import network.RetrofitClient;
import app.callbacks.ApiResponseCallback;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import retrofit2.Call;

public class ReferEarnFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until the referral response is stored. The copy and share paths check it before use.
     */
    public AioReferAFriendResponseData referData;

    public ShimmerFrameLayout shimmerBonusDescPlaceholder, shimmerCopyCodePlaceholder, shimmerSharePlaceholder;
    public TextView bonusDescText,couponCodeText,titleText;
    public Button shareButton;
    public ConstraintLayout copyCodeLayout;

    public ImageView facebookIcon,twitterIcon,instagramIcon,shareIcon,backButton;

    public Context context;
    public View rootView;

    /**
     * Reverses the loading state set in onCreateView: it hides the three placeholders and shows
     * the description, the copy-code area and the share button. It needs the views found in
     * onCreateView.
     */
    public static void showContent(ReferEarnFragment fragment) {
        fragment.shimmerSharePlaceholder.setVisibility(View.GONE);
        fragment.shimmerCopyCodePlaceholder.setVisibility(View.GONE);
        fragment.shimmerBonusDescPlaceholder.setVisibility(View.GONE);

        fragment.bonusDescText.setVisibility(View.VISIBLE);
        fragment.copyCodeLayout.setVisibility(View.VISIBLE);
        fragment.shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Two messaging packages are checked, and a share is started for each one that is
        // installed. With both installed, two choosers open one after the other; with neither, the
        // tap does nothing.
        if (v == shareButton) {
            FragmentActivity activity = getActivity();
            PackageManager packageManager = activity.getPackageManager();
            boolean isWhatsappInstalled;
            boolean isWhatsappWInstalled;
            try {
                // getPackageInfo throws NameNotFoundException when the package is not visible as
                // installed, and that exception is how absence is detected here.
                packageManager.getPackageInfo("com.whatsapp", 0);
                isWhatsappInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isWhatsappInstalled = false;
            }

            try {
                packageManager.getPackageInfo("com.whatsapp.w4b", 0);
                isWhatsappWInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isWhatsappWInstalled = false;
            }

            if (isWhatsappInstalled) {
                shareTo("com.whatsapp");
            }

            if (isWhatsappWInstalled) {
                shareTo("com.whatsapp.w4b");
            }

        } else if (v == copyCodeLayout && referData != null) {

            // Reached only when referData is set. The label only describes the clipboard entry;
            // the pasted text is the referral code itself.
            ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("qe.o", referData.getReferralCode());
            clipboard.setPrimaryClip(clip);

            AIOApplication.showErrorToast(this.context, this.context.getResources().getString(StringResources.coupon_code_copied));
        } else if (v == facebookIcon) {
            shareTo("com.facebook.katana");
        } else if (v == instagramIcon) {
            shareTo("com.instagram.android");
        } else if (v == twitterIcon) {
            shareTo("com.twitter.android");
        } else if (v == shareIcon) {
            // A null package leaves the intent untargeted, so the chooser lists every app that
            // accepts plain text.
            shareTo(null);
        } else if (v == this.backButton) {
            // The back arrow finishes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();

        if (getArguments() != null) getArguments().getInt("page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(LayoutIds.fragment_refer_earn, container, false);

        couponCodeText = this.rootView.findViewById(ViewIds.txt_coupon_code_name);
        shareButton = this.rootView.findViewById(ViewIds.btn_share);
        copyCodeLayout = this.rootView.findViewById(ViewIds.btn_copy_couponcode);
        bonusDescText = this.rootView.findViewById(ViewIds.bonus_desc);
        shimmerBonusDescPlaceholder = this.rootView.findViewById(ViewIds.bonus_desc_place_holder);

        shimmerCopyCodePlaceholder = this.rootView.findViewById(ViewIds.btn_copy_couponcode_place_holder);
        shimmerSharePlaceholder = this.rootView.findViewById(ViewIds.btn_share_place_holder);

        facebookIcon = this.rootView.findViewById(ViewIds.img_facebook);
        twitterIcon = this.rootView.findViewById(ViewIds.img_twitter);
        instagramIcon = this.rootView.findViewById(ViewIds.img_insta);
        shareIcon = this.rootView.findViewById(ViewIds.img_share);

        backButton = this.rootView.findViewById(ViewIds.navigateBack);

        titleText=this.rootView.findViewById(ViewIds.tvTitle);


        backButton.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        twitterIcon.setOnClickListener(this);
        instagramIcon.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        copyCodeLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);


        titleText.setText("Refer and Earn");

        // INVISIBLE keeps each view's space reserved in the layout while the placeholders show,
        // until showContent makes the views visible.
        bonusDescText.setVisibility(View.INVISIBLE);
        copyCodeLayout.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        shimmerSharePlaceholder.setVisibility(View.VISIBLE);
        shimmerCopyCodePlaceholder.setVisibility(View.VISIBLE);
        shimmerBonusDescPlaceholder.setVisibility(View.VISIBLE);

        String api_key = (this.context).getResources().getString(StringResources.aoi_server_api_key);
        String auth_token = AIOApplication.getAuthToken((this.context));

        AIOServicesInterface aiosi = RetrofitClient.getInstance().create(AIOServicesInterface.class);
        Call call = aiosi.referAFriend(api_key, auth_token);
        // The request is sent asynchronously, and the screen stays in the placeholder state until
        // showContent runs.
        call.enqueue(new ApiResponseCallback(this, this.context, 8));

        return this.rootView;


    }

    /**
     * Builds an ACTION_SEND text intent carrying referData's message, restricts it to packageName
     * when one is given, and wraps it in a chooser. Any exception while starting it becomes a
     * retry toast. A null referData gives a generic error toast instead, without building an
     * intent.
     */
    public final void shareTo(String packageName) {
        if (referData != null) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);

                if (packageName != null && !packageName.isEmpty()) sendIntent.setPackage(packageName);

                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "AIO");
                sendIntent.putExtra(Intent.EXTRA_TEXT, referData.getMessage());
                Intent shareIntent = Intent.createChooser(sendIntent, "choose one");
                startActivity(shareIntent);
            } catch (Exception e) {
                AIOApplication.showErrorToast(this.context, this.context.getResources().getString(StringResources.error_tryagain));
            }
        } else {
            AIOApplication.showErrorToast(this.context, this.context.getResources().getString(StringResources.something_went_wromg));
        }


    }
}
