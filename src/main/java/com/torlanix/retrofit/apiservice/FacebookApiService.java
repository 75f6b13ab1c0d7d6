/*
 * Fetches a page's posts at pageId/posts, with fields, limit and the after cursor as query values;
 * a null after is dropped from the URL, and the answer stays raw text.
 */
package com.torlanix.retrofit.apiservice;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface FacebookApiService {
    @GET("{pageId}/posts")
    Observable<String> getPosts(@Path("pageId") String pageId, @Query("fields") String fields,
                                @Query("limit") int limit, @Query("after") String after);
}
