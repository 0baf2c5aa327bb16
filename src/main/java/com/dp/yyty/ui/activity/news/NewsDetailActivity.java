/*
 * Shows one news article with its rich-text body, like count and a paged comment list, and lets
 * the user like the article or a comment, post a comment and share the article. initView wires
 * views and listeners, and initData subscribes to five NewsViewModel streams and requests the
 * detail by the intent's "id". Each update method switches on the Lcee status of its stream. A
 * detail Content stores the article id in mCommendId and loads the first comment page; later
 * likes, posts, shares and pages all use that id. mLikeType, mCommentPosition, isCommentLike and
 * lastId are shared state that a request sets and the matching response handler reads.
 */
package com.dp.yyty.ui.activity.news;

import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dp.base_core.BaseDialog;
import com.dp.hawkeye.common.action.StatusAction;
import com.dp.hawkeye.common.common.MyActivity;
import com.dp.hawkeye.common.helper.KeyboardUtils;
import com.dp.hawkeye.common.http.glide.GlideApp;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.other.KeyboardWatcher;
import com.dp.hawkeye.common.utils.HtmlUtils;
import com.dp.hawkeye.common.widget.HintLayout;
import com.dp.hawkeye.common.widget.RegexEditText;
import com.dp.yyty.R;
import com.dp.yyty.aop.CheckNet;
import com.dp.yyty.aop.SingleClick;
import com.dp.yyty.bean.CommentDiscussParam;
import com.dp.yyty.bean.NewsCommentListParam;
import com.dp.yyty.bean.NewsIdParam;
import com.dp.yyty.bean.NewsLikeParam;
import com.dp.yyty.bean.ShareIdParam;
import com.dp.yyty.databinding.ActivityNewsDetailBinding;
import com.dp.yyty.http.response.ShareResponse;
import com.dp.yyty.http.response.news.NewsComment;
import com.dp.yyty.http.response.news.NewsDetail;
import com.dp.yyty.interfaces.OnItemClickCommentIsLikeListener;
import com.dp.yyty.manager.ShareCallback;
import com.dp.yyty.manager.ShareSDKManager;
import com.dp.yyty.ui.activity.login.LoginActivity;
import com.dp.yyty.ui.adapter.NewsCommentAdapter;
import com.dp.yyty.ui.view.dialog.NewsShareDialog;
import com.dp.yyty.ui.view.header.RefreshLottieHeader;
import com.dp.yyty.viewmodel.NewsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailActivity extends MyActivity implements KeyboardWatcher.SoftKeyboardStateListener, StatusAction, OnRefreshLoadMoreListener, ShareCallback {


    /**
     * Created in initData, so any request made before initData would find it null.
     */
    private NewsViewModel newsViewModel;


    private TextView mTvRichText;
    private RecyclerView mRvComment;

    private RelativeLayout mRlCommentClose, mRlCommentOpen, mRlCommentEmpty;
    private AppCompatTextView mTvCommentNum, mTvBottomCommentNum, mTvCommnenNum, mTvPushTime, mTvDetailNum;
    private AppCompatButton mTvUpload;
    private RegexEditText mEdtCommentDiscuss, mEdtCommentSmall;
    private LinearLayoutCompat mLlDetailView;
    private AppCompatImageView mIvDetailLikeIcon, mIvCommentAvatar;
    /**
     * Id from the launching intent; it is used only to fetch or retry the detail, while later
     * calls use mCommendId from the response.
     */
    private String mInfoId;

    private ActivityNewsDetailBinding newsDetailBinding;
    private NestedScrollView mNestedScrollView;
    /**
     * Position of the last tapped comment like button and the like count computed for that comment
     * in updateDetailLikeView.
     */
    private int mCommentPosition, mCommentLikeNum;


    /**
     * 判断点击的是评论还是详情   1 文章ID,2 评论
     */
    private int mLikeType;
    /**
     * isSaveable is true only while the editor holds 1 to 300 characters, and it gates the upload;
     * isCommentLike records whether the last comment tap was a like or a cancel; isDetailLike
     * mirrors the article's current like state.
     */
    private boolean isSaveable, isCommentLike, isDetailLike;
    /**
     * Set when an article like request is sent and cleared by any Content, Error or NOLOGIN like
     * response, so taps in between are ignored in onClick.
     */
    private boolean mDetailLikePending;

    private NewsCommentAdapter mAdapter;
    private int mDetailLikeNum, mDiscussNum;
    /**
     * Paging cursor: RANDOM (0) asks for the first page, otherwise it holds the record id of the
     * last comment shown.
     */
    private int lastId;
    /**
     * Article id taken from the detail response; it stays 0 until the first detail Content
     * arrives.
     */
    private long mCommendId;
    private List<NewsComment> mCommentList;
    private SmartRefreshLayout mRefreshLayout;
    private RefreshLottieHeader mRefreshLottieHeader;

    /**
     * Marker value for lastId meaning "first page", which makes a Content response replace the
     * list instead of appending to it.
     */
    private static final int RANDOM = 0;


    @Override
    protected void getLayoutId() {
        // The binding both inflates the layout and supplies every view reference cached below.
        newsDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
        mTvRichText = newsDetailBinding.tvNewsRichText;
        mRvComment = newsDetailBinding.rvNewsComment;
        mRlCommentClose = newsDetailBinding.rlCommentClose;
        mRlCommentOpen = newsDetailBinding.rlCommentOpen;

        mLlDetailView = newsDetailBinding.llNewsDetail;
        mTvCommentNum = newsDetailBinding.tvNewsCommentNum;
        mTvBottomCommentNum = newsDetailBinding.tvNewsCommentNumBottom;
        mEdtCommentDiscuss = newsDetailBinding.edtCommentDiscuss;
        mIvCommentAvatar = newsDetailBinding.ivCommentAvatar;
        mEdtCommentSmall = newsDetailBinding.edtCommentSmall;
        mRlCommentEmpty = newsDetailBinding.rlCommentEmpty;
        mTvCommnenNum = newsDetailBinding.tvCommentNum;
        mTvDetailNum = newsDetailBinding.tvNewsDetailLikeNum;
        mIvDetailLikeIcon = newsDetailBinding.ivNewsDetailLikeIcon;
        mNestedScrollView = newsDetailBinding.svNewsDetail;
        mTvPushTime = newsDetailBinding.tvPushTime;
        mTvUpload = newsDetailBinding.tvCommentOpenUpload;
        mRefreshLayout = newsDetailBinding.srlDetail;


        NewsDetail newsDetail = new NewsDetail();
        newsDetail.setTitle("");
        newsDetail.setAuthor("");
        newsDetail.setSourceName("");
        // Binds an empty NewsDetail so the layout's bound fields have an object until
        // updateDetailView binds the real one.
        newsDetailBinding.setNewsDetail(new NewsDetail());
    }


    @Override
    protected void initView() {
        mCommentList = new ArrayList<>();
        lastId = RANDOM;
        KeyboardWatcher.with(this).setListener(this);
        // These ids are routed to onClick; other views have their own listeners.
        setOnClickListener(R.id.ll_news_detail_like,
                R.id.tv_comment_open_upload, R.id.ll_news_comment_num_icon,
                R.id.iv_news_share);
        // Read before initData runs, because initData sends the detail request with this id.
        mInfoId = getIntent().getStringExtra("id");

        // The avatar URL comes from shared preferences; if it is missing or fails to load, the
        // placeholder drawable is shown.
        GlideApp.with(this)
                .load(SPUtils.getInstance().getString("avatar"))
                .placeholder(R.drawable.icon_player_holder)
                .error(R.drawable.icon_player_holder)
                .circleCrop()
                .into(mIvCommentAvatar);

        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on mCommentList, and updateCommentListView later fills it.
        mAdapter = new NewsCommentAdapter(R.layout.item_news_comment, mCommentList);
        mRvComment.setAdapter(mAdapter);
        mAdapter.OnItemClickCommentIsLikeListener(new OnItemClickCommentIsLikeListener() {
            @Override
            public void onClickLikeClick(int position) {
                //1 文章ID,2 评论
                mLikeType = 2;
                // updateDetailLikeView reads this flag and position when the response arrives, so
                // they describe the most recent tap.
                isCommentLike = true;
                mCommentPosition = position;
                NewsLikeParam newsLikeParam = new NewsLikeParam();
                newsLikeParam.setLikeId(mAdapter.getData().get(position).getRecordId());
                newsLikeParam.setLikeType(mLikeType);
                // opType 1 sends a like; the cancel handler below sends 0 for the same record id.
                newsLikeParam.setOpType(1);
                reloadDetailLike(newsLikeParam);
            }

            @Override
            public void onClickCancelLikeClick(int position) {
                Log.d("zzy", "-----cancel------");
                //1 文章ID,2 评论
                mLikeType = 2;
                isCommentLike = false;
                mCommentPosition = position;
                NewsLikeParam newsLikeParam = new NewsLikeParam();
                newsLikeParam.setLikeId(mAdapter.getData().get(position).getRecordId());
                newsLikeParam.setLikeType(mLikeType);
                newsLikeParam.setOpType(0);
                reloadDetailLike(newsLikeParam);
            }
        });
        mEdtCommentDiscuss.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Resets the counter before each edit; onTextChanged then overwrites it with the
                // new length.
                mTvCommnenNum.setText("0");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mTvCommnenNum.setText(String.valueOf(charSequence.length()));
                // Upload is enabled only for 1..300 characters; for example 0 or 301 characters
                // grey out and disable the button.
                if (charSequence.length() <= 300 && charSequence.length() > 0) {
                    mTvCommnenNum.setTextColor(getResources().getColor(R.color.light_gray));
                    mTvUpload.setTextColor(getResources().getColor(R.color.white));
                    mTvUpload.setEnabled(true);
                    isSaveable = true;
                } else {
                    mTvUpload.setTextColor(getResources().getColor(R.color.light_gray));
                    mTvUpload.setEnabled(false);
                    isSaveable = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // This activity handles both pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLottieHeader = new RefreshLottieHeader(this);
        setHeader(mRefreshLottieHeader);

    }

    private void setHeader(RefreshLottieHeader header) {
        mRefreshLayout.setRefreshHeader(header);
    }

    @Override
    protected void initData() {
        newsViewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
        // Every stream delivers an Lcee wrapper, and each observer hands it to the update method
        // that switches on its status.
        newsViewModel.getNewsDetail().observe(this, new Observer<Lcee<NewsDetail>>() {
            @Override
            public void onChanged(Lcee<NewsDetail> newsDetailLcee) {
                updateDetailView(newsDetailLcee);
            }
        });
        newsViewModel.getCommentList().observe(this, new Observer<Lcee<List<NewsComment>>>() {
            @Override
            public void onChanged(Lcee<List<NewsComment>> listLcee) {
                updateCommentListView(listLcee);
            }
        });
        newsViewModel.getDetailLike().observe(this, new Observer<Lcee<String>>() {
            @Override
            public void onChanged(Lcee<String> stringLcee) {
                updateDetailLikeView(stringLcee);
            }
        });
        newsViewModel.getCommentDiscuss().observe(this, new Observer<Lcee<String>>() {
            @Override
            public void onChanged(Lcee<String> stringLcee) {
                updateDiscussView(stringLcee);
            }
        });
        newsViewModel.getShareData().observe(this, new Observer<Lcee<ShareResponse>>() {
            @Override
            public void onChanged(Lcee<ShareResponse> shareResponseLcee) {
                updateShareDataView(shareResponseLcee);
            }
        });


        //拿到详情数据
        reloadDetail(new NewsIdParam(mInfoId));


    }

    /**
     * Only a Content result opens the dialog; other statuses are ignored here.
     */
    private void updateShareDataView(Lcee<ShareResponse> shareResponseLcee) {
        switch (shareResponseLcee.status) {
            case Content:
                // Each of the four dialog choices passes the response's title, content, image URL
                // and website to ShareSDKManager with this activity as the ShareCallback, then
                // closes the dialog.
                new NewsShareDialog.Builder(this).setListener(new NewsShareDialog.OnListener() {
                    @Override
                    public void onShareFriends(BaseDialog dialog) {
                        ShareSDKManager.getInstance().onThridShare(WechatMoments.NAME, shareResponseLcee.data.getData().getTitle(), shareResponseLcee.data.getData().getContent(), shareResponseLcee.data.getData().getImageUrl(), shareResponseLcee.data.getData().getWebsite(), NewsDetailActivity.this);
                        dialog.dismiss();
                    }

                    @Override
                    public void onShareWeChat(BaseDialog dialog) {
                        ShareSDKManager.getInstance().onThridShare(Wechat.NAME, shareResponseLcee.data.getData().getTitle(), shareResponseLcee.data.getData().getContent(), shareResponseLcee.data.getData().getImageUrl(), shareResponseLcee.data.getData().getWebsite(), NewsDetailActivity.this);
                        dialog.dismiss();
                    }

                    @Override
                    public void onShareZorn(BaseDialog dialog) {
                        ShareSDKManager.getInstance().onThridShare(QZone.NAME, shareResponseLcee.data.getData().getTitle(), shareResponseLcee.data.getData().getContent(), shareResponseLcee.data.getData().getImageUrl(), shareResponseLcee.data.getData().getWebsite(), NewsDetailActivity.this);
                        dialog.dismiss();
                    }

                    @Override
                    public void onShareQQ(BaseDialog dialog) {
                        ShareSDKManager.getInstance().onThridShare(QQ.NAME, shareResponseLcee.data.getData().getTitle(), shareResponseLcee.data.getData().getContent(), shareResponseLcee.data.getData().getImageUrl(), shareResponseLcee.data.getData().getWebsite(), NewsDetailActivity.this);
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }


    /**
     * 评论
     */
    private void updateDiscussView(Lcee<String> stringLcee) {
        switch (stringLcee.status) {
            case Content:
                // Clearing both editors runs the text watcher again, so the upload button becomes
                // disabled.
                mEdtCommentDiscuss.setText("");
                mEdtCommentSmall.setText("");
                // After a post the list is reloaded from the first page, and the view scrolls to
                // the rich-text height, which is where the comment section starts.
                lastId = RANDOM;
                reloadCommentList(new NewsCommentListParam(lastId, mCommendId, 1));
                mNestedScrollView.scrollTo(0, mTvRichText.getHeight());
                break;
            case Error:
                toast(stringLcee.error.getMessage());
                break;
            case NOLOGIN:
                startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * 点赞
     */
    private void updateDetailLikeView(Lcee<String> stringLcee) {
        // Article likes and comment likes share one response stream, so mLikeType, as set by the
        // last request, decides which view is updated.
        switch (stringLcee.status) {
            case Content:
                if (mLikeType == 1) {
                    mDetailLikePending = false;
                    // The count moves toward the new state: not liked with 10 likes becomes liked
                    // with 11, and liked with 11 becomes not liked with 10.
                    if (!isDetailLike) {
                        mDetailLikeNum++;
                        isDetailLike = true;
                        mIvDetailLikeIcon.setImageResource(R.drawable.icon_detail_liked);
                        mTvDetailNum.setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        mDetailLikeNum--;
                        isDetailLike = false;
                        mIvDetailLikeIcon.setImageResource(R.drawable.icon_detail_like);
                        mTvDetailNum.setTextColor(getResources().getColor(R.color.white));
                    }
                    mTvDetailNum.setText(String.valueOf(mDetailLikeNum));
                } else if (mLikeType == 2) {
                    Log.d("like", "-adapter--position----: " + mCommentPosition);
                    NewsComment newsComment = mAdapter.getData().get(mCommentPosition);
                    // The new count starts from the item's stored likeNum, so a like on a comment
                    // with 4 likes stores 5 and sets isLike to 1, and a cancel stores 3 and sets
                    // isLike to 0.
                    mCommentLikeNum = newsComment.getLikeNum();
                    if (isCommentLike) {
                        mCommentLikeNum++;
                        newsComment.setIsLike(1);
                    } else {
                        mCommentLikeNum--;
                        newsComment.setIsLike(0);
                    }
                    newsComment.setLikeNum(mCommentLikeNum);
                    mAdapter.setData(mCommentPosition, newsComment);
                    mAdapter.notifyDataSetChanged();

                }
                break;
            case Error:
                // Failure and login redirect also clear the pending flag so the article like
                // button responds again.
                mDetailLikePending = false;
                toast("点赞失败");
                break;
            case NOLOGIN:
                mDetailLikePending = false;
                startActivity(LoginActivity.class);
                break;
        }
    }

    private void updateCommentListView(Lcee<List<NewsComment>> listLcee) {
        switch (listLcee.status) {
            case Content:
                mRlCommentEmpty.setVisibility(View.GONE);
                // With lastId at RANDOM the response replaces the list; otherwise the page is
                // appended after the comments already shown.
                if (lastId == RANDOM) {
                    mCommentList.clear();
                    mCommentList = listLcee.data.getData();
                    mAdapter.setData$com_github_CymChad_brvah(mCommentList);
                } else {
                    // the adapter holds mCommentList itself, so addData also appends to it
                    mAdapter.addData(listLcee.data.getData());
                }
                Log.d("zzy", "-----content------: " + mCommentList.get(mCommentList.size() - 1).getComment());
                // The last comment's record id becomes the cursor, so the next onLoadMore asks for
                // comments after it; this step reads the last element, so a Content page is
                // expected to be non-empty.
                lastId = mCommentList.get(mCommentList.size() - 1).getRecordId();
                mAdapter.notifyDataSetChanged();
                break;
            case Empty:
                // An empty first page shows the empty placeholder and zero counts, while an empty
                // later page marks the end of loading.
                if (lastId == RANDOM) {
                    mRlCommentEmpty.setVisibility(View.VISIBLE);
                    mTvCommentNum.setText("0 条评论");
                    mTvBottomCommentNum.setText("0");
                } else {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    toast("没有更多了");
                }
                break;
        }
    }


    /**
     * 拿到详情数据
     */
    private void reloadDetail(NewsIdParam newsIdParam) {
        newsViewModel.reloadDetail(newsIdParam);
    }

    /**
     * 拿到评论数据
     */
    private void reloadCommentList(NewsCommentListParam newsCommentListParam) {
        newsViewModel.reloadCommentList(newsCommentListParam);
    }


    @CheckNet
    private void reloadDetailLike(NewsLikeParam param) {
        if (mLikeType == 1) {
            mDetailLikePending = true;
        }
        newsViewModel.reloadDetailLike(param);
    }

    @CheckNet
    private void reloadCommentDiscuss(CommentDiscussParam commentDiscuss) {
        newsViewModel.reloadCommentDiscuss(commentDiscuss);
    }


    /**
     * 设置详情数据
     */
    private void updateDetailView(Lcee<NewsDetail> newsDetailLcee) {
        switch (newsDetailLcee.status) {
            case Content:
                hideDialog();
                showComplete();
                // The like count is cached here so updateDetailLikeView can change it locally
                // without refetching the detail.
                mDetailLikeNum = newsDetailLcee.data.getData().getLikeNum();
                newsDetailBinding.setNewsDetail(newsDetailLcee.data.getData());
                // Drops the last three characters of the publish time, so a 19-character value
                // keeps its first 16.
                mTvPushTime.setText(newsDetailLcee.data.getData().getPublishTime().substring(0, newsDetailLcee.data.getData().getPublishTime().length() - 3));
                mDiscussNum = newsDetailLcee.data.getData().getCommentNum();
                mTvCommentNum.setText(mDiscussNum + "条评论");
                mTvBottomCommentNum.setText("" + mDiscussNum);
                // isLike equal to 1 means liked; any other value is treated as not liked.
                if (newsDetailLcee.data.getData().getIsLike() == 1) {
                    isDetailLike = true;
                    mIvDetailLikeIcon.setImageResource(R.drawable.icon_detail_liked);

                } else {
                    isDetailLike = false;
                    mIvDetailLikeIcon.setImageResource(R.drawable.icon_detail_like);

                }
                if (!ObjectUtils.isEmpty(newsDetailLcee.data.getData().getContent())) {
                    // Each newline character is replaced by the two characters backslash and n
                    // before the text goes to HtmlUtils.
                    String richText = newsDetailLcee.data.getData().getContent().replace("\n", "\\n");
                    HtmlUtils htmlUtils = new HtmlUtils(this, mTvRichText);
                    Log.d("html", richText);
                    htmlUtils.setHtmlWithPic(richText);
                }
                // Stored before the comment request because that request, and every later like,
                // post and share, uses this id.
                mCommendId = newsDetailLcee.data.getData().getId();
                //拿到评论数据
                lastId = RANDOM;
                reloadCommentList(new NewsCommentListParam(lastId, mCommendId, 1));

                break;
            case Error:
                hideDialog();
                // The retry action in the hint layout requests the detail again with the intent
                // id.
                showError(v -> reloadDetail(new NewsIdParam(mInfoId)));
                break;
            case Empty:
                hideDialog();

                showEmpty(v -> reloadDetail(new NewsIdParam(mInfoId)));

                break;
            case Loading:
                showDialog();
                break;
            // Hides the article body, leaves an empty hint with a retry and opens the login
            // screen.
            case REPEATLOGIN:
                hideDialog();
                showEmpty(v -> reloadDetail(new NewsIdParam(mInfoId)));
                mLlDetailView.setVisibility(View.GONE);
                startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_news_share:
                // Share, like and post check the IS_LOGIN preference first and open LoginActivity
                // when it is false.
                if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    reloadShareData(new ShareIdParam(String.valueOf(mCommendId)));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_news_comment_num_icon:
                mNestedScrollView.scrollTo(0, mTvRichText.getHeight());
                break;
            case R.id.ll_news_detail_like:
                if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    // Ignores taps while an earlier article like request is still outstanding.
                    if (mDetailLikePending) {
                        break;
                    }
                    //1 文章ID,2 评论
                    mLikeType = 1;
                    // Sends opType 1 to like when not yet liked and 0 to cancel when already
                    // liked.
                    if (!isDetailLike) {
                        reloadDetailLike(new NewsLikeParam(mCommendId, mLikeType, 1));
                    } else {
                        reloadDetailLike(new NewsLikeParam(mCommendId, mLikeType, 0));
                    }
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.tv_comment_open_upload:
                if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    // Does nothing when the editor text is empty or over 300 characters, because
                    // the text watcher cleared isSaveable.
                    if (isSaveable) {
                        // The keyboard is hidden before posting, which also triggers
                        // onSoftKeyboardClosed to copy the text into the small editor.
                        KeyboardUtils.hideKeyboard(mRlCommentOpen);
                        reloadCommentDiscuss(new CommentDiscussParam(mCommendId, 1, mEdtCommentDiscuss.getText().toString()));
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }

    }

    private void reloadShareData(ShareIdParam shareIdParam) {
        newsViewModel.reloadShareData(shareIdParam);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's choice.
        return !super.isStatusBarEnabled();
    }


    @Override
    protected boolean isStatusBarDarkFont() {
        // Returns the opposite of the base class's choice for dark status bar text.
        return !super.isStatusBarDarkFont();
    }


    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {

        // Swaps the collapsed comment bar for the full editor and carries the short editor's
        // trimmed text over; setting it runs the text watcher, so the counter and button match the
        // copied text.
        mRlCommentClose.setVisibility(View.GONE);
        mRlCommentOpen.setVisibility(View.VISIBLE);
        mEdtCommentDiscuss.requestFocus();
        mEdtCommentDiscuss.setText(mEdtCommentSmall.getText().toString().trim());

    }

    @Override
    public void onSoftKeyboardClosed() {

        // Restores the collapsed bar and copies the full editor's trimmed text back, so a draft
        // survives opening and closing the keyboard.
        mRlCommentClose.setVisibility(View.VISIBLE);
        mRlCommentOpen.setVisibility(View.GONE);
        mEdtCommentSmall.setText(mEdtCommentDiscuss.getText().toString().trim());

    }

    @Override
    public HintLayout getHintLayout() {
        // StatusAction shows its loading, empty and error hints in this layout.
        return newsDetailBinding.hlStatusHint;
    }


    @Override//上拉加载
    public void onLoadMore(RefreshLayout refreshLayout) {
        Log.d("zzy", "------lastId-----: " + lastId);
        // Requests the page after lastId and ends the load-more animation right away, without
        // waiting for the response.
        reloadCommentList(new NewsCommentListParam(lastId, mCommendId, 1));
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //重置lastId
        lastId = RANDOM;
        // Detail and comments are both requested; when the detail Content arrives it resets lastId
        // and requests the first comment page again.
        reloadCommentList(new NewsCommentListParam(lastId, mCommendId, 1));
        reloadDetail(new NewsIdParam(mInfoId));

        // Clears an earlier "no more data" state so load-more works again after a refresh.
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on ACTION_DOWN and always passes the event on, so the touch still reaches
        // its target after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否需要隐藏键盘
     *
     * @param v        current view
     * @param event    current event
     * @return if true, close keyboard
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only an EditText in focus can trigger hiding.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    right = left + v.getWidth();
            // Hides when the touch is at or above the edit box's top in window coordinates: with
            // the box's top at 1500, a touch at y 800 hides the keyboard and one at 1600 does not.
            return !(event.getY() > top);
        }
        // 如果不是 EditeText 就不需要隐藏键盘
        return false;
    }
    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        // With a null token there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it open.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onShareComplete(Platform platform) {
        // Called by ShareSDKManager through the ShareCallback passed in updateShareDataView; it
        // logs the platform's exported data and shows a success toast.
        Log.d("zzy", "-----share----: " + platform.getDb().exportData());
        toast("分享成功");
    }

    @Override
    public void onShareError() {
        // Share failures and cancellations only show a toast and leave the page unchanged.
        toast("分享失败");

    }

    @Override
    public void onShareCancel() {
        toast("取消分享");

    }
}
