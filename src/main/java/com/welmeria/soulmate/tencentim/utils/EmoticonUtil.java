/*
 * Maps a face message index to its bracketed label; only indexes 0 to 9 exist.
 */
package com.welmeria.soulmate.tencentim.utils;

/**
 * 表情：下标即表情消息的 index，文字为其显示内容
 */
public class EmoticonUtil {

    public static final String[] emoticonData = {"[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]",
            "[流泪]", "[害羞]", "[闭嘴]", "[睡]", "[大哭]"};

    private EmoticonUtil() {}
}
