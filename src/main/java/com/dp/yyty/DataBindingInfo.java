/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.dp.yyty;

public class DataBindingInfo {
}
