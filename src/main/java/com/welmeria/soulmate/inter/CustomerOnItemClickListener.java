/*
 * Callback that receives the position of a clicked item.
 */
package com.welmeria.soulmate.inter;

//用接口回调吧
public interface CustomerOnItemClickListener {
   public abstract void onItemClick(int position);
}
