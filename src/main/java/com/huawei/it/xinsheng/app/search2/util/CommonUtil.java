/*
 * Finds each case-insensitive, literal occurrence of a search keyword in a text and colours it
 * with a foreground span. It also maps a page index to a search category string.
 * getHeightLightSpannable wraps the text in a SpannableString and passes it to heightLight, which
 * gets the match offsets from getStartAndEnd and applies one span per match.
 */
package com.huawei.it.xinsheng.app.search2.util;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import z.td.component.utils.LogUtil;

public class CommonUtil {

    /**
     * These are the keys of the per-match maps, written by getStartAndEnd and read back by
     * heightLight. Their only job is to be two distinct keys.
     */
    private static final String START = "start";
    private static final String END = "edn";

    /**
     * 获取该position对应 搜索中的istopic
     */
    public static String getIstopic(int currentPage) {
        String istopic = "topic";
        // Page 0 gives "topic", 1 gives "group" and 2 gives "photo". Any other index, negative
        // ones included, keeps the "topic" default.
        switch (currentPage) {
            case 0:
                istopic = "topic";
                break;
            case 1:
                istopic = "group";
                break;
            case 2:
                istopic = "photo";
                break;
            default:
                break;
        }
        return istopic;
    }

    /**
     * 高亮
     */
    public static void heightLight(String pattern, CharSequence str_all, Spannable sps, int color) {
        // A null pattern leaves sps untouched. The keyword is matched as plain text, so "+", "."
        // or "[" are found as written. Out-of-range offsets are caught and only logged.
        if (pattern != null) {
            try {
                Pattern pn = Pattern.compile(Pattern.quote(pattern), Pattern.CASE_INSENSITIVE);
                ArrayList<Map<String, String>> lists = getStartAndEnd(pn, str_all);
                for (Map<String, String> map : lists) {
                    // Each match needs its own span, because setSpan with a span that is already
                    // attached moves it, so reusing one span would leave only the last match
                    // coloured.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);//需要重复！否则错位
                    // EXCLUSIVE_INCLUSIVE makes text inserted right after a match take the colour
                    // as well. The offsets come from str_all but index sps, so sps must hold the
                    // same text.
                    sps.setSpan(foregroundColorSpan, Integer.parseInt(map.get(START)), Integer.parseInt(map.get(END)), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } catch (Exception e) {
                LogUtil.$_sys("---Exception---" + e.getMessage());
            }
        }
    }

    public static ArrayList<Map<String, String>> getStartAndEnd(Pattern pn, CharSequence str_all) {

        // Offsets are stored as decimal strings and parsed back by heightLight. For example, the
        // pattern "ab" over "xAbyab" yields [1,3) and [4,6), and a text with no match yields an
        // empty list.
        ArrayList<Map<String, String>> lists = new ArrayList<Map<String, String>>(0);
        Matcher matcher = pn.matcher(str_all);
        while (matcher.find()) {
            Map<String, String> map = new HashMap<String, String>(0);
            map.put(START, ""
                    + matcher.start());
            map.put(END, ""
                    + matcher.end());
            lists.add(map);
        }
        return lists;
    }

    /**
     * 返回高亮显示后的内容字符串
     *
     * @param str_ori 关键字
     * @param str_all 原文本
     */
    @NonNull
    public static SpannableString getHeightLightSpannable(String str_ori, CharSequence str_all) {
        SpannableString spannable = new SpannableString(str_all);
        int c = Color.parseColor("#fa8c00");
        heightLight(str_ori, str_all, spannable, c);
        return spannable;
    }
}
