/*
 * Empty class: an instance carries no data, so only its type can signal anything.
 */
package com.zalterix.avalon.model;

public class LogoutBean {
}
