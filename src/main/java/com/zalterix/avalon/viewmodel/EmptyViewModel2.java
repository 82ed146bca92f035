/*
 * Declares an empty class with no fields or behaviour.
 */
package com.zalterix.avalon.viewmodel;

public class EmptyViewModel2 {
}
