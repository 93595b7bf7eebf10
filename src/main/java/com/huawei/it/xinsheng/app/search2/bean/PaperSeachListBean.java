/*
 * Carries one page of paper hits. current, pageSize and total are stored as received. getResult
 * hands out the list itself, so changes made through it show in the bean.
 */
package com.huawei.it.xinsheng.app.search2.bean;

import java.util.ArrayList;

/**
 * Parsed paper search page. The paging fields are kept as the strings the server sends. The result
 * list starts empty, because the parser sets it only when the reply has a result array.
 */
public class PaperSeachListBean {
    private String current = "";
    private String pageSize = "";
    private String total = "";
    private ArrayList<PaperSearchResultBean> result = new ArrayList<PaperSearchResultBean>();

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public ArrayList<PaperSearchResultBean> getResult() {
        return result;
    }

    /**
     * Replaces the list reference; a null here would remove the empty default.
     */
    public void setResult(ArrayList<PaperSearchResultBean> result) {
        this.result = result;
    }
}
