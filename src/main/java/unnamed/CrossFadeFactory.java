package unnamed;

import android.graphics.drawable.Drawable;

public class CrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public final boolean crossFadeEnabled;
    public DrawableCrossFade drawableTransition;

    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    public final Transition<Drawable> getDrawableTransition() {
        if (this.drawableTransition == null) {
            this.drawableTransition = new DrawableCrossFade(this.duration, this.crossFadeEnabled);
        }

        return this.drawableTransition;
    }

    @Override
    public Transition<Drawable> buildTransition(CacheStrategy cacheStrategy, boolean isFirstResource) {
        return cacheStrategy == CacheStrategy.MEMORY_CACHE ? NoTransition.getInstance() : this.getDrawableTransition();
    }


    public static class Builder {
        public static final int DEFAULT_DURATION_MS = 300;
        public final int durationMs;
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
