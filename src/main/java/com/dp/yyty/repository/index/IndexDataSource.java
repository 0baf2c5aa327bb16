/*
 * Declares the queries that IndexRepository makes against its data source. Every query except
 * queryFollowLivingData reports back through a Result callback: loading, success with a
 * BaseResponse, or failure with a Throwable. The repository turns each callback into a LiveData
 * state.
 */
package com.dp.yyty.repository.index;

import androidx.lifecycle.LiveData;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.LastId;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.RecommenParam;
import com.dp.yyty.bean.SearchParam;
import com.dp.yyty.bean.voice.NotifySecurityParam;
import com.dp.yyty.http.response.index.FocusRecommendLives;
import com.dp.yyty.http.response.index.HomeFocusBean;
import com.dp.yyty.http.response.index.HotLives;
import com.dp.yyty.http.response.index.IndexHot;
import com.dp.yyty.http.response.index.RecommendLives;
import com.dp.yyty.http.response.index.SearchBean;
import com.dp.yyty.http.response.news.NewsListBean;

import java.util.List;

public interface IndexDataSource {

    void queryIndexData(Result<BaseResponse<IndexHot>> result);
    void queryIndexHot(Result<BaseResponse<List<HotLives>>> result);
    void queryIndexRecommend(RecommenParam param, Result<BaseResponse<List<RecommendLives>>> result);
    void queryIndexFocusRecommend(NotifySecurityParam notifySecurityParam, Result<BaseResponse<FocusRecommendLives>> result);
    /**
     * Unlike the other queries, this one returns its own LiveData of Lcee states instead of taking
     * a Result, so the caller receives no callbacks and does no mapping of its own.
     */
    LiveData<Lcee<HomeFocusBean>> queryFollowLivingData(LastId lastId);
    void queryNewsData(LastId lastId, Result<BaseResponse<List<NewsListBean>>> result);
    void querySearchData(SearchParam param, Result<BaseResponse<SearchBean>> result);
    void querySearchRecommend(Result<BaseResponse<List<SearchBean.AnchorsBean.ResultBean>>> result);
}
