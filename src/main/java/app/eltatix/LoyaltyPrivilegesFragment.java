/*
 * Builds one page of a loyalty-level carousel. The page shows the entry at index columnCount - 1
 * of privilegesList and styles it against the shared AIOApplication.loyaltyProfile as the current
 * level, a locked higher level or a passed lower level. onCreate must run first to read the
 * "column-count" argument. privilegesList and context must be assigned before onCreateView, which
 * reads both. Point totals are shortened by repeated blocks that divide by 1000 or 100000 and
 * append "k" or "L". Clicks go to MenuActionListener with codes 0 to 3, and setUserVisibleHint
 * later opens or closes the details panel from a global flag.
 */
package app.eltatix;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dranono.games.model.LoyaltyPrivilegesData;
import com.dranono.games.util.AIOApplication;

import app.callbacks.ColorIds;
import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.StringResources;
import app.callbacks.ViewIds;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class LoyaltyPrivilegesFragment extends Fragment {

    /**
     * Position of this page, read from the "column-count" argument; the code treats it as
     * one-based, so the entry shown is privilegesList.get(columnCount - 1).
     */
    public int columnCount;
    public OnItemSelectedListener adapter;
    /**
     * Level entries indexed from zero; onCreateView reads index columnCount - 1, and for a current
     * level that is not the top one it also reads index columnCount as the next level.
     */
    public List<LoyaltyPrivilegesData> privilegesList;
    public Context context;
    public AppCompatTextView expandText;
    public LinearLayout parentLayout;
    public AppCompatImageView levelIcon;
    public AppCompatTextView level00Text, level10Text, level20Text, availablePoints, vipLevel, wagerText, cashBackText, depositBonusText, freeWithdrawalText;
    public ProgressBar ProgressBar;
    public CardView privilegesCard;
    public LinearLayout moreDetailsLayout, ll_progressBar, expandLayout;
    public AppCompatImageView expand_iv, newIcon, lockedIcon, levelStatusIcon, lockedBGIcon;
    public AppCompatTextView maximumPoints, levelStatusText, expDateText;
    public LinearLayout llrightLevel, ratingLayout;
    public AppCompatImageView rightIndicatorIcon;
    public LinearLayout privilegesDataLayout;
    public AppCompatButton depositButton;
    public ConstraintLayout whatsappPlLayout;
    public LinearLayout whatsappLayout;

    public LoyaltyPrivilegesFragment() {
    }

    /**
     * Formats shortened point values with at most two decimals and no trailing zeros, e.g. 2.5
     * stays "2.5" and 1.234 becomes "1.23".
     */
    public final DecimalFormat df = new DecimalFormat("#.##");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been given arguments carrying the "column-count" int
        // before it is created.
        columnCount = getArguments().getInt("column-count");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to container, because the fragment framework attaches the
        // returned view itself.
        View view = inflater.inflate(LayoutIds.item_lp_privileges_adapter, container, false);

        level00Text = view.findViewById(ViewIds.next_level_lp_tv);
        ProgressBar = view.findViewById(ViewIds.loyalty_program_pb);
        level10Text = view.findViewById(ViewIds.progress_left_level);
        level20Text = view.findViewById(ViewIds.progress_right_level);
        maximumPoints = view.findViewById(ViewIds.maximum_points_tv);
        availablePoints = view.findViewById(ViewIds.avilable_points_tv);
        llrightLevel = view.findViewById(ViewIds.progress_right_iv_ll);
        rightIndicatorIcon = view.findViewById(ViewIds.progress_right_iv);
        vipLevel = view.findViewById(ViewIds.vip_level_value);
        wagerText = view.findViewById(ViewIds.wager_value);
        cashBackText = view.findViewById(ViewIds.cashback_value);
        depositBonusText = view.findViewById(ViewIds.deposit_bonus_value);
        freeWithdrawalText = view.findViewById(ViewIds.withdrawal_value);
        expandText = view.findViewById(ViewIds.expand_text);
        expand_iv = view.findViewById(ViewIds.expand_iv);
        levelIcon = view.findViewById(ViewIds.ll_lp_iv);
        moreDetailsLayout = view.findViewById(ViewIds.more_details_lp_ll);
        expandLayout = view.findViewById(ViewIds.expand_ll);
        whatsappPlLayout = view.findViewById(ViewIds.whatsapp_pl_cl);
        ll_progressBar = view.findViewById(ViewIds.progress_bar_lp_ll);
        depositButton = view.findViewById(ViewIds.deposit_lp_btn);
        parentLayout = view.findViewById(ViewIds.parent_lp_ll);
        privilegesDataLayout = view.findViewById(ViewIds.privileges_data_ll);
        privilegesCard = view.findViewById(ViewIds.privileges_cv);
        levelStatusText = view.findViewById(ViewIds.level_status_lp_tv);
        lockedIcon = view.findViewById(ViewIds.locked_lp_iv);
        levelStatusIcon = view.findViewById(ViewIds.level_status_lp_iv);
        ratingLayout = view.findViewById(ViewIds.rating_lpa_ll);
        lockedBGIcon = view.findViewById(ViewIds.locked_bg_lpa_iv);
        newIcon = view.findViewById(ViewIds.new_lp_iv);
        expDateText = view.findViewById(ViewIds.exp_date_lp_tv);
        whatsappLayout = view.findViewById(ViewIds.whatsapp_lp_ll);

        // Converts the one-based page position to a list index, e.g. column-count 3 gives level 2,
        // the third entry.
        int level = columnCount - 1;

        if (AIOApplication.loyaltyProfile != null) {
            // The expiry line is set only when the profile carries an expiry string; otherwise
            // expDateText keeps whatever text the layout gives it.
            if (AIOApplication.loyaltyProfile.getLoyaltylevelexpirydate() != null) {
                String expiryDate = "";
                try {
                    // The 'Z' is matched as a literal character rather than a zone, so the
                    // input format is set to UTC explicitly. The output pattern ends
                    // with a space.
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    expiryDate = new SimpleDateFormat("dd-MM-yyyy ").format(inputFormat.parse(AIOApplication.loyaltyProfile.getLoyaltylevelexpirydate()));
                } catch (ParseException e) {
                    // an unparseable date leaves the expiry text empty
                }
                expDateText.setText(getString(StringResources.level_expires_on_v, expiryDate));
            }
        }
        // Loads the level image with Glide and shows the bronze_lp drawable until the image
        // arrives.
        Glide.with(context).load(privilegesList.get(level).getLevelImage()).placeholder(context.getResources().getDrawable(DrawableIds.bronze_lp)).into(levelIcon);
        // The exclusive-access row is shown only for levels whose entry grants exclusive access.
        if (privilegesList.get(level).isExclusiveAccess()) {
            whatsappPlLayout.setVisibility(View.VISIBLE);
        } else {
            whatsappPlLayout.setVisibility(View.GONE);
        }
        // Setting a listener makes the row clickable, so the later setClickable(false) calls for
        // non-current levels must stay after this line to take effect.
        whatsappLayout.setOnClickListener(new MenuActionListener(this, 0));
        // The left label is the one-based number of this level and the right label is the next
        // one, e.g. level index 2 shows 3 and 4.
        level10Text.setText(String.valueOf(level + 1));
        // On the last entry there is no next level, so the right number is replaced by a crown
        // icon.
        if (privilegesList.size() == level + 1) {
            level20Text.setVisibility(View.GONE);
            llrightLevel.setVisibility(View.VISIBLE);
            rightIndicatorIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.lp_crown));
        } else {
            llrightLevel.setVisibility(View.GONE);
            level20Text.setVisibility(View.VISIBLE);
            level20Text.setText(String.valueOf(level + 2));
        }

        // Without a profile, totalLevel is 0 and no stars are drawn.
        int totalLevel = AIOApplication.loyaltyProfile != null ? AIOApplication.loyaltyProfile.getLlTotalLevel() : 0;
        // Removes any children the layout already holds, so the row ends up with exactly
        // totalLevel stars.
        ratingLayout.removeAllViews();

        for (int i = 0; i < totalLevel; i++) {
            ImageView starImageView = new ImageView(context);

            // Determine the drawable resource based on the condition
            if (i < level + 1) {
                starImageView.setImageResource(DrawableIds.star_lp_yellow);
            } else {
                starImageView.setImageResource(DrawableIds.star_lp_transparent);
            }

            // The sizes and the margin below are raw pixels, not dp, so the stars' physical size
            // varies with screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    68, 64
            );

            // Add margin to all stars except the first one
            if (i != 0) {
                layoutParams.setMargins(5, 0, 0, 0);
            }

            starImageView.setLayoutParams(layoutParams);

            ratingLayout.addView(starImageView);
        }
        expandText.setPaintFlags(expandText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); //now text is underlined

        depositButton.setOnClickListener(new MenuActionListener(this,1));

        // Styling depends on how this level compares with the profile's one-based current level:
        // equal to it, above it (locked) or below it (passed). Without a profile none of this
        // runs.
        if (AIOApplication.loyaltyProfile != null) {
            if (level == AIOApplication.loyaltyProfile.getLoyaltylevel() - 1) {
                // Index 0 has no previous level, so newIcon keeps its layout visibility there;
                // otherwise the icon marks the first level that adds exclusive access, meaning the
                // previous level lacks it and this level has it.
                if (level >= 1) {
                    if (!privilegesList.get(level - 1).isExclusiveAccess() && privilegesList.get(level).isExclusiveAccess()) {
                        newIcon.setVisibility(View.VISIBLE);
                    } else {
                        newIcon.setVisibility(View.GONE);
                    }
                }
                // Only the current level's card keeps the exclusive-access row clickable.
                whatsappLayout.setClickable(true);
                ll_progressBar.setVisibility(View.VISIBLE);
                depositButton.setVisibility(View.VISIBLE);
                parentLayout.setBackground(context.getDrawable(DrawableIds.primary_pink_blue_gradient));
                privilegesCard.setBackground(context.getDrawable(DrawableIds.white_28_border));

                privilegesCard.setAlpha(1);
                lockedIcon.setVisibility(View.GONE);
                levelStatusIcon.setVisibility(View.VISIBLE);
                levelStatusIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.close_white));
                levelStatusText.setText(getString(StringResources.you_currently_on));
                levelStatusIcon.setClickable(true);
                levelStatusIcon.setOnClickListener(new MenuActionListener(this,2));

                // The bar spans zero to the level maximum, with current points truncated to int,
                // e.g. 3200.7 points against a maximum of 5000 fills 3200 of 5000.
                ProgressBar.setMax(AIOApplication.loyaltyProfile.getLoyaltylevelMaximum());

                int currentProgress = (int) AIOApplication.loyaltyProfile.getLoyaltylevelpoints();
                ProgressBar.setProgress(currentProgress);


                // Shortens current points: 2500 becomes 2.5 and then "2.5k", 3000 becomes "3k",
                // 150000 becomes "1.5L", and values under 1000 stay unshortened, such as "999".
                float endPoint = AIOApplication.loyaltyProfile.getLoyaltylevelpoints() ;
                String endpointGreat ="";

                endpointGreat = String.valueOf(endPoint);
                if (endPoint >= 1000 && endPoint <100000) {
                    endPoint = endPoint / 1000;
                    if (Float.compare(endPoint, (int) endPoint) == 0) {
                        endpointGreat = "" + (int) endPoint + "k";
                    } else {
                        endpointGreat = df.format(endPoint) + "k";
                    }
                } else if (endPoint >= 100000) {
                    endPoint = endPoint / 100000;
                    if (Float.compare(endPoint, (int) endPoint) == 0) {
                        endpointGreat = "" + (int) endPoint + "L";
                    } else {
                        endpointGreat = df.format(endPoint) + "L";
                    }
                } else {
                    if (Float.compare(endPoint, (int) endPoint) == 0) {
                        endpointGreat = "" + (int) endPoint ;
                    } else {
                        endpointGreat = "" + df.format(endPoint) ;
                    }
                }



                // Applies the same shortening to the level maximum, e.g. 5000 becomes "5k".
                float point = AIOApplication.loyaltyProfile.getLoyaltylevelMaximum();
                String maxPoint ="";

                maxPoint = String.valueOf(point);
                if (point >= 1000 && point <100000) {
                    point = point / 1000;
                    if (Float.compare(point, (int) point) == 0) {
                        maxPoint = "" + (int) point + "k";
                    } else {
                        maxPoint = df.format(point)  + "k";
                    }
                } else if (point >= 100000) {
                    point = point / 100000;

                    if (Float.compare(point, (int) point) == 0) {
                        maxPoint = "" + (int) point + "L";
                    } else {
                        maxPoint = df.format(point)  + "L";
                    }
                } else {
                    if (Float.compare(point, (int) point) == 0) {
                        maxPoint = "" + (int) point ;
                    } else {
                        maxPoint = "" + df.format(point) ;
                    }
                }
                availablePoints.setText(endpointGreat);
                // point is reset to the raw current points because the block above overwrote it
                // with the divided value.
                point = AIOApplication.loyaltyProfile.getLoyaltylevelpoints();
                // Points still needed for the next level, e.g. a maximum of 5000 minus 3200 points
                // gives 1800, shown as "1.8k".
                float endPointLevel = AIOApplication.loyaltyProfile.getLoyaltylevelMaximum() - point ;
                String levelendpointGreat ="";

                levelendpointGreat = String.valueOf(endPointLevel);
                if (endPointLevel >= 1000 && endPointLevel <100000) {
                    endPointLevel = endPointLevel / 1000;
                    if (Float.compare(endPointLevel, (int) endPointLevel) == 0) {
                        levelendpointGreat = "" + (int) endPointLevel + "k";
                    } else {
                        levelendpointGreat =  df.format(endPointLevel)  + "k";
                    }
                } else if (endPointLevel >= 100000) {
                    endPointLevel = endPointLevel / 100000;
                    if (Float.compare(endPointLevel, (int) endPointLevel) == 0) {
                        levelendpointGreat = "" + (int) endPointLevel + "L";
                    } else {
                        levelendpointGreat =  df.format(endPointLevel)  + "L";
                    }
                } else {
                    if (Float.compare(endPointLevel, (int) endPointLevel) == 0) {
                        levelendpointGreat = "" + (int) endPointLevel ;
                    } else {
                        levelendpointGreat = "" +  df.format(endPointLevel);
                    }
                }

                // When the list length equals the current level, this is the top level: the banner
                // shows the current points, the maximum reads as achieved, and the bar is set to a
                // fixed partial fill out of 100 instead of the point range.
                if (privilegesList.size() == AIOApplication.loyaltyProfile.getLoyaltylevel()){
                    level00Text.setText(getString(StringResources.keep_your_benefits_spend_now_v,  (privilegesList.get(level).getViplevel()  ), endpointGreat + ""));

                    maximumPoints.setText(getString(StringResources._achieved));
                    rightIndicatorIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.lp_crown));
                    ProgressBar.setMax(100);
                    ProgressBar.setProgress(88);
                } else {
                    // Shows the maximum as e.g. "/5k", and replaces it with the achieved text when
                    // no points remain; dividing leaves zero at zero, so the check still means the
                    // remaining points equal 0.
                    maximumPoints.setText("" + "/" + maxPoint);
                    if (endPointLevel == 0){
                        maximumPoints.setText(getString(StringResources.v_achieved, maxPoint));
                        level00Text.setText(getString(StringResources.target_achieved));
                    } else {
                        // Index level + 1 is the next entry, and its VIP label names the level the
                        // remaining points, e.g. "1.8k", will reach.
                        level00Text.setText(getString(StringResources.v_points_more_needed_to_reach, levelendpointGreat + "", (privilegesList.get(level +1).getViplevel())));
                    }
                }
            } else if (level >= AIOApplication.loyaltyProfile.getLoyaltylevel()) {
                if (level >= 1) {
                    if (!privilegesList.get(level - 1).isExclusiveAccess() && privilegesList.get(level).isExclusiveAccess()) {
                        newIcon.setVisibility(View.VISIBLE);
                    } else {
                        newIcon.setVisibility(View.GONE);
                    }
                }
                whatsappLayout.setClickable(false);
                privilegesDataLayout.setBackground(null);
                parentLayout.setBackgroundColor(context.getResources().getColor(ColorIds.blue_05086c));
                privilegesCard.setBackgroundColor(context.getResources().getColor(ColorIds.black_40));
                ll_progressBar.setVisibility(View.GONE);
                depositButton.setVisibility(View.VISIBLE);
                privilegesCard.setAlpha((float) 0.7);
                lockedIcon.setVisibility(View.VISIBLE);
                levelStatusIcon.setVisibility(View.GONE);
                levelStatusText.setText(getString(StringResources.locked));
            } else {
                whatsappLayout.setClickable(false);
                privilegesDataLayout.setBackground(null);
                parentLayout.setBackgroundColor(context.getResources().getColor(ColorIds.blue_05086c));
                privilegesCard.setBackgroundColor(context.getResources().getColor(ColorIds.blue_181a77));
                ll_progressBar.setVisibility(View.GONE);
                depositButton.setVisibility(View.INVISIBLE);
                privilegesCard.setAlpha(1);
                lockedIcon.setVisibility(View.GONE);
                levelStatusIcon.setVisibility(View.VISIBLE);
                levelStatusIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.tickmark_green_lp));
                levelStatusText.setText(getString(StringResources.loyalty_level_v, String.valueOf(level + 1)));
                levelStatusIcon.setClickable(false);
            }
        }

        String startMaxString ="";
        // The wager range uses this level's own minimum and maximum, shortened the same way, e.g.
        // 1000 and 5000 give "1k - 5k".
        float startPoint = privilegesList.get(level).getMinimum();
        startMaxString = String.valueOf(startPoint);
        if (startPoint >= 1000 && startPoint <100000) {

            startPoint = startPoint / 1000;
            if (Float.compare(startPoint, (int) startPoint) == 0) {
                startMaxString = "" + (int) startPoint  + "k" ;
            } else {
                startMaxString = df.format(startPoint)  + "k";
            }
        } else if (startPoint >= 100000) {
            startPoint = startPoint / 100000;

            if (Float.compare(startPoint, (int) startPoint) == 0) {
                startMaxString = "" + (int) startPoint  + "L";
            } else {
                startMaxString = df.format(startPoint)  + "L";
            }
        } else {
            if (Float.compare(startPoint, (int) startPoint) == 0) {
                startMaxString = "" + (int) startPoint ;
            } else {
                startMaxString = "" + df.format(startPoint) ;
            }
        }

        String endMaxString ="";
        float endPoint = privilegesList.get(level).getMaximum();
        endMaxString = String.valueOf(endPoint);
        if (endPoint >= 1000 && endPoint <100000) {

            endPoint = endPoint / 1000;
            if (Float.compare(endPoint, (int) endPoint) == 0) {
                endMaxString = "" + (int) endPoint  + "k";
            } else {
                endMaxString = df.format(endPoint)  + "k";
            }
        } else if (endPoint >= 100000) {
            endPoint = endPoint / 100000;
            if (Float.compare(endPoint, (int) endPoint) == 0) {
                endMaxString = "" + (int) endPoint  + "L";
            } else {
                endMaxString = df.format(endPoint)  + "L";
            }
        } else {
            if (Float.compare(endPoint, (int) endPoint) == 0) {
                endMaxString = "" + (int) endPoint ;
            } else {
                endMaxString = "" + df.format(endPoint) ;
            }
        }

        vipLevel.setText(privilegesList.get(level).getViplevel());
        // endPoint here is the shortened maximum; zero stays zero after division, so a maximum of
        // 0 means an open-ended range shown with the "and above" text.
        if (endPoint == 0) {
            wagerText.setText(getString(StringResources.v_and_above, startMaxString));
        } else {
            wagerText.setText(startMaxString + " - " + endMaxString);
        }
        // A non-integral percentage keeps its float text, e.g. 2.5 gives "2.5%", while 5.0 drops
        // the decimal to give "5%".
        if (privilegesList.get(level).getCashback() - (int) privilegesList.get(level).getCashback() != 0.0) {
            cashBackText.setText(privilegesList.get(level).getCashback() + "%");

        } else{
            cashBackText.setText((int)privilegesList.get(level).getCashback() + "%");

        }

        if (privilegesList.get(level).getDepositbonus() - (int) privilegesList.get(level).getDepositbonus() != 0.0) {
            depositBonusText.setText(privilegesList.get(level).getDepositbonus() + "%");

        } else{
            depositBonusText.setText((int) privilegesList.get(level).getDepositbonus() + "%");

        }
        // A free-withdrawal count of 0 is shown as unlimited rather than as zero.
        if (privilegesList.get(level).getFreewithdrawals() == 0) {
            freeWithdrawalText.setText(getString(StringResources.unlimited));
        } else {
            freeWithdrawalText.setText(""+ privilegesList.get(level).getFreewithdrawals());
        }

        // Code 3 handles taps on the expand row; codes 0 to 2 were given to the exclusive-access
        // row, the deposit button and the status icon.
        expandLayout.setOnClickListener(new MenuActionListener(this,3));

        return view;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (expandText != null) {
                int level = columnCount - 1;
                if (AIOApplication.isOffersLoaded) {
                    expandText.setText(getString(StringResources.view_less));
                    expand_iv.setImageDrawable(context.getResources().getDrawable(DrawableIds.down_arrow_lp));
                    moreDetailsLayout.setVisibility(View.VISIBLE);
                    // The locked background overlay is toggled only on locked levels, the same
                    // test as the locked branch in onCreateView, so passed and current levels
                    // never show it here.
                    if (level >= AIOApplication.loyaltyProfile.getLoyaltylevel()) {
                        lockedBGIcon.setVisibility(View.VISIBLE);
                    }
                } else if (!AIOApplication.isOffersLoaded) {
                    expandText.setText(getString(StringResources.view_privileges));
                    expand_iv.setImageDrawable(context.getResources().getDrawable(DrawableIds.right_arrow_lp));
                    moreDetailsLayout.setVisibility(View.GONE);
                    if (level >= AIOApplication.loyaltyProfile.getLoyaltylevel()) {
                        lockedBGIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
