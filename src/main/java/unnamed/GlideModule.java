/*
 * Declares the single hook through which a module adjusts Glide's builder and default request
 * options.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.request.RequestOptions;

/** The module interface GlideOptionsModule implements, with the options hook it overrides. */
public interface GlideModule {
    void applyOptions(Context context, GlideBuilder builder, RequestOptions requestOptions);
}
