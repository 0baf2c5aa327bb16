/*
 * Holds fixed integer ids for data-binding variables, each used as a lookup key.
 */
package com.dp.yyty;

/**
 * DataBinding 标识文件
 */
public class BR {
  public static final int _all = 0;

  public static final int newsDetail = 1;

  public static final int userInfo = 2;
}
