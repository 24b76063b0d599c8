package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class GlideOptionsModule implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull com.bumptech.glide.mnnmMnmMnmMmMmmmM builder, @NonNull RequestOptions requestOptions) {

    }
}
