/*
 * Empty class with no fields or methods, so nothing in it runs.
 */
package com.zalterix.avalon.viewmodel;

public class PlaceholderViewModel {
}
