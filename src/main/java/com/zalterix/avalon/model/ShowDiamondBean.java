/*
 * Declares an empty class; instances carry no fields or behaviour of their own.
 */
package com.zalterix.avalon.model;

public class ShowDiamondBean {
}
