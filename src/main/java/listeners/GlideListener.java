package listeners;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of the web screens' loader GIF (kind 3 aviator page, 4 sports page). It leaves
 * both outcomes to Glide: the GIF is shown, or the view keeps its placeholder.
 */
@SuppressWarnings("rawtypes")
public final class GlideListener implements RequestListener {
    public final Object target;
    public final int kind;

    public GlideListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
