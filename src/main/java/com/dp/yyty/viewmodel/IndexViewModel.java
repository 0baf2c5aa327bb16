/*
 * Exposes the home-page data streams to the UI. Each stream pairs a trigger MutableLiveData with a
 * derived LiveData built by Transformations.switchMap, and the switchMap function calls an
 * IndexRepository method that returns Lcee-wrapped results. Each getter lazily creates its trigger
 * and derived stream on first call and returns the same instance afterwards. The matching reload
 * method pushes a value into that trigger to start a fetch, so it must be called only after its
 * getter has run, or it throws a NullPointerException on the still-null trigger.
 */
package com.dp.yyty.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dp.hawkeye.common.http.model.LastId;
import com.dp.hawkeye.common.http.model.Lcee;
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
import com.dp.yyty.repository.index.IndexRepository;

import java.util.List;

public class IndexViewModel extends ViewModel {

    /**
     * Derived streams are null until their getter runs. The same getter always creates the
     * matching trigger, so a non-null derived stream means its trigger is ready for the reload
     * method.
     */
    private LiveData<Lcee<IndexHot>> ldIndexHot;
    private LiveData<Lcee<SearchBean>> ldSearchBean;


    private LiveData<Lcee<FocusRecommendLives>> ldFocusRecommend;
    private MutableLiveData<NotifySecurityParam> mFocusRecommend;

    private LiveData<Lcee<List<RecommendLives>>> ldIndexRecommend;
    private MutableLiveData<RecommenParam> mIndexRecommend;

    private LiveData<Lcee<List<HotLives>>> ldHotLives;
    private MutableLiveData<Boolean> mHotLives;

    private LiveData<Lcee<HomeFocusBean>> ldFocusLiving;
    /**
     * Trigger for getFocusLiving and reloadFocus; its LastId value is passed unchanged to
     * IndexRepository.getFocusLiving.
     */
    private MutableLiveData<LastId> mHotLivePages;

    private LiveData<Lcee<List<SearchBean.AnchorsBean.ResultBean>>> ldSearchRecommendBean;
    private MutableLiveData<Boolean> mSearchRecommendParam;

    private LiveData<Lcee<List<NewsListBean>>>ldNewsList;
    private MutableLiveData<LastId> mNewsListPages;


    private MutableLiveData<SearchParam> mSearchParam;
    private MutableLiveData<Boolean> mIndexHot;
    /**
     * A single repository instance shared by every stream in this class; each switchMap function
     * forwards its trigger value, or ignores it, and calls one of its methods.
     */
    private IndexRepository indexRepository = IndexRepository.getInstance();

    /**
     * 首页热门直播
     */
    public LiveData<Lcee<IndexHot>> getIndex() {
        // The null check keeps repeated calls returning one chain, so every observer sees the same
        // results rather than a new chain that no reload method feeds.
        if (ldIndexHot == null) {
            mIndexHot = new MutableLiveData<>();
            // switchMap runs the function once per trigger value while the result has an active
            // observer. A newer value detaches the previous repository LiveData, so only the
            // latest request's results reach observers.
            ldIndexHot = Transformations.switchMap(mIndexHot, new Function<Boolean, LiveData<Lcee<IndexHot>>>() {
                @Override
                public LiveData<Lcee<IndexHot>> apply(Boolean input) {
                    // The Boolean input is not used; true and false both just start a new fetch.
                    return indexRepository.getIndexData();
                }
            });
        }
        return ldIndexHot;
    }

    public void reloadIndexHot(boolean load) {
        // setValue dispatches even when the value equals the previous one, so reloadIndexHot(true)
        // twice fetches twice. Like any LiveData.setValue, it must be called on the main thread.
        mIndexHot.setValue(load);
    }


    /**
     * 热门直播
     */
    public LiveData<Lcee<List<HotLives>>> getHotLives() {
        if (ldHotLives == null) {
            mHotLives = new MutableLiveData<>();
            ldHotLives = Transformations.switchMap(mHotLives, new Function<Boolean, LiveData<Lcee<List<HotLives>>>>() {
                @Override
                public LiveData<Lcee<List<HotLives>>> apply(Boolean input) {
                    // The input is ignored here too; any reloadHotLives call re-requests the full
                    // hot list.
                    return indexRepository.getIndexHotLives();
                }
            });
        }
        return ldHotLives;
    }

    public void reloadHotLives(boolean load) {
        mHotLives.setValue(load);
    }

