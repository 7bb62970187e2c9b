/*
 * Shows one banner image of a slider page and makes it tappable. onCreate reads the 1-based
 * position from the "column-count" argument. onCreateView loads the image of the banner at that
 * position with Glide and attaches a BannerClickListener, which reads the same list and position
 * when tapped.
 */
package app.eltatix;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.callbacks.DrawableIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.dranono.games.model.AIOBannersResponse;


import java.util.ArrayList;
import java.util.List;

public class BannerSliderFragment extends Fragment {
    public Context context;
    public String title;
    public int bannerPosition;
    /**
     * Starts empty and is only read here, so it must be filled before onCreateView runs; while it
     * is empty, no image loads and no click listener is attached.
     */
    public List banners = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getContext();
        this.bannerPosition = getArguments().getInt("column-count");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.lobby_slider_image, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(ViewIds.aio_banner);
        if (this.banners.size() > 0) {
            // Position 1 reads index 0. Each of the four corners gets a radius of 20, and the
            // offer placeholder drawable shows until the image arrives.
            Glide.with(this.context).load(((AIOBannersResponse) this.banners.get(this.bannerPosition - 1)).getmImageUrl()).transform(new GranularRoundedCorners(20.0f, 20.0f, 20.0f, 20.0f)).placeholder(DrawableIds.offer_banner_one).into(imageView);
            imageView.setOnClickListener(new BannerClickListener(this));
        }
        return inflate;
    }
}
