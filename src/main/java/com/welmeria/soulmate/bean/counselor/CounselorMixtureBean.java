/*
 * Wraps either a comment entry or a WenDa entry as one list row. getItemType exposes the row's
 * type so that an adapter handling MultiItemEntity rows can choose the row's layout.
 */
package com.welmeria.soulmate.bean.counselor;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CounselorMixtureBean implements MultiItemEntity {
    public static final int WENDA = 0;
    public static final int COMMENT = 1;

    /**
     * Defaults to WENDA (0), so a no-argument instance reports that type while both payloads stay
     * null.
     */
    private int type = WENDA;

    public CounselorMixtureBean() {
    }

    /**
     * type is stored without checking it against the payload. A bare null second argument is
     * ambiguous between the two constructors and does not compile without a cast.
     */
    public CounselorMixtureBean(int type, CommentRequest.CounselorCommentBean commentBean) {
        this.type = type;
        this.commentBean = commentBean;
    }

    public CounselorMixtureBean(int type, WenDaRequest.CounselorWenDaBean wenDaBean) {
        this.type = type;
        this.wenDaBean = wenDaBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private CommentRequest.CounselorCommentBean commentBean;
    private WenDaRequest.CounselorWenDaBean wenDaBean;

    public CommentRequest.CounselorCommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentRequest.CounselorCommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public WenDaRequest.CounselorWenDaBean getWenDaBean() {
        return wenDaBean;
    }

    public void setWenDaBean(WenDaRequest.CounselorWenDaBean wenDaBean) {
        this.wenDaBean = wenDaBean;
    }

    @Override
    public int getItemType() {
        return type;
    }


}
