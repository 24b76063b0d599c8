package unnamed;

import com.bravadex.naqwtssuaf.entity.ApiResponse;
import com.bravadex.naqwtssuaf.entity.DanceListResponse;

public final class DanceListTypeToken extends TypeToken<ApiResponse<DanceListResponse>> {
}
