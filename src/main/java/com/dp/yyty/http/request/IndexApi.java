/*
 * Declares the Retrofit POST endpoints behind the home screen: keyword search, search suggestions,
 * banners, followed and recommended lives, popular anchors and the news list. Each method returns
 * an Observable of BaseResponse, and Retrofit sends the request only when that Observable is
 * subscribed. Methods without a parameter post no body. Some endpoints wrap a list and others a
 * single bean. querySearchRecommend yields the same nested ResultBean element type that
 * querySearchByKeyword carries inside SearchBean.
 */
package com.dp.yyty.http.request;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.yyty.http.response.index.FocusRecommendLives;
import com.dp.yyty.http.response.index.HomeFocusBean;
import com.dp.yyty.http.response.index.HotLives;
import com.dp.yyty.http.response.index.IndexHot;
import com.dp.yyty.http.response.index.RecommendLives;
import com.dp.yyty.http.response.index.SearchBean;
import com.dp.yyty.http.response.news.NewsListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 主页请求相关API
 */
public interface IndexApi {
    /**
     * 模糊搜索
     */
    @POST("/app/search")
    Observable<BaseResponse<SearchBean>> querySearchByKeyword(@Body RequestBody requestBody);
    /**
     * 搜索列表
     */
    @POST("/app/search/recommend")
    Observable<BaseResponse<List<SearchBean.AnchorsBean.ResultBean>>> querySearchRecommend();
    /**
     * 获取首页轮播图
     */
    @POST("/app/index/banners")
    Observable<BaseResponse<IndexHot>> queryIndexData();
    /**
     * 查询关注直播数据
     */
    @POST("/app/index/follow/list")
    Observable<BaseResponse<HomeFocusBean>> queryFollowLivingData(@Body RequestBody requestBody);
    /**
     * 查询首页热门主播
     */
    @POST("/app/index/populars")
    Observable<BaseResponse<List<HotLives>>> queryIndexHot();
    /**
     * 查询首页推荐直播
     */
    @POST("/app/index/follow/recommends")
    Observable<BaseResponse<FocusRecommendLives>> queryIndexFocusRecommend(@Body RequestBody requestBody);
    /**
     * Fetches the news list as a List of NewsListBean; any paging or filter fields come only from
     * the caller's body.
     */
    @POST("/app/information/list")
    Observable<BaseResponse<List<NewsListBean>>> queryNewsListData(@Body RequestBody requestBody);
    /**
     * Unlike queryIndexFocusRecommend, which returns a single FocusRecommendLives object, this
     * endpoint returns a plain list of RecommendLives.
     */
    @POST("/app/index/recommends")
    Observable<BaseResponse<List<RecommendLives>>> queryIndexRecommend(@Body RequestBody requestBody);
}
