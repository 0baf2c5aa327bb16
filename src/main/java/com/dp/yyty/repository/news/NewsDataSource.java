/*
 * Declares the asynchronous news calls: each method takes one request parameter bean and a Result
 * callback, returns nothing, and reports its outcome through that callback as a BaseResponse
 * wrapping the typed payload.
 */
package com.dp.yyty.repository.news;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.CommentDiscussParam;
import com.dp.yyty.bean.NewsCommentListParam;
import com.dp.yyty.bean.NewsIdParam;
import com.dp.yyty.bean.NewsLikeParam;
import com.dp.yyty.bean.ShareIdParam;
import com.dp.yyty.http.response.ShareResponse;
import com.dp.yyty.http.response.news.NewsComment;
import com.dp.yyty.http.response.news.NewsDetail;

import java.util.List;

public interface NewsDataSource {

    /**
     * Results arrive through request rather than a return value, so callers such as NewsRepository
     * turn the callback into observable state themselves.
     */
    void queryInformationDetailByPgcId(NewsIdParam param, Result<BaseResponse<NewsDetail>> request);

    void queryCommentListByPgcId(NewsCommentListParam param, Result<BaseResponse<List<NewsComment>>> request);

    void queryInformationLikeById(NewsLikeParam param, Result<BaseResponse<String>> request);

    void queryUploadDiscussByPgcId(CommentDiscussParam param, Result<BaseResponse<String>> request);

    void queryShareDataByShareId(ShareIdParam param, Result<BaseResponse<ShareResponse>> request);
}
