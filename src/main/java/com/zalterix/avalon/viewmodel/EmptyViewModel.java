/*
 * Holds nothing: the class declares no fields, methods or constructors.
 */
package com.zalterix.avalon.viewmodel;

public class EmptyViewModel {

}
