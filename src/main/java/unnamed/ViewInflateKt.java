/*
 * Inflates a layout resource with the ViewGroup's context, using the group only to build layout
 * parameters; attachToRoot false leaves the caller to add the returned view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public final class ViewInflateKt {
   @NonNull
   public static final View inflate(@NonNull ViewGroup viewGroup, @LayoutRes int layoutResId) {
      Intrinsics.checkNotNullParameter(viewGroup, "<this>");
      View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(inflate, "from(this.context).infla\u2026layoutResId, this, false)");
      return inflate;
   }
}
