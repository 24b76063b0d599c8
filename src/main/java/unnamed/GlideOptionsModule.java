/*
 * Gives subclasses an applyOptions that does nothing, so a module that changes no Glide builder or
 * request options need not write its own.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;

public abstract class GlideOptionsModule implements GlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder, @NonNull RequestOptions requestOptions) {

    }
}
