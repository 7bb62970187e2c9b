/*
 * Shows one onboarding slide. onCreate reads the slide index from its arguments and takes the item
 * list from the hosting OnboardActivity. onCreateView then sets the two images and the text from
 * the item at that index.
 */
package app.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import logging.AppLogger;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.dranono.games.OnboardActivity;
import com.dranono.games.model.OnBoardingItems;

import java.util.ArrayList;

public class OnboardingFragment extends Fragment {
    public int position;
    /**
     * The empty list is replaced in onCreate by the host activity's own list object.
     */
    public ArrayList<OnBoardingItems> items = new ArrayList<>();
    public ImageView imageTopView,imageMiddleView;
    public TextView boardText;

    public OnboardingFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext();

        // Index from 0, used directly into items. Arguments must be present or this throws.
        position = getArguments().getInt("column-count");
        // The cast requires the fragment to be hosted by an OnboardActivity. That activity's list
        // must already be filled by the time this runs.
        items = ((OnboardActivity) getActivity()).items;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.onboarding_item_layout, container, false);
        imageTopView= view.findViewById(ViewIds.img_top);
        imageMiddleView= view.findViewById(ViewIds.img_middle);
        boardText=view.findViewById(ViewIds.board_txt);
        ConstraintLayout mainLayout=view.findViewById(ViewIds.layout_slider);
        AppLogger.log("OnboardingPagerFragment", " "+items.size());
        AppLogger.log("OnboardingPagerFragment", "Pos"+position);

        if(position==0){
            imageTopView.setImageResource(items.get(position).getImageTop());
        }else {
            imageTopView.setImageResource(items.get(position).getImageTop());

       }
        // Position must be below items.size(), or these lookups throw.
        imageMiddleView.setImageResource(items.get(position).getImageMiddle());
        boardText.setText(items.get(position).getText());
        return view;
    }

}
