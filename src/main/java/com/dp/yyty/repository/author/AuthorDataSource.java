/*
 * Declares the author queries that a source must serve: the author status comes back as observable
 * LiveData of Lcee states, while the security-token and authorize-player queries report through a
 * Result callback.
 */
package com.dp.yyty.repository.author;

import androidx.lifecycle.LiveData;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Lcee;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.bean.AuthorParam;
import com.dp.yyty.http.response.author.AuthorStatus;
import com.dp.yyty.http.response.user.SecurityToken;

public interface AuthorDataSource {
    LiveData<Lcee<AuthorStatus>> queryAuthorStatusByToken();

    void  querySecurityTokenByToken(Result<BaseResponse<SecurityToken>> result);

    void  queryAuthorizePlayerByToken(AuthorParam param,Result<BaseResponse<Object>> result);
}
