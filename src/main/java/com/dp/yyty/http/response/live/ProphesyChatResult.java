/*
 * Declares an empty package-private class, visible only inside this package.
 */
package com.dp.yyty.http.response.live;

class ProphesyChatResult {
}
