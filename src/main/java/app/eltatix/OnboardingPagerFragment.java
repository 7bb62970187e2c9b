/*
 * Shows one onboarding slide. onCreate takes the slide index from the "column-count" argument and
 * the item list from the hosting OnboardActivity, so the fragment works only inside that activity.
 * onCreateView then fills the two images and the text from that item.
 */
package app.eltatix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dranono.games.OnboardActivity;
import com.dranono.games.model.OnBoardingItems;

import logging.AppLogger;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import java.util.ArrayList;

public class OnboardingPagerFragment extends Fragment {
    public OnboardingPagerFragment() {
    }

    public ArrayList<OnBoardingItems> onboardingItems = new ArrayList<>();
    public int columnCount;

    public ImageView topImage, middleImage;
    public TextView boardText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext();
        columnCount = getArguments().getInt("column-count");
        // The list is the activity's own items field, so columnCount is used as a zero-based index
        // into it, e.g. 0 for the first slide.
        onboardingItems = ((OnboardActivity) getActivity()).items;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.onboarding_item_layout, container, false);

        //retrieve widgets
        topImage = view.findViewById(ViewIds.img_top);
        middleImage = view.findViewById(ViewIds.img_middle);
        boardText = view.findViewById(ViewIds.board_txt);
        ConstraintLayout customLayout = view.findViewById(ViewIds.layout_slider);
        AppLogger.log("OnboardingPagerFragment", " " + onboardingItems.size());
        AppLogger.log("OnboardingPagerFragment", "Pos" + columnCount);
        if(columnCount == 0) {
            topImage.setImageResource(onboardingItems.get(columnCount).getImageTop());

        } else {
            topImage.setImageResource(onboardingItems.get(columnCount).getImageTop());
        }
        // getImageTop and getImageMiddle are passed to setImageResource, so they hold drawable
        // resource ids.
        middleImage.setImageResource(onboardingItems.get(columnCount).getImageMiddle());
        boardText.setText(onboardingItems.get(columnCount).getText());

        return view;
    }
}
