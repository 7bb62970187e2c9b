/*
 * Shows one slider page as a single banner image and makes it clickable. The page number comes
 * from the fragment arguments, while the banner list is assigned from outside before the view is
 * built. With no banners, the page keeps its inflated layout and has no image request and no click
 * handler.
 */
package app.game;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.dranono.games.model.AIOBannersResponse;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public class BannerPageFragment extends Fragment {
    public Context context;
    /**
     * The page reads this list in onCreateView, so it has to be filled before then.
     */
    public List banners = new ArrayList<>();
    public int position;
    public String pageName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        // The arguments are read without a null check, so the fragment has to be created with a
        // bundle that holds "column-count". The value is used as a 1-based index into banners.
        this.position = getArguments().getInt("column-count");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.lobby_slider_image, container, false);
        ImageView bannerImageView = (ImageView) view.findViewById(ViewIds.aio_banner);
        // When the list is empty, position - 1 is never used, so an empty list causes no index
        // error.
        if (this.banners.size() > 0) {
            // All four corners get a 20-unit radius, and the placeholder drawable shows until the
            // image loads.
            RequestBuilder bgRequest = Glide.with(this.context).load(((AIOBannersResponse) this.banners.get(this.position - 1)).getmImageUrl()).transform(new GranularRoundedCorners(20.0f, 20.0f, 20.0f, 20.0f));
            ((RequestBuilder) bgRequest.placeholder(DrawableIds.offer_banner_one)).into(bannerImageView);
            bannerImageView.setOnClickListener(new BannerClickListener(this));
        }
        return view;
    }
}
