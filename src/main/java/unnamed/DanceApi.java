/*
 * Fetches one page of dance videos and delivers the response through a callback rather than
 * returning it.
 */
package unnamed;

import com.bravadex.naqwtssuaf.entity.ApiResponse;
import com.bravadex.naqwtssuaf.entity.DanceListResponse;

/** The dance API: one page of dance videos, optionally of one style and difficulty. */
public interface DanceApi {
    void fetchDanceList(int page, int pageSize, String style, String difficulty,
            ResultCallback<ApiResponse<DanceListResponse>> callback);
}
