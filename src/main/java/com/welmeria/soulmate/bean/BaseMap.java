/*
 * A HashMap whose keys and values are both strings, with no behaviour added.
 */
package com.welmeria.soulmate.bean;

import java.util.HashMap;

public class BaseMap extends HashMap<String,String> {

}
