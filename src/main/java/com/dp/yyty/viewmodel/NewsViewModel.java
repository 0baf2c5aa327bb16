/*
 * Serves news detail, comment list, like, comment posting and share data to the UI. Each getter
 * lazily creates a trigger MutableLiveData and a switchMap-derived stream. That stream passes the
 * trigger's parameter object to the matching NewsRepository method and emits its Lcee results. A
 * reload method only sets its trigger, so it must be called after its getter, or it throws a
 * NullPointerException.
 */
package com.dp.yyty.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.bean.CommentDiscussParam;
import com.dp.yyty.bean.NewsCommentListParam;
import com.dp.yyty.bean.NewsIdParam;
import com.dp.yyty.bean.NewsLikeParam;
import com.dp.yyty.bean.ShareIdParam;
import com.dp.yyty.http.response.ShareResponse;
import com.dp.yyty.http.response.news.NewsComment;
import com.dp.yyty.http.response.news.NewsDetail;
import com.dp.yyty.repository.news.NewsRepository;

import java.util.List;

public class NewsViewModel extends ViewModel {

    /**
     * Fields starting with ld include both the derived streams and the trigger MutableLiveData
     * they switch on; each trigger is created in its getter together with its derived stream.
     */
    private LiveData<Lcee<NewsDetail>> ldDetail;
    private MutableLiveData<NewsIdParam> ldNewsDetail;

    private LiveData<Lcee<List<NewsComment>>> ldComment;
    private MutableLiveData<NewsCommentListParam> ldNewsComment;
    private LiveData<Lcee<String>> ldNewsLike;
    private MutableLiveData<NewsLikeParam> ldNewsDetailLike;

    private LiveData<Lcee<String>> ldCommentDiscuss;
    private MutableLiveData<CommentDiscussParam> ldNewsCommentDiscuss;

    private LiveData<Lcee<ShareResponse>> ldShareResponse;
    private MutableLiveData<ShareIdParam> ldShareIdParam;

    /**
     * Set once in the constructor from NewsRepository.getInstance and shared by all five switchMap
     * functions.
     */
    private NewsRepository newsRepository;

    public NewsViewModel() {
        newsRepository = NewsRepository.getInstance();
    }

    /**
     * 获取新闻资讯详情
     */
    public LiveData<Lcee<NewsDetail>> getNewsDetail() {
        // The null check returns the already-built chain on later calls, so observers share it.
        if (ldDetail == null) {
            ldNewsDetail = new MutableLiveData<>();
            ldDetail = Transformations.switchMap(ldNewsDetail,
                    new Function<NewsIdParam, LiveData<Lcee<NewsDetail>>>() {
                        @Override
                        public LiveData<Lcee<NewsDetail>> apply(NewsIdParam input) {
                            // switchMap calls this once per trigger value while observed. A newer
                            // NewsIdParam drops the earlier detail request's stream, so stale
                            // results are not delivered.
                            return newsRepository.getInformationDetail(input);
                        }
                    });
        }
        return ldDetail;
    }

    public void reloadDetail(NewsIdParam load) {
        ldNewsDetail.setValue(load);
    }

    /**
     * 获取评论列表
     */
    public LiveData<Lcee<List<NewsComment>>> getCommentList() {
        if (ldComment == null) {
            ldNewsComment = new MutableLiveData<>();
            ldComment = Transformations.switchMap(ldNewsComment,
                    new Function<NewsCommentListParam, LiveData<Lcee<List<NewsComment>>>>() {
                        @Override
                        public LiveData<Lcee<List<NewsComment>>> apply(NewsCommentListParam input) {
                            // The NewsCommentListParam is forwarded unchanged, so reloading
                            // comments means sending a new param object.
                            return newsRepository.getCommentList(input);
                        }
                    });
        }
        return ldComment;
    }

    public void reloadCommentList(NewsCommentListParam load) {
        ldNewsComment.setValue(load);
    }

    /**
     * 新闻点赞
     */
    public LiveData<Lcee<String>> getDetailLike() {
        if (ldNewsLike == null) {
            ldNewsDetailLike = new MutableLiveData<>();
            ldNewsLike = Transformations.switchMap(ldNewsDetailLike,
                    new Function<NewsLikeParam, LiveData<Lcee<String>>>() {
                        @Override
                        public LiveData<Lcee<String>> apply(NewsLikeParam input) {
                            // The like result arrives as Lcee of String. Setting an equal
                            // NewsLikeParam again still dispatches and calls the repository again.
                            return newsRepository.getDetailLike(input);
                        }
                    });
        }
        return ldNewsLike;
    }

    public void reloadDetailLike(NewsLikeParam load) {
        ldNewsDetailLike.setValue(load);
    }

    /**
     * 评论 内容/资讯
     */
    public LiveData<Lcee<String>> getCommentDiscuss() {
        if (ldCommentDiscuss == null) {
            ldNewsCommentDiscuss = new MutableLiveData<>();
            ldCommentDiscuss = Transformations.switchMap(ldNewsCommentDiscuss,
                    new Function<CommentDiscussParam, LiveData<Lcee<String>>>() {
                        @Override
                        public LiveData<Lcee<String>> apply(CommentDiscussParam input) {
                            // Used for posting a comment on content or news; each
                            // reloadCommentDiscuss value makes one new repository call.
                            return newsRepository.getCommentDiscuss(input);
                        }
                    });
        }
        return ldCommentDiscuss;
    }

    public void reloadCommentDiscuss(CommentDiscussParam load) {
        ldNewsCommentDiscuss.setValue(load);
    }


    /**
     * 获取分享数据
     */
    public LiveData<Lcee<ShareResponse>> getShareData() {
        if (ldShareResponse == null) {
            ldShareIdParam = new MutableLiveData<>();
            ldShareResponse = Transformations.switchMap(ldShareIdParam,
                    new Function<ShareIdParam, LiveData<Lcee<ShareResponse>>>() {
                        @Override
                        public LiveData<Lcee<ShareResponse>> apply(ShareIdParam input) {
                            // The ShareIdParam passes straight to getShareData; the latest value's
                            // stream replaces any earlier one.
                            return newsRepository.getShareData(input);
                        }
                    });
        }
        return ldShareResponse;
    }

    public void reloadShareData(ShareIdParam load) {
        ldShareIdParam.setValue(load);
    }




}
