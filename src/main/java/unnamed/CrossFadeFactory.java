/*
 * Supplies Glide drawable transitions: images served from the memory cache appear with no
 * animation, and any other source gets a cross-fade transition that is created on first use and
 * then reused. The nested Builder collects a duration and the cross-fade flag for the constructor.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public final boolean crossFadeEnabled;
    /**
     * Created lazily by getDrawableTransition and then shared by every build call on this factory
     * that is not a memory-cache hit.
     */
    public DrawableCrossFadeTransition drawableTransition;

    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    public final Transition<Drawable> getDrawableTransition() {
        if (this.drawableTransition == null) {
            this.drawableTransition = new DrawableCrossFadeTransition(this.duration, this.crossFadeEnabled);
        }

        return this.drawableTransition;
    }

    @Override
    public Transition<Drawable> build(DataSource cacheStrategy, boolean isFirstResource) {
        // isFirstResource is ignored and only the data source decides, so a MEMORY_CACHE hit shows
        // at once while a REMOTE load fades in.
        return cacheStrategy == DataSource.MEMORY_CACHE ? NoTransition.<Drawable>get() : this.getDrawableTransition();
    }


    public static class Builder {
        public static final int DEFAULT_DURATION_MS = 300;
        public final int durationMs;
        /**
         * Stays false until setCrossFadeEnabled is called; durationMs is fixed at construction,
         * and the no-argument constructor sets it to 300 ms.
         */
        public boolean crossFadeEnabled;

        public Builder() {
            this(DEFAULT_DURATION_MS);
        }

        public Builder(int durationMs) {
            this.durationMs = durationMs;
        }


        public Builder setCrossFadeEnabled(boolean isCrossFadeEnabled) {
            crossFadeEnabled = isCrossFadeEnabled;
            return this;
        }


        public CrossFadeFactory build() {
            return new CrossFadeFactory(durationMs, crossFadeEnabled);
        }
    }
}
