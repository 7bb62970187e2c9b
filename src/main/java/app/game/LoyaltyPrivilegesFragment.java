/*
 * Builds one page of a loyalty-level pager: the page's 1-based level number comes from the
 * "column-count" argument and selects entry position-1 of the privileges list. onCreateView fills
 * badge, stars, wager range, cashback, deposit bonus and withdrawals from that entry. It then
 * compares the page with the shared AIOApplication.loyaltyProfile to style it as current, locked
 * or already passed. Point counts are shortened into "k" and "L" labels by the same inline rule,
 * repeated for each value. The details panel's open state lives in the shared
 * AIOApplication.offersLoaded flag, which the expand click and setUserVisibleHint both read.
 */
package app.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds2;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import com.bumptech.glide.Glide;
import com.dranono.games.ActivityWhatsappVip;
import com.dranono.games.NewDepositActivity;
import com.dranono.games.model.LoyaltyPrivilegesData;
import com.dranono.games.util.AIOApplication;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class LoyaltyPrivilegesFragment extends Fragment
{

    /**
     * Level table, indexed from 0: entry position-1 describes this page's level and, when it
     * exists, entry position is the next level. It must be assigned before onCreateView runs,
     * because that method indexes it at once.
     */
    public List<LoyaltyPrivilegesData> privileges;

    /**
     * 1-based level number of this page, so position 1 shows privileges.get(0).
     */
    public int position;
    public PrivilegesAdapter adapter;
    /**
     * Used for Glide, resources and intents; like privileges, it must be set by whoever creates
     * the fragment before the view is built.
     */
    public Context context;

    public AppCompatTextView vipLevelValue;
    public AppCompatTextView wagerValue;
    public AppCompatTextView cashbackValue;
    public AppCompatTextView depositBonusValue;
    public AppCompatTextView withdrawalValue;
    public AppCompatTextView nextLevelText;
    public AppCompatTextView progressLeftLevelText;
    public AppCompatTextView progressRightLevelText;
    public AppCompatTextView maximumPointsText;
    public AppCompatTextView availablePointsText;
    public AppCompatTextView levelStatusText;
    public AppCompatTextView expiryDateText;
    public ProgressBar progressBar;
    public AppCompatButton depositButton;

    public AppCompatTextView expandText;
    public AppCompatImageView expandImage;
    public AppCompatImageView levelImage;
    public AppCompatImageView progressRightImage;
    public AppCompatImageView lockedImage;
    public AppCompatImageView levelStatusImage;
    public AppCompatImageView lockedBgImage;
    public AppCompatImageView newImage;

    public LinearLayout LpDetailLayout;
    public LinearLayout ratingLayout;
    public LinearLayout expandLayout;
    public LinearLayout parentLayout;
    public LinearLayout privilegesDataLayout;
    public CardView privilegesCard;
    public ConstraintLayout whatsappPlLayout;
    public LinearLayout whatsappLpLayout;
    public LinearLayout progressBarLayout;
    public LinearLayout progressRightLayout;

    /**
     * Pattern behind every shortened point label: at most two decimals, with trailing zeros
     * dropped, so 2.50 prints as "2.5" and 7.0 as "7".
     */
    public final DecimalFormat pointsFormat = new DecimalFormat("#.##");

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public LoyaltyPrivilegesFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws if the fragment was created without arguments, so the creator must supply the
        // "column-count" int.
        position = getArguments().getInt("column-count");
    }



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.item_lp_privileges_adapter, container, false);

        nextLevelText=view.findViewById(ViewIds.next_level_lp_tv);
        progressBar=view.findViewById(ViewIds.loyalty_program_pb);
        progressLeftLevelText=view.findViewById(ViewIds.progress_left_level);
        progressRightLevelText=view.findViewById(ViewIds.progress_right_level);
        maximumPointsText=view.findViewById(ViewIds.maximum_points_tv);
        availablePointsText=view.findViewById(ViewIds.avilable_points_tv);
        progressRightLayout=view.findViewById(ViewIds.progress_right_iv_ll);
        progressRightImage=view.findViewById(ViewIds.progress_right_iv);


        vipLevelValue=view.findViewById(ViewIds.vip_level_value);
        wagerValue=view.findViewById(ViewIds.wager_value);
        cashbackValue=view.findViewById(ViewIds.cashback_value);
        depositBonusValue=view.findViewById(ViewIds.deposit_bonus_value);
        withdrawalValue=view.findViewById(ViewIds.withdrawal_value);
        expandText=view.findViewById(ViewIds.expand_text);
        expandImage=view.findViewById(ViewIds.expand_iv);
        levelImage=view.findViewById(ViewIds.ll_lp_iv);
        LpDetailLayout=view.findViewById(ViewIds.more_details_lp_ll);
        expandLayout=view.findViewById(ViewIds.expand_ll);
        whatsappPlLayout=view.findViewById(ViewIds.whatsapp_pl_cl);
        progressBarLayout=view.findViewById(ViewIds.progress_bar_lp_ll);
        depositButton = view.findViewById(ViewIds.deposit_lp_btn);
        parentLayout=view.findViewById(ViewIds.parent_lp_ll);
        privilegesDataLayout=view.findViewById(ViewIds.privileges_data_ll);
        privilegesCard=view.findViewById(ViewIds.privileges_cv);
        levelStatusText=view.findViewById(ViewIds.level_status_lp_tv);
        lockedImage=view.findViewById(ViewIds.locked_lp_iv);
        levelStatusImage=view.findViewById(ViewIds.level_status_lp_iv);
        ratingLayout=view.findViewById(ViewIds.rating_lpa_ll);
        lockedBgImage=view.findViewById(ViewIds.locked_bg_lpa_iv);
        newImage=view.findViewById(ViewIds.new_lp_iv);
        expiryDateText=view.findViewById(ViewIds.exp_date_lp_tv);
        whatsappLpLayout=view.findViewById(ViewIds.whatsapp_lp_ll);






        // The expiry line is filled only when both a profile and an expiry string exist; otherwise
        // the layout's own text stays.
        if(AIOApplication.loyaltyProfile != null) {
            if (AIOApplication.loyaltyProfile.getLoyaltylevelexpirydate() != null) {
                // Server sends an ISO timestamp; show it as day-month-year
                String expiryDate = "";
                try {
                    // The input pattern needs the literal 'T' and 'Z' and is read as UTC. On a
                    // ParseException expiryDate stays empty and the label shows no date. The
                    // output uses "dd-MM-yyyy " in the device time zone, with a trailing space.
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    expiryDate = new SimpleDateFormat("dd-MM-yyyy ").format(inputFormat.parse(AIOApplication.loyaltyProfile.getLoyaltylevelexpirydate()));
                } catch (ParseException e) {
                }
                expiryDateText.setText(getString(StringResources.level_expires_on_v,expiryDate));
            }
        }


        float pointValue;
        // The badge loads from the entry's image address, and the bronze drawable shows while the
        // load runs.
        Glide.with(context).load(privileges.get(position - 1).getLevelImage()).placeholder(context.getResources().getDrawable(DrawableIds2.bronze_lp)).into(levelImage);

        // The WhatsApp VIP block is shown only for exclusive-access levels. The click listener
        // below is attached either way, and the level branches further down set whether it is
        // clickable.
        if (privileges.get(position-1).isExclusiveAccess()) {
            whatsappPlLayout.setVisibility(View.VISIBLE);

        }else{
            whatsappPlLayout.setVisibility(View.GONE);
        }

        whatsappLpLayout.setOnClickListener(view1 -> startActivity(new Intent(context, ActivityWhatsappVip.class)));
        progressLeftLevelText.setText(String.valueOf(position));
        // The last level has no next number, so the right end of the bar shows the crown image
        // instead of a number.
        if (privileges.size()==position){
            progressRightLevelText.setVisibility(View.GONE);
            progressRightLayout.setVisibility(View.VISIBLE);
            progressRightImage.setImageDrawable(context.getResources().getDrawable(DrawableIds2.lp_crown));
        }else {
            progressRightLayout.setVisibility(View.GONE);
            progressRightLevelText.setVisibility(View.VISIBLE);
            // Example: page 3 of 5 shows "3" on the left and "4" on the right.
            progressRightLevelText.setText(String.valueOf(position + 1));
        }


        // Without a loaded profile no stars are drawn.
        int totalLevel=AIOApplication.loyaltyProfile != null ? AIOApplication.loyaltyProfile.getLlTotalLevel() : 0;
        // Old stars are cleared first, so a re-created view does not stack duplicates. With
        // totalLevel 5 at position 2, the loop draws two yellow stars and then three transparent
        // ones.
        ratingLayout.removeAllViews();
        for(int i = 0; i < totalLevel; i++){
            ImageView imageView = new ImageView(context);
            if(i<position){
                imageView.setImageResource(DrawableIds2.star_lp_yellow);

            }else{
                imageView.setImageResource(DrawableIds2.star_lp_transparent);
            }
            // The size and the margin are raw pixels, not dp.
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(68, 64);
            if(i!=0){
                layoutParams.setMargins(5,0,0,0);
            }
            imageView.setLayoutParams(layoutParams);
            ratingLayout.addView(imageView);


        }
        expandText.setPaintFlags(expandText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        depositButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), NewDepositActivity.class);
            startActivity(intent);
        });
        // Three styles follow, chosen by comparing position with the profile's 1-based
        // loyaltylevel. Equal means the user's current level, greater means locked, and smaller
        // means already passed. With loyaltylevel 3, page 3 is current, pages 4 and up are locked,
        // and pages 1 and 2 are passed. With a null profile none of this runs and the layout keeps
        // its default look.
        if (AIOApplication.loyaltyProfile != null) {
                if (position - 1 == (AIOApplication.loyaltyProfile.getLoyaltylevel() -1)){
                   // The "New" badge marks the first level that gains exclusive access: the
                   // previous entry (position-2) lacks it and this one has it. Page 1 has no
                   // previous entry, so its badge keeps the layout's setting.
                   if((position-1)>=1) {
                       if (!privileges.get(position-2).isExclusiveAccess()&&privileges.get(position-1).isExclusiveAccess()) {
                           newImage.setVisibility(View.VISIBLE);
                       } else {
                           newImage.setVisibility(View.GONE);
                       }
                   }
                    whatsappLpLayout.setClickable(true);
                    progressBarLayout.setVisibility(View.VISIBLE);
                    depositButton.setVisibility(View.VISIBLE);
                    parentLayout.setBackground(context.getDrawable(DrawableIds2.primary_pink_blue_gradient));
                    privilegesCard.setBackground(context.getDrawable(DrawableIds2.white_28_border));
                    privilegesCard.setAlpha(1f);
                    lockedImage.setVisibility(View.GONE);
                    levelStatusImage.setVisibility(View.VISIBLE);
                    levelStatusImage.setImageDrawable(context.getResources().getDrawable(DrawableIds2.close_white));
                    levelStatusText.setText(getString(StringResources.you_currently_on));
                    levelStatusImage.setClickable(true);
                    // Passes the string resource id, which Toast.makeText resolves to its text.
                    levelStatusImage.setOnClickListener(view1 -> Toast.makeText(context, StringResources.close_button,Toast.LENGTH_LONG).show());

                    // The bar runs from 0 to the level maximum. Points are cast to int for the
                    // progress, so 499.7 shows as 499.
                    pointValue = AIOApplication.loyaltyProfile.getLoyaltylevelpoints();
                    progressBar.setMax(AIOApplication.loyaltyProfile.getLoyaltylevelMaximum());
                    progressBar.setProgress((int) pointValue);
                    String strCurrent;
                    float v = pointValue;
                    String strPointValue = String.valueOf(v);
                    // Shortening rule, repeated for every point label: values from 1000 up to but
                    // not including 100000 are divided by 1000 and get "k", 100000 and above are
                    // divided by 100000 and get "L", and smaller values stay as they are. Whole
                    // results print without decimals, others go through pointsFormat. Examples:
                    // 2500 → "2.5k", 3000 → "3k", 250000 → "2.5L", 750 → "750".
                    if (pointValue >= 1000 &&pointValue<100000) {

                        float n = pointValue / 1000.0f;
                        int n2 = (int) n;
                        if (Float.compare(n, n2) == 0) {
                            strCurrent = n2 + "k";
                        } else {

                            strCurrent = pointsFormat.format(n) + "k";
                        }
                    }else if (pointValue>=100000) {
                        float n = pointValue / 100000.0f;
                        int n2 = (int) n;
                        if (Float.compare(n, n2) == 0) {
                            strCurrent = n2 + "L";
                        } else {

                            strCurrent = pointsFormat.format(n) + "L";
                        }
                    }
                    else {
                        int n2 = (int) v;
                        if (Float.compare(v,n2)== 0) {
                            strCurrent = n2 + "";
                        } else {

                            strCurrent = "" + pointsFormat.format(v);
                        }

                    }

                    float y;
                    String strText;
                    String strYellow;
                    // The same rule turns the level maximum into the "/max" label held in strText.
                    y=(float) AIOApplication.loyaltyProfile.getLoyaltylevelMaximum();
                    strText= String.valueOf(y);

                    if (y >= 1000 &&y<100000) {

                        float n = y / 1000.0f;
                        int n2 = (int) n;
                        if (Float.compare(n, n2) == 0) {
                            strText = n2 + "k";
                        } else {

                            strText = pointsFormat.format(n) + "k";
                        }
                    }else if (y>=100000) {
                        float n = y / 100000.0f;
                        int n2 = (int) n;
                        if (Float.compare(n, n2) == 0) {
                            strText = n2 + "L";
                        } else {

                            strText = pointsFormat.format(n) + "L";
                        }
                    }
                    else {
                        int n2 = (int) y;
                        if (Float.compare(y, n2) == 0) {
                            strText = n2 + "";
                        } else {

                            strText = "" + pointsFormat.format(y);
                        }

                    }
                    availablePointsText.setText(strCurrent);

                    pointValue = AIOApplication.loyaltyProfile.getLoyaltylevelpoints();
                    // Points still missing for the level: a maximum of 5000 with 3200 points
                    // leaves 1800, which becomes "1.8k".
                    float original = (float) AIOApplication.loyaltyProfile.getLoyaltylevelMaximum() - pointValue;
                    strPointValue = String.valueOf(original);
                    if (original >= 1000&&original < 100000) {

                        float n = original / 1000.0f;
                        int n2 = (int) n;
                        if (Float.compare(n, n2) == 0) {
                            strYellow = n2 + "k";
                        } else {

                            strYellow = pointsFormat.format(n) + "k";
                        }
                    }
                    else if (original >= 100000) {

                        float n = original / 100000.0f;
                        int n2 = (int) n;
                        if (Float.compare(n, n2) == 0) {
                            strYellow = n2 + "L";
                        } else {

                            strYellow = pointsFormat.format(n) + "L";
                        }
                    }
                    else {
                        int n2 = (int) original;
                        if (Float.compare(original, n2) == 0) {
                            strYellow = n2 + "";
                        } else {

                            strYellow = "" + pointsFormat.format(original);
                        }
                    }
                    // When loyaltylevel equals the number of levels, the user is on the top level
                    // and there is no next entry. The bar is then set to a fixed 88 of 100 instead
                    // of real points.
                    if (privileges.size() ==(AIOApplication.loyaltyProfile.getLoyaltylevel())){
                        nextLevelText.setText(getString(StringResources.keep_your_benefits_spend_now_v,privileges.get(position-1).getViplevel(),strCurrent));
                        maximumPointsText.setText(getString(StringResources._achieved));
                        progressRightImage.setImageDrawable(context.getResources().getDrawable(DrawableIds2.lp_crown));
                        progressBar.setMax(100);
                        progressBar.setProgress(88);
                    }else {
                        maximumPointsText.setText("/" + strText);
                        // Exactly zero remaining means the maximum is reached. Otherwise the
                        // message names the next level through privileges.get(position), the entry
                        // after this page's one.
                        if (original == 0) {
                            maximumPointsText.setText(getString(StringResources.v_achieved,strText));
                            nextLevelText.setText(getString(StringResources.target_achieved));
                        } else {
                            nextLevelText.setText(getString(StringResources.v_points_more_needed_to_reach,strYellow,privileges.get(position).getViplevel()));
                        }
                    }


                } else  if (position-1 >= AIOApplication.loyaltyProfile.getLoyaltylevel()){
                    // Same "New" badge rule as on the current-level page.
                    if((position-1)>=1) {
                        if (!privileges.get(position-2).isExclusiveAccess()&&privileges.get(position-1).isExclusiveAccess()) {
                            newImage.setVisibility(View.VISIBLE);
                        } else {
                            newImage.setVisibility(View.GONE);
                        }
                    }

                    // Locked page: the WhatsApp row is not clickable, the card is dimmed to 0.7
                    // alpha, the lock icon shows and the progress bar is hidden. The deposit
                    // button stays visible.
                    whatsappLpLayout.setClickable(false);
                    privilegesDataLayout.setBackground(null);
                    parentLayout.setBackgroundColor(context.getResources().getColor(ColorIds.blue_05086c));
                    privilegesCard.setBackgroundColor(context.getResources().getColor(ColorIds.black_40));
                    progressBarLayout.setVisibility(View.GONE);
                    depositButton.setVisibility(View.VISIBLE);
                    privilegesCard.setAlpha(.7f);
                    lockedImage.setVisibility(View.VISIBLE);
                    levelStatusImage.setVisibility(View.GONE);
                    levelStatusText.setText(getString(StringResources.locked));


                } else {
                    // Passed level: full opacity, green tick and a status text naming this level
                    // number. The deposit button is INVISIBLE, so it keeps its space in the
                    // layout.
                    whatsappLpLayout.setClickable(false);
                    privilegesDataLayout.setBackground(null);
                    parentLayout.setBackgroundColor(context.getResources().getColor(ColorIds.blue_05086c));
                    privilegesCard.setBackgroundColor(context.getResources().getColor(ColorIds.blue_181a77));
                    progressBarLayout.setVisibility(View.GONE);
                    depositButton.setVisibility(View.INVISIBLE);
                    privilegesCard.setAlpha(1f);
                    lockedImage.setVisibility(View.GONE);
                    levelStatusImage.setVisibility(View.VISIBLE);
                    levelStatusImage.setImageDrawable(context.getResources().getDrawable(DrawableIds2.tickmark_green_lp));
                    levelStatusText.setText(getString(StringResources.loyalty_level_v,String.valueOf(position)) );
                        levelStatusImage.setClickable(false);

               }
    }
        float z;
        String strLeft;
        // The wager range comes from the entry's minimum and maximum, each shortened by the same
        // k/L rule.
        z=(float) privileges.get(position - 1).getMinimum();
        strLeft=String.valueOf(z);

        if (z >= 1000&& z<100000) {
            float n = z / 1000.0f;
            int n2 = (int) n;
            if (Float.compare(n, n2) == 0) {
                strLeft = n2 + "k";
            } else {


                strLeft = pointsFormat.format(n) + "k";
            }
        }
        else if (z>=100000) {

            float n = z / 100000.0f;
            int n2 = (int) n;
            if (Float.compare(n, n2) == 0) {
                strLeft = n2 + "L";
            } else {


                strLeft = pointsFormat.format(n) + "L";
            }
        }
        else {
            int n2 = (int) z;
            if (Float.compare(z, n2) == 0) {
                strLeft = n2 + "";
            } else {


                strLeft = "" + pointsFormat.format(z);
            }
        }


        String strRight;
        float a;
        a=(float) privileges.get(position - 1).getMaximum();
        strRight=String.valueOf(a);
        if (a >=1000&&a<100000) {
            float n = a / 1000.0f;
            int n2 = (int) n;
            if (Float.compare(n, n2) == 0) {
                strRight = n2 + "k";
            } else {


                strRight = pointsFormat.format(n) + "k";
            }
        }
        else if (a>=100000) {

            float n = a / 100000.0f;
            int n2 = (int) n;
            if (Float.compare(n, n2) == 0) {
                strRight = n2 + "L";
            } else {


                strRight = pointsFormat.format(n) + "L";
            }
        }
        else {
            int n2 = (int) a;
            if (Float.compare(a, n2) == 0) {
                strRight = n2 + "";
            } else {


                strRight = "" + pointsFormat.format(a);
            }
        }
        vipLevelValue.setText(privileges.get(position - 1).getViplevel());
        // A maximum of 0 marks an open-ended level, shown as "minimum and above". For example, a
        // minimum of 500000 with a maximum of 0 shows "5L" and above.
        if (a == 0) {
            wagerValue.setText(getString(StringResources.v_and_above,strLeft));

        } else {
            wagerValue.setText(strLeft + " - " + strRight);
        }

        // The fractional part is found by subtracting the int-truncated value. Whole percentages
        // therefore drop the ".0": 5.0 shows as "5%" and 2.5 as "2.5%".
        if(privileges.get(position-1).getCashback()-(int)privileges.get(position-1).getCashback()!= 0){
            cashbackValue.setText(privileges.get(position - 1).getCashback() + "%");
        }else{
            cashbackValue.setText((int)privileges.get(position - 1).getCashback() + "%");
        }


    // Same whole-or-fraction rule, applied to the deposit bonus.
    if(privileges.get(position-1).getDepositbonus()-(int)privileges.get(position-1).getDepositbonus()!= 0){
        depositBonusValue.setText(privileges.get(position - 1).getDepositbonus() + "%");
    }else{
        depositBonusValue.setText((int)privileges.get(position - 1).getDepositbonus() + "%");
    }
        // Zero free withdrawals is shown as the unlimited text rather than as 0.
        if (privileges.get(position-1).getFreewithdrawals() == 0) {
            withdrawalValue.setText(getString(StringResources.unlimited));
        } else {
            withdrawalValue.setText(String.valueOf(privileges.get(position-1).getFreewithdrawals()));
        }

        // The click flips the shared AIOApplication.offersLoaded flag and redraws the panel from
        // it.
        expandLayout.setOnClickListener(view1 -> {
            AIOApplication.offersLoaded = !AIOApplication.offersLoaded;
            if (AIOApplication.offersLoaded) {
                expandText.setText(getString(StringResources.view_less));
                expandImage.setImageDrawable(context.getResources().getDrawable(DrawableIds2.down_arrow_lp));
                LpDetailLayout.setVisibility(View.VISIBLE);
                // The locked background overlay follows the panel only on locked pages, using the
                // same position test as the locked style above.
                if ((position-1) >= AIOApplication.loyaltyProfile.getLoyaltylevel()){
                    lockedBgImage.setVisibility(View.VISIBLE);
                }
            } else {
                if (!AIOApplication.offersLoaded) {
                    expandText.setText(getString(StringResources.view_privileges));
                   expandImage.setImageDrawable(context.getResources().getDrawable(DrawableIds2.right_arrow_lp));
                    LpDetailLayout.setVisibility(View.GONE);
                    if ((position-1) >= AIOApplication.loyaltyProfile.getLoyaltylevel()){
                        lockedBgImage.setVisibility(View.GONE);
                    }
                }
            }
        });

        return view;
    }
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {

        // A null expandText means the view is not built yet, so nothing is touched. Otherwise the
        // shared flag is reapplied, so a page swiped into view matches the open or closed state
        // last toggled on any page.
        if (isVisibleToUser && expandText!=null) {
            String viewPrivilegesText,viewLessText;
            viewPrivilegesText=getString(StringResources.view_privileges);
            viewLessText=getString(StringResources.view_less);

            if (AIOApplication.offersLoaded) {
                expandText.setText(viewLessText);
                expandImage.setImageDrawable(context.getResources().getDrawable(DrawableIds2.down_arrow_lp));
                LpDetailLayout.setVisibility(View.VISIBLE);
                // As in the click handler, the locked overlay changes only on pages above the
                // user's level.
                if ((position-1) >= AIOApplication.loyaltyProfile.getLoyaltylevel()){
                    lockedBgImage.setVisibility(View.VISIBLE);
                }
            } else {
               if (!AIOApplication.offersLoaded) {

                    expandText.setText(viewPrivilegesText);
                    expandImage.setImageDrawable(context.getResources().getDrawable(DrawableIds2.right_arrow_lp));
                    LpDetailLayout.setVisibility(View.GONE);
                   if ((position-1) >= AIOApplication.loyaltyProfile.getLoyaltylevel()){
                        lockedBgImage.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
