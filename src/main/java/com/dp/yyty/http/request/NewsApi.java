package com.dp.yyty.http.request;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.yyty.http.response.ShareResponse;
import com.dp.yyty.http.response.news.NewsComment;
import com.dp.yyty.http.response.news.NewsDetail;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 新闻接口API
 */
public interface NewsApi {

    /**
     * 新闻分享上报
     */
    @POST("/app/share/news")
    Observable<BaseResponse<ShareResponse>> queryShareDataByShareId(@Body RequestBody requestBody);

    /**
     * 查询具体新闻详情信息
     */
    @POST("/app/information/detail")
    Observable<BaseResponse<NewsDetail>> queryInformationDetailByPgcId(@Body RequestBody requestBody);


    /**
     * 新闻点赞
     */
    @POST("/app/like/op")
    Observable<BaseResponse<String>> queryInformationLikeById(@Body RequestBody requestBody);

    /**
     * 查询PGC对应的评论列表
     */
    @POST("/app/comment/list")
    Observable<BaseResponse<List<NewsComment>>> queryCommentListByPgcId(@Body RequestBody requestBody);

    /**
     * 发表评论
     */
    @POST("/app/comment/add")
    Observable<BaseResponse<String>> queryUploadDiscussByPgcId(@Body RequestBody requestBody);

}
