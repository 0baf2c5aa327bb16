/*
 * Declares the single author-status query, answered asynchronously through a Result callback that
 * carries a BaseResponse of AuthorStatus.
 */
package com.dp.yyty.repository.main;

import com.dp.hawkeye.common.http.model.BaseResponse;
import com.dp.hawkeye.common.http.model.Result;
import com.dp.yyty.http.response.author.AuthorStatus;

public interface MainDataSource {

    void queryAuthorStatusByToken(Result<BaseResponse<AuthorStatus>> callback);

}
