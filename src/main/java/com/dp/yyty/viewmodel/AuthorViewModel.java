/*
 * Wraps three requests to the shared AuthorRepository singleton as LiveData for the UI: author
 * status, a security token and an author-player call. Each getter lazily builds a trigger
 * MutableLiveData and a Transformations.switchMap over it, then returns that same LiveData on
 * later calls. Each reload method sets its trigger, so switchMap asks the repository for a fresh
 * LiveData and drops the previous source. A getter must run before its reload method, because the
 * trigger field is only created inside the getter.
 */
package com.dp.yyty.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.yyty.bean.AuthorParam;
import com.dp.yyty.http.response.author.AuthorStatus;
import com.dp.yyty.http.response.user.SecurityToken;
import com.dp.yyty.repository.author.AuthorRepository;

public class AuthorViewModel extends ViewModel {
    private LiveData<Lcee<AuthorStatus>> ldAuthorStatus;
    private MutableLiveData<Boolean> ldAuthorParam;
    private LiveData<Lcee<SecurityToken>> ldSecret;
    private MutableLiveData<Boolean> ldSecretToken;
    private LiveData<Lcee<Object>> ldAuthor;
    private MutableLiveData<AuthorParam> ldAuthorPlayer;
    private AuthorRepository authorRepository;

    public AuthorViewModel() {
        this.authorRepository = AuthorRepository.getInstance();
    }

    public LiveData<Lcee<AuthorStatus>> getAuthorStatus() {
        if (ldAuthorStatus == null) {
            ldAuthorParam = new MutableLiveData<>();
            // Nothing is emitted until reloadStatus sets the trigger, and the repository is only
            // queried while the result has an active observer.
            ldAuthorStatus = Transformations.switchMap(ldAuthorParam,
                    new Function<Boolean, LiveData<Lcee<AuthorStatus>>>() {
                @Override
                public LiveData<Lcee<AuthorStatus>> apply(Boolean param) {
                    // The Boolean is ignored, so any value set, even the same one again, starts a
                    // new repository request.
                    return authorRepository.getAuthorStatus();
                }
            });
        }
        return ldAuthorStatus;
    }

    public void reloadStatus(boolean ish) {
        ldAuthorParam.setValue(ish);
    }

    public LiveData<Lcee<SecurityToken>> getSecretToken() {
        if (ldSecret == null) {
            ldSecretToken = new MutableLiveData<>();
            ldSecret = Transformations.switchMap(ldSecretToken,
                    new Function<Boolean, LiveData<Lcee<SecurityToken>>>() {
                @Override
                public LiveData<Lcee<SecurityToken>> apply(Boolean param) {
                    return authorRepository.getSecurityToken();
                }
            });
        }
        return ldSecret;
    }

    public void reloadSecret(boolean ish) {
        ldSecretToken.setValue(ish);
    }

    public LiveData<Lcee<Object>> getAuthorPlayer() {
        if (ldAuthor == null) {
            ldAuthorPlayer = new MutableLiveData<>();
            ldAuthor = Transformations.switchMap(ldAuthorPlayer,
                    new Function<AuthorParam, LiveData<Lcee<Object>>>() {
                @Override
                public LiveData<Lcee<Object>> apply(AuthorParam param) {
                    return authorRepository.getAuthorPlayer(param);
                }
            });
        }
        return ldAuthor;
    }

    /**
     * setValue must be called on the main thread, and the param reaches the repository's
     * getAuthorPlayer unchanged.
     */
    public void reloadAuthor(AuthorParam param) {
        ldAuthorPlayer.setValue(param);
    }

}
