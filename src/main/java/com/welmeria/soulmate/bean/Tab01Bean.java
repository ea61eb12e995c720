/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.welmeria.soulmate.bean;

public class Tab01Bean {

}
