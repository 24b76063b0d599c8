/*
 * Captures ApiResponse<DanceListResponse> as a runtime Type for Gson parsing in DanceListCallback.
 */
package unnamed;

import com.bravadex.naqwtssuaf.entity.ApiResponse;
import com.bravadex.naqwtssuaf.entity.DanceListResponse;
import com.google.gson.reflect.TypeToken;

public final class DanceListTypeToken extends TypeToken<ApiResponse<DanceListResponse>> {
}