    /**
     * 互动推荐
     */
    public LiveData<Lcee<List<RecommendLives>>> getRecommend() {
        if (ldIndexRecommend == null) {
            mIndexRecommend = new MutableLiveData<>();
            ldIndexRecommend = Transformations.switchMap(mIndexRecommend, new Function<RecommenParam, LiveData<Lcee<List<RecommendLives>>>>() {
                @Override
                public LiveData<Lcee<List<RecommendLives>>> apply(RecommenParam input) {
                    // The RecommenParam goes to the repository unchanged, so whatever the request
                    // varies by travels inside that object.
                    return indexRepository.getIndexRecommend(input);
                }
            });
        }
        return ldIndexRecommend;

    }

    public void reloadIndexRecommend(RecommenParam load) {
        mIndexRecommend.setValue(load);
    }

    /**
     * 关注页面推荐
     */

    public LiveData<Lcee<FocusRecommendLives>> getFocusRecommend() {
        if (ldFocusRecommend == null) {
            mFocusRecommend = new MutableLiveData<>();
            ldFocusRecommend = Transformations.switchMap(mFocusRecommend, new Function<NotifySecurityParam, LiveData<Lcee<FocusRecommendLives>>>() {
                @Override
                public LiveData<Lcee<FocusRecommendLives>> apply(NotifySecurityParam input) {
                    // The NotifySecurityParam is passed through as is; a new value replaces the
                    // earlier request's stream.
                    return indexRepository.getFocusRecommend(input);
                }
            });
        }
        return ldFocusRecommend;

    }

    public void reloadFocusRecommend(NotifySecurityParam load) {
        mFocusRecommend.setValue(load);
    }

    /**
     * 关注直播列表
     */
    public LiveData<Lcee<HomeFocusBean>> getFocusLiving() {
        if (ldFocusLiving == null) {
            mHotLivePages = new MutableLiveData<>();
            ldFocusLiving = Transformations.switchMap(mHotLivePages, new Function<LastId, LiveData<Lcee<HomeFocusBean>>>() {
                @Override
                public LiveData<Lcee<HomeFocusBean>> apply(LastId input) {
                    // Each new LastId, for example one taken from the last loaded page, yields a
                    // fresh repository call whose results replace the previous page's stream.
                    return indexRepository.getFocusLiving(input);
                }
            });
        }
        return ldFocusLiving;

    }

    public void reloadFocus(LastId load) {
        mHotLivePages.setValue(load);
    }


    /**
     * 资讯列表
     */
    public LiveData<Lcee<List<NewsListBean>>> getNewsList() {
        if (ldNewsList == null) {
            mNewsListPages = new MutableLiveData<>();
            ldNewsList = Transformations.switchMap(mNewsListPages, new Function<LastId, LiveData<Lcee<List<NewsListBean>>>>() {
                @Override
                public LiveData<Lcee<List<NewsListBean>>> apply(LastId input) {
                    // Same LastId-driven pattern as the focus list, calling getNewsDatas instead.
                    return indexRepository.getNewsDatas(input);
                }
            });
        }
        return ldNewsList;

    }

    public void reloadNews(LastId load) {
        mNewsListPages.setValue(load);
    }



    /**
     * 搜索
     */

    public LiveData<Lcee<SearchBean>> getSearch() {
        if (ldSearchBean == null) {
            mSearchParam = new MutableLiveData<>();
            ldSearchBean = Transformations.switchMap(mSearchParam, new Function<SearchParam, LiveData<Lcee<SearchBean>>>() {
                @Override
                public LiveData<Lcee<SearchBean>> apply(SearchParam input) {
                    // The SearchParam from reloadSearch reaches getSearchDatas unchanged; a quick
                    // second search supersedes the first.
                    return indexRepository.getSearchDatas(input);
                }
            });
        }
        return ldSearchBean;
    }

    public void reloadSearch(SearchParam load) {
        mSearchParam.setValue(load);
    }

    /**
     * 搜索推荐
     */
    public LiveData<Lcee<List<SearchBean.AnchorsBean.ResultBean>>> getSearchRecommend() {
        if (ldSearchRecommendBean == null) {
            mSearchRecommendParam = new MutableLiveData<>();
            ldSearchRecommendBean = Transformations.switchMap(mSearchRecommendParam, new Function<Boolean, LiveData<Lcee<List<SearchBean.AnchorsBean.ResultBean>>>>() {
                @Override
                public LiveData<Lcee<List<SearchBean.AnchorsBean.ResultBean>>> apply(Boolean input) {
                    // The Boolean is ignored; getSearchRecommend takes no arguments.
                    return indexRepository.getSearchRecommend();
                }
            });
        }
        return ldSearchRecommendBean;
    }

    public void reloadSearchRecommend(boolean load) {
        mSearchRecommendParam.setValue(load);
    }

}
